/*
 * Shows one phrase at a time from a batch of ten fetched through PhraseLoader, and themes the page
 * from a decoded title string. onCreate builds the loader with this activity as its PhrasesView,
 * so results come back through getPhrasesSuccess or getPhrasesFail. initView picks a category id
 * from 1 to 4 and issues the first request. The phrases list and phraseIndex are shared by the
 * success callback and the next button: each shown phrase advances the index, and once the batch
 * is used up the next click clears both and requests again. A counter and a star row are refreshed
 * from the current time on each next click.
 */
package com.peltenia.ptphoto.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.view.ShapeTextView;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.PhraseBean;
import com.peltenia.ptphoto.phrase.PhraseLoader;
import com.peltenia.ptphoto.phrase.PhrasesView;

import java.util.ArrayList;
import java.util.List;

public class DailyPhrasesActivity extends AppCompatActivity implements PhrasesView {
    private FrameLayout titleBg;
    private ShapeTextView titleView;
    private LinearLayout nextLayout, copyLayout;
    private ConstraintLayout rootLayout;
    private ImageView fingerView;
    private TextView countView;
    private ImageView star1View,star2View,star3View,star4View,star5View;
    private ImageView backView;
    private TextView phraseText;

    /**
     * Current batch: filled by getPhrasesSuccess, read by index in the next listener, and emptied
     * by onStop or when the next listener refetches.
     */
    private final List<PhraseBean> phrases = new ArrayList<>();

    private PhraseLoader presenter;
    /**
     * Set once the finger is tapped for the shown phrase and reset by the next listener, so the
     * counter can rise by at most one per phrase.
     */
    private boolean fingerClicked;

