/*
 * Edit screen for an existing event. selectedEvent scans the launch extras for a non-empty list
 * whose first element is an EventDataInfo and uses that element; if there is none, the screen
 * closes at once. The fields are filled from that event. save writes the edits back into the same
 * object, choosing the date field the event already uses, then calls saveOrReplace. The delete
 * view calls deleteEntity.
 */
package com.peltenia.ptphoto.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.utils.DbHelper;

import java.util.List;

/**
 * 功能描述：编辑事件。收到事件列表页选中的事件（同标题的事件列表），改第一条的标题、日期、备注后保存或删除
 */
public class EventEditActivity extends AppCompatActivity {
    private EventDataInfo event;
    private EditText titleEdit, dateEdit, remarkEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_edit);
        // finish() does not end onCreate, so the return is needed to skip the setup below, which
        // uses event.
        event = selectedEvent();
        if (event == null) {
            finish();
            return;
        }
        titleEdit = findViewById(R.id.et_title);
        dateEdit = findViewById(R.id.et_date);
        remarkEdit = findViewById(R.id.et_remark);
        titleEdit.setText(event.getTitle());
        dateEdit.setText(dateOf(event));
        remarkEdit.setText(event.getRemark());
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            // Finishes without setResult, so the caller gets RESULT_CANCELED after a delete.
            DbHelper.deleteEntity(event);
            finish();
        });
        // The database is opened at the end of onCreate if needed. The save and delete listeners
        // run only after this point.
        if (DbHelper.getDatabase() == null) {
            // 与日程页、事件列表页同一个库
            DbHelper.initDatabase(this, StringDecoder.decode("", ""));
        }
    }

    /** 事件列表页把选中的事件列表作为唯一的 Serializable 附加值传来 */
    @SuppressWarnings("unchecked")
    private EventDataInfo selectedEvent() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        // Any key name is accepted, so the scan matches on the value's type. The first matching
        // list in the Bundle's iteration order wins, and only its first element is edited.
        for (String key : extras.keySet()) {
            Object value = extras.getSerializable(key);
            if (value instanceof List && !((List<?>) value).isEmpty()
                    && ((List<?>) value).get(0) instanceof EventDataInfo) {
                return ((List<EventDataInfo>) value).get(0);
            }
        }
        return null;
    }

    /**
     * Precedence is birthday, then anniversary day, then start time. Example: an event with an
     * empty birthday and a set jnDay shows jnDay.
     */
    private static String dateOf(EventDataInfo e) {
        if (!TextUtils.isEmpty(e.getBirthday())) {
            return e.getBirthday();
        }
        if (!TextUtils.isEmpty(e.getJnDay())) {
            return e.getJnDay();
        }
        return e.getStartTime();
    }

    private void save() {
        String title = titleEdit.getText().toString().trim();
        String date = dateEdit.getText().toString().trim();
        // Whitespace-only title or date counts as empty, and the event is left untouched.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(date)) {
            ToastUtils.showShort(getString(R.string.event_input_empty));
            return;
        }
        event.setTitle(title);
        event.setRemark(remarkEdit.getText().toString().trim());
        // Uses the same precedence as dateOf, so the edited date goes back into the field it was
        // read from. An event with neither birthday nor jnDay gets both start and end set to the
        // one date.
        if (!TextUtils.isEmpty(event.getBirthday())) {
            event.setBirthday(date);
        } else if (!TextUtils.isEmpty(event.getJnDay())) {
            event.setJnDay(date);
        } else {
            event.setStartTime(date);
            event.setEndTime(date);
        }
        DbHelper.saveOrReplace(event);
        setResult(RESULT_OK);
        finish();
    }
}
