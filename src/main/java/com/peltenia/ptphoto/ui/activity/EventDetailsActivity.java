/*
 * Lists stored events from DbHelper and opens them for viewing, editing or adding. loadEvents runs
 * in every onResume, so the list is queried again after returning from the add or edit screens. It
 * picks a filtered query from a string extra of the launching intent, or loads all events, and
 * binds each row to an icon, a date, a title and a weekday chosen by event type. Tapping a row
 * queries again by that row's title and hands the matches to EventEditActivity. When the list is
 * empty, the blank view opens AddEventActivity.
 */
package com.peltenia.ptphoto.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EventDataInfo;
import com.peltenia.ptphoto.ui.adapter.BaseListAdapter;
import com.peltenia.ptphoto.ui.adapter.ViewHolder;
import com.peltenia.ptphoto.utils.DbHelper;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventDetailsActivity extends AppCompatActivity {

    /**
     * Rows currently bound to the adapter, replaced by each loadEvents call.
     */
    private List<EventDataInfo> events = new ArrayList<>();
    /**
     * Matches for the last tapped title, overwritten on every tap and sent whole to the edit
     * screen.
     */
    private List<EventDataInfo> selectedEvents = new ArrayList<>();
    private ImageView backView;
    private ListView eventListView;
    /**
     * Kept so loadEvents can read the filter extra; onCreate always runs before onResume, so it is
     * set by the time loadEvents runs.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_DA2B2B));
        eventListView = findViewById(R.id.lv_event);
        backView = findViewById(R.id.iv_left);
        backView.setOnClickListener(view -> onBackClick(view));
        intent = getIntent();
        eventListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView titleView = view.findViewById(R.id.tv_title);
                // The title text read from the tapped row is the only query argument, so every
                // stored event with that title is collected, not just the tapped one.
                selectedEvents = DbHelper.queryWhere(EventDataInfo.class, StringDecoder.decode("", ""),new String[]{titleView.getText().toString()});
                Intent intent = new Intent(getApplicationContext(), EventEditActivity.class);
                // The whole result list goes as a single Serializable extra under a decoded key.
                intent.putExtra(StringDecoder.decode("", ""), (Serializable) selectedEvents);
                startActivity(intent);
            }
        });
    }

    /**
     * Parses dateStr with a decoded pattern and maps Calendar.DAY_OF_WEEK, which runs from 1 for
     * Sunday to 7, to an index from 0 to 6 into the seven-entry weeks array. A ParseException is
     * passed on to the caller.
     */
    private String getWeekday(String dateStr) throws ParseException {
        String[] weeks = {StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", ""));
        Date date = format.parse(dateStr);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // 指示一个星期中的某天。
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // For a Wednesday, DAY_OF_WEEK is 4, so w is 3 and weeks[3] is returned.
        if (w < 0){
            w = 0;
        }
        String currentWeek = weeks[w];
        return currentWeek;
    }

    private void loadEvents(){
        // Re-run on each load; addEmptyView first takes the previous empty view out of the parent,
        // so repeated resumes do not stack blank views.
        addEmptyView(eventListView);
        // Opens the database with a decoded name only when DbHelper has none yet, so the first
        // resume works even if no earlier screen opened it.
        if(DbHelper.getDatabase() == null){
            DbHelper.initDatabase(this, StringDecoder.decode("", ""));
        }
        // The intent extra is compared with three decoded constants, each giving its own filtered
        // query; any other value, including a missing extra, loads every event.
        if(StringDecoder.decode("", "").equals(intent.getStringExtra(StringDecoder.decode("", "")))){
            events = DbHelper.queryWhere(EventDataInfo.class,StringDecoder.decode("", ""),new String[]{StringDecoder.decode("", "")});
        } else if(StringDecoder.decode("", "").equals(intent.getStringExtra(StringDecoder.decode("", "")))){
            events = DbHelper.queryWhere(EventDataInfo.class,StringDecoder.decode("", ""),new String[]{StringDecoder.decode("", "")});
        } else if(StringDecoder.decode("", "").equals(intent.getStringExtra(StringDecoder.decode("", "")))){
            events = DbHelper.queryWhere(EventDataInfo.class,StringDecoder.decode("", ""),new String[]{StringDecoder.decode("", "")});
        } else {
            events = DbHelper.queryAll(EventDataInfo.class);
        }
        eventListView.setAdapter(new BaseListAdapter<EventDataInfo>(this,events, R.layout.event_item){
            @Override
            protected void convert(View view, EventDataInfo item) {
                ImageView icon = ViewHolder.find(view,R.id.iv_item);
                TextView timeTxt = ViewHolder.find(view,R.id.tv_time);
                TextView titleTxt = ViewHolder.find(view,R.id.tv_title);
                TextView weekTxt = ViewHolder.find(view,R.id.tv_week);
                // Each event type reads its date from a different field (start time, birthday or
                // anniversary day); rows whose type matches none keep whatever the inflated or
                // recycled view already shows.
                if(StringDecoder.decode("", "").equals(item.getEventType())) {
                    icon.setImageResource(R.drawable.ic_item_day);
                    timeTxt.setText(item.getStartTime());
                    titleTxt.setText(item.getTitle());
                    // A date that fails to parse only prints the stack trace, and the weekday text
                    // is left as it was.
                    try {
                        weekTxt.setText(getWeekday(item.getStartTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if(StringDecoder.decode("", "").equals(item.getEventType())){
                    icon.setImageResource(R.drawable.ic_item_birthday);
                    timeTxt.setText(item.getBirthday());
                    titleTxt.setText(item.getTitle());
                    try {
                        weekTxt.setText(getWeekday(item.getBirthday()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if(StringDecoder.decode("", "").equals(item.getEventType())){
                    icon.setImageResource(R.drawable.ic_item_jnday);
                    timeTxt.setText(item.getJnDay());
                    titleTxt.setText(item.getTitle());
                    try {
                        weekTxt.setText(getWeekday(item.getJnDay()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Inflates a fresh blank item, swaps it into the list's parent in place of the old empty view,
     * and registers it so the ListView shows it when the adapter has no rows. The return value is
     * cast unchecked to the caller's type.
     */
    protected <T extends View> T addEmptyView(ListView listView) {
        View emptyView = View.inflate(this, R.layout.event_blank_item, null);
        ((ViewGroup)listView.getParent()).removeView(listView.getEmptyView());
        ((ViewGroup)listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
        // Tapping the blank view is the entry point for adding the first event.
        emptyView.setOnClickListener(view -> onAddClick(view));
        return (T) emptyView;
    }

    /**
     * Reloading here, rather than only in onCreate, keeps the list current after the add and edit
     * screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadEvents();
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    private void onAddClick(View view){
        Intent intent = new Intent(EventDetailsActivity.this,AddEventActivity.class);
        startActivity(intent);
    }
}
