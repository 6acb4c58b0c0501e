/*
 * Form for a new event, with three type views, title, date and remark fields, and a save button.
 * The type labels come from the event_types string array in the same order as the three views, and
 * selectedType indexes both. save checks the input, fills a new EventDataInfo, writes it with
 * DbHelper.saveOrReplace and finishes with RESULT_OK.
 */
package com.peltenia.ptphoto.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.utils.DateUtils;
import com.peltenia.ptphoto.utils.DbHelper;

/**
 * 功能描述：添加事件（日程、生日、纪念日），保存到日程库后返回
 */
public class AddEventActivity extends AppCompatActivity {
    /**
     * Pattern for the prefilled date: four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private TextView[] typeViews;
    private String[] typeNames;
    private int selectedType = 0;
    private EditText titleEdit, dateEdit, remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);
        typeNames = getResources().getStringArray(R.array.event_types);
        typeViews = new TextView[]{findViewById(R.id.tv_type_day), findViewById(R.id.tv_type_birthday),
                findViewById(R.id.tv_type_jn_day)};
        // Index i ties view, label and type together, so the event_types array needs at least as
        // many entries as there are type views (three).
        for (int i = 0; i < typeViews.length; i++) {
            // Copied to a final local so that each lambda captures its own index.
            final int type = i;
            typeViews[i].setText(typeNames[i]);
            typeViews[i].setOnClickListener(v -> selectType(type));
        }
        titleEdit = findViewById(R.id.et_title);
        dateEdit = findViewById(R.id.et_date);
        remarkEdit = findViewById(R.id.et_remark);
        // Starts as today's date in DATE_FORMAT. save stores whatever text the field holds at that
        // point without parsing it.
        dateEdit.setText(DateUtils.formatNow(DATE_FORMAT));
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Selects the first type at start, matching the initial selectedType of 0.
        selectType(0);
    }

    private void selectType(int type) {
        selectedType = type;
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(i == type);
        }
    }

    private void save() {
        String title = titleEdit.getText().toString().trim();
        String date = dateEdit.getText().toString().trim();
        // Because of trim, whitespace-only input counts as empty. The remark may be empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(date)) {
            ToastUtils.showShort(getString(R.string.event_input_empty));
            return;
        }
        EventDataInfo event = new EventDataInfo();
        // The label text is stored as the type, not the index.
        event.setEventType(typeNames[selectedType]);
        event.setTitle(title);
        event.setRemark(remarkEdit.getText().toString().trim());
        // 日程用开始/结束时间，生日、纪念日各用自己的日期字段
        if (selectedType == 1) {
            event.setBirthday(date);
        } else if (selectedType == 2) {
            event.setJnDay(date);
        } else {
            event.setStartTime(date);
            event.setEndTime(date);
        }
        // Opens the database only if no earlier screen has opened it; saveOrReplace runs after
        // this check.
        if (DbHelper.getDatabase() == null) {
            // 与日程页、事件列表页同一个库
            DbHelper.initDatabase(this, StringDecoder.decode("", ""));
        }
        DbHelper.saveOrReplace(event);
        // RESULT_OK is set only on a successful save; leaving through the back view finishes
        // without a result.
        setResult(RESULT_OK);
        finish();
    }
}