    /**
     * Index of the phrase to show next, which is one past the phrase on screen; both
     * getPhrasesSuccess and the next listener post-increment it.
     */
    private int phraseIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_phrases);
        // The loader must exist before initView, because initView sends the first requestPhrases
        // through it.
        presenter = new PhraseLoader(this);
        initView();
        // Seeds the counter and the star row before any tap; the next listener repeats the same
        // steps for every later phrase.
        refreshCount();
        showGrayStars();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        titleBg = null;
        titleView = null;
        nextLayout = null;
        rootLayout = null;
        fingerView = null;
        countView = null;
        star1View = null;
        star2View = null;
        star3View = null;
        star4View = null;
        star5View = null;
        backView = null;
        presenter = null;
    }

    @Override
    protected void onStop() {
        // Resetting here means that after a restart the empty list sends the first next click into
        // the refetch branch, and the new batch is shown from index 0.
        phrases.clear();
        phraseIndex = 0;
        super.onStop();
    }

    private void initView(){
        getIntent();
        // The type string picks the category and theme below and is captured by the next listener
        // to pick the category for later refetches.
        String type = StringDecoder.decode("", "");
        titleBg = findViewById(R.id.fl_title_bg);
        titleView = findViewById(R.id.tv_mTitle);
        nextLayout = findViewById(R.id.ll_next);
        copyLayout = findViewById(R.id.ll_copy);
        rootLayout = findViewById(R.id.bg_activity);
        fingerView =  findViewById(R.id.iv_finger);
        countView = findViewById(R.id.count);
        star1View = findViewById(R.id.iv_start1);
        star2View = findViewById(R.id.iv_start2);
        star3View = findViewById(R.id.iv_start3);
        star4View = findViewById(R.id.iv_start4);
        star5View = findViewById(R.id.iv_start5);
        backView = findViewById(R.id.iv_back);
        // This id is resolved from the library's R class (com.kwad.sdk.R), not from the app's own
        // R.
        phraseText = findViewById(com.kwad.sdk.R.id.content);
        // 根据标题选择文案类型和页面主题
        if (StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)) {
            // Category 1, ten phrases; each themed branch swaps the root, title and next-button
            // backgrounds and recolours the title shape, while the category 2 branches only set
            // the title text or change nothing.
            presenter.requestPhrases(new int[]{1},10);
            rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases4));
            titleBg.setBackground(getResources().getDrawable(R.drawable.ic_toolbox_dailyphrasestitle_bg4));
            titleView.setText(type);
            ShapeDrawableBuilder shapeDrawableBuilder = titleView.getShapeDrawableBuilder();
            shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("", "")));
            shapeDrawableBuilder.e();
            nextLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases_next4));
        } else if (StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)) {
            presenter.requestPhrases(new int[]{2},10);
            titleView.setText(type);
        } else if (StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)) {
            presenter.requestPhrases(new int[]{3},10);
            rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases3));
            titleBg.setBackground(getResources().getDrawable(R.drawable.ic_toolbox_dailyphrasestitle_bg3));
            titleView.setText(type);
            ShapeDrawableBuilder shapeDrawableBuilder = titleView.getShapeDrawableBuilder();
            shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("", "")));
            shapeDrawableBuilder.e();
            nextLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases_next3));
        } else if (StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)
                || StringDecoder.decode("", "").equals(type)) {
            presenter.requestPhrases(new int[]{4},10);
            rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases2));
            titleBg.setBackground(getResources().getDrawable(R.drawable.ic_toolbox_dailyphrasestitle_bg2));
            titleView.setText(type);
            ShapeDrawableBuilder shapeDrawableBuilder = titleView.getShapeDrawableBuilder();
            shapeDrawableBuilder.p(Color.parseColor(StringDecoder.decode("", "")));
            shapeDrawableBuilder.e();
            nextLayout.setBackground(getResources().getDrawable(R.drawable.bg_dailyphrases_next2));
        } else {
            // When no title constant matches, category 2 is requested with the default theme and
            // title left as the layout defines them.
            presenter.requestPhrases(new int[]{2},10);
        }
        fingerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fingerView.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highfinger));
                // Increments only when the counter text differs from the decoded constant and the
                // finger has not been tapped for this phrase; e.g. "1334" becomes "1335" on the
                // first tap and stays there on later taps.
                if(!StringDecoder.decode("", "").equals(countView.getText().toString()) && !fingerClicked){
                    int count = Integer.parseInt(countView.getText().toString());
                    countView.setText(String.valueOf(count + 1));
                }
                fingerClicked = true;
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Highlighting all five stars first lets showGrayStars gray out only the tail, so each
        // phrase shows three to five lit stars.
        nextLayout.setOnClickListener(view -> {
            fingerClicked = false;
            refreshCount();
            showHighStars();
            showGrayStars();
            fingerView.setImageDrawable(getDrawable(R.drawable.ic_toolbox_finger));
            // With ten phrases fetched, the success callback shows index 0 and sets the index to
            // 1; nine clicks show indices 1–9, and the tenth click, with the index at 10, takes
            // the refetch branch.
            if(phraseIndex < 10 && phrases.size() > 0){
                phraseText.setText(phrases.get(phraseIndex).getText());
                phraseIndex++;
            } else {
                // Clearing the list and the index makes getPhrasesSuccess show index 0 of the new
                // batch; if type matches none of the lists below, no request is sent and the old
                // phrase stays on screen.
                phrases.clear();
                phraseIndex = 0;
                if(StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type)){
                    presenter.requestPhrases(new int[]{2},10);
                } else if(StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type)){
                    presenter.requestPhrases(new int[]{1},10);
                } else if(StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type)){
                    presenter.requestPhrases(new int[]{3},10);
                } else if(StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type) || StringDecoder.decode("", "").equals(type)){
                    presenter.requestPhrases(new int[]{4},10);
                }
            }
        });
        copyLayout.setOnClickListener(view -> onCopyClick(view));
    }

    private void onCopyClick(View view){
        // Copies whatever phraseText currently shows, which is the last phrase displayed, not the
        // phrase at phraseIndex.
        copyToClipboard(phraseText.getText().toString());
    }

    /**
     * 复制文本到系统剪切板
     */
    private void copyToClipboard(String text) {
        // The service lookup, the cast and setPrimaryClip all sit inside the try, so any exception
        // from them shows the second toast instead of the first.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(StringDecoder.decode("", ""));
            ClipData clipData = ClipData.newPlainText(StringDecoder.decode("", ""), text);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort(StringDecoder.decode("", ""));
        } catch (Exception e) {
            ToastUtils.showShort(StringDecoder.decode("", ""));
        }
    }

    /**
     * Resets all five stars to the highlighted image, which showGrayStars then partly overrides.
     */
    private void showHighStars(){
        star1View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highstar));
        star2View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highstar));
        star3View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highstar));
        star4View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highstar));
        star5View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_highstar));
    }

    /**
     * Counts from 100 to 50099 taken from the clock; e.g. a time ending in 1234 within a 50000 ms
     * window gives 1334, and any result above 10000 shows a decoded constant instead of a number.
     */
    private void refreshCount(){
        long time = System.currentTimeMillis();
        int count = (int) ((time%50000L) + 100L);
        if(count > 10000){
            countView.setText(StringDecoder.decode("", ""));
        } else {
            countView.setText(String.valueOf(count));
        }
    }

    /**
     * The count is the milliseconds modulo 3, plus 3: a result of 0 gives 3 and grays stars 4 and
     * 5, 1 gives 4 and grays star 5, and 2 gives 5 and grays none.
     */
    private void showGrayStars(){
        int count = (int) (System.currentTimeMillis()%3L) + 3;
        if(count == 1){
            star2View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star3View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star4View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star5View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
        } else if(count == 2){
            star3View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star4View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star5View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
        } else if(count == 3){
            star4View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
            star5View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
        } else if(count == 4){
            star5View.setImageDrawable(getDrawable(R.drawable.ic_toolbox_graystar));
        }
    }

    /**
     * Only a toast is shown; the list and index are left unchanged, so the next click requests
     * again.
     */
    @Override
    public void getPhrasesFail() {
        ToastUtils.showShort(StringDecoder.decode("", ""));
    }

    @Override
    public void getPhrasesSuccess(List<PhraseBean> beans) {
        // Replaces the batch and shows the entry at phraseIndex, which the callers have set to 0
        // before requesting; the increment keeps the next listener one past the shown phrase.
        if(phrases.size() > 0){
            phrases.clear();
        }
        phrases.addAll(beans);
        phraseText.setText(phrases.get(phraseIndex).getText());
        phraseIndex++;
    }
}
