/*
 * Renders one answer option as a tile whose layout is inflated into the view itself, driven by an
 * AnswerModule bound through updateAnswerView. Binding resets the tile, then colours it by submit
 * state and decides whether to show a red-bag badge. The badge appears only for an unsubmitted
 * option with wrong status 0, once the shared correct-answer count reaches the ad interval, a
 * stored flag is false, and one of two ad locations has an ad. The query methods read the bound
 * module and the badge visibility, and return false while no module is bound.
 */
package com.peltenia.ptphoto.home.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.home.play.entity.AnswerModule;
import com.peltenia.ptphoto.utils.AdLoader;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.ConfigManager;

public class AnswerItemTwoView extends RelativeLayout {

    /**
     * Correct-answer count shared by every instance; it is only read here, so callers must keep it
     * current.
     */
    public static int sRightNumber = 0;
    /**
     * Shared by all instances and overwritten on every bind, so the last module bound sets the
     * interval for every tile.
     */
    public static int answerAdInterval = 5;
    private final Context context;
    public TextView mTvAnswer;
    public RelativeLayout mItemContent;
    public View mItemContentView;
    private AnswerModule mAnswerModule;
    private TextView mTvRedBag;


    public AnswerItemTwoView(Context context) {
        this(context, null);
    }

    public AnswerItemTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's views directly to the tile, so the
        // lookups below search its own children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.answer_item_layout_new,
                this);
        mTvAnswer = view.findViewById(R.id.tv_answer);
        mItemContent = view.findViewById(R.id.item_content);
        mItemContentView = view.findViewById(R.id.item_content_view);
        mTvRedBag = view.findViewById(R.id.tv_red_bag);
    }

    public AnswerModule getAnswerModule() {
        return mAnswerModule;
    }

    public boolean isItemSelect() {
        if (mAnswerModule != null) {
            // A tile counts as selected once it is flagged by a tap or once its module holds any
            // non-zero submit state.
            return mAnswerModule.isItem_select() || (mAnswerModule.getIsSubmit() != 0);
        } else {
            return false;
        }
    }

    public boolean isShowHandGuide() {
        boolean isShowHandGuide = false;
        if (mAnswerModule != null) {
            // The guide is offered only for an unsubmitted option whose wrong status is 0.
            if (mAnswerModule.getWrong_status() == 0 && mAnswerModule.getIsSubmit() == 0) {
                isShowHandGuide = true;
            }
        }
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + isShowHandGuide);
        return isShowHandGuide;
    }

    public boolean isShowRedBag() {
        // The badge state is read from the view's visibility rather than kept in a separate flag.
        if (mTvRedBag != null && mTvRedBag.getVisibility() == VISIBLE) {
            return true;
        }
        return false;
    }

    public void updateAnswerView() {
        if (mAnswerModule != null) {
            updateAnswerView(mAnswerModule);
        }
    }

    public void updateAnswerView(AnswerModule module) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + module.getAnswer_name());
        mAnswerModule = module;
        // All visual state is reset first, so a reused tile never keeps a previous module's
        // colour, selection or badge.
        mItemContentView.setBackgroundResource(R.drawable.answer_btn_nor_bg);
        mAnswerModule.setItem_select(false);
        mTvRedBag.setVisibility(GONE);

        AnswerItemTwoView.answerAdInterval = module.getShowRedAdInterval();

        if (mAnswerModule.getIsSubmit() == 0 && mAnswerModule.getWrong_status() == 0) {
            //广告间隔
            if (mAnswerModule.getIsSubmit() == 0 && answerAdInterval > 0) {
                // The count is taken plus one. Example: with interval 5, a count of 4 gives 5 >=
                // 5, so the badge may show; a count of 3 gives 4 and it stays hidden. When the
                // stored flag is true, the badge is suppressed whatever the count.
                if ((sRightNumber + 1) >= answerAdInterval
                        && !MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""), false)) {
                    AdConfigBean answerBonusLayout = ConfigManager.getInstance()
                            .getAdConfigForLocation(5);
                    AdConfigBean chunkLayout = ConfigManager.getInstance()
                            .getAdConfigForLocation(47);
                    // Either location having an ad according to AdLoader is enough; a missing
                    // config for a location counts as no ad.
                    boolean hasAd = (chunkLayout != null && AdLoader.hasAd(chunkLayout.getAdId())) ||
                            (answerBonusLayout != null && AdLoader.hasAd(answerBonusLayout.getAdId()));
                    if (hasAd) {
                        // The event is recorded only when the badge is actually made visible.
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                        mTvRedBag.setVisibility(VISIBLE);
                    }
                }
            }
        }

        // Submit state 1 gives the right background; state 2, or wrong_mask 1 even before
        // submission, gives the error background; anything else keeps the neutral background set
        // above.
        if (mAnswerModule.getIsSubmit() == 1) {
            //回答正确了
            mItemContentView.setBackgroundResource(R.drawable.answer_right_btn);
        } else if (mAnswerModule.getIsSubmit() == 2 || mAnswerModule.getWrong_mask() == 1) {
            mItemContentView.setBackgroundResource(R.drawable.answer_error_btn);
        }
    }


}
