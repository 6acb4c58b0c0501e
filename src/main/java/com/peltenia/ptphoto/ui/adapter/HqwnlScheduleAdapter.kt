/*
 * Lists schedule events, each row showing a type-specific icon and background, the title, the
 * remark and a day countdown. setEvents replaces the adapter's own copy of the list and redraws
 * every row. onBindViewHolder hands each item to MyHolder.bindEvent. bindEvent styles the row by
 * eventType, counts days from today to the date that type uses, and makes the row open
 * EventDetailsActivity.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.EventDataInfo
import com.peltenia.ptphoto.ui.activity.EventDetailsActivity
import com.peltenia.ptphoto.utils.DateUtils
import java.util.ArrayList

class HqwnlScheduleAdapter :
    RecyclerView.Adapter<HqwnlScheduleAdapter.MyHolder>() {

    /**
     * Owned by the adapter. setEvents copies into it, so later changes to the caller's list don't
     * show until setEvents runs again.
     */
    private val events: MutableList<EventDataInfo> = ArrayList()


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bindEvent(events[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_recycle_item_schedule_hqwnl,
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return events.size
    }

    /**
     * The list must be non-null, because the !! throws NullPointerException otherwise. An empty
     * list clears all rows.
     */
    fun setEvents(events: List<EventDataInfo>?) {
        this.events.clear()
        this.events.addAll(events!!)
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because
         * there is no calling activity to share a task with.
         */
        private fun openEventDetails(view: View) {
            val intent =
                Intent(YoYoApplication.instance.applicationContext, EventDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            YoYoApplication.instance.applicationContext.startActivity(intent)
        }

        fun bindEvent(event: EventDataInfo) {
            // Two decoded type keys each get their own icon and pair of colors, and any type
            // matching neither takes the fallback branch. Color.parseColor throws
            // IllegalArgumentException if a decoded color string can't be parsed.
            when (event.eventType) {
                StringDecoder.decode("", "") -> {
                    itemView.findViewById<ImageView>(com.peltenia.ptphoto.R.id.iv_schedule_type)
                        ?.setImageResource(R.drawable.ic_hqwnl_schedule_item_type2)
                    itemView.findViewById<ShapeConstraintLayout>(com.peltenia.ptphoto.R.id.cl_background)
                        .shapeDrawableBuilder.apply {
                            l(Color.parseColor(StringDecoder.decode("", "")))
                            p(Color.parseColor(StringDecoder.decode("", "")))
                            a()
                        }
                }
                StringDecoder.decode("", "") -> {
                    itemView.findViewById<ImageView>(com.peltenia.ptphoto.R.id.iv_schedule_type)
                        ?.setImageResource(R.drawable.ic_hqwnl_schedule_item_type3)
                    itemView.findViewById<ShapeConstraintLayout>(com.peltenia.ptphoto.R.id.cl_background)
                        .shapeDrawableBuilder.apply {
                            l(Color.parseColor(StringDecoder.decode("", "")))
                            p(Color.parseColor(StringDecoder.decode("", "")))
                            a()
                        }
                }
                else -> {
                    itemView.findViewById<ImageView>(com.peltenia.ptphoto.R.id.iv_schedule_type)
                        ?.setImageResource(R.drawable.ic_hqwnl_schedule_item_type1)
                    itemView.findViewById<ShapeConstraintLayout>(com.peltenia.ptphoto.R.id.cl_background)
                        .shapeDrawableBuilder.apply {
                            l(Color.parseColor(StringDecoder.decode("", "")))
                            p(Color.parseColor(StringDecoder.decode("", "")))
                            a()
                        }
                }
            }
            // Picks the date to count toward: birthday or jnDay for the two matched types, and
            // endTime for every other type.
            val target = when (event.eventType) {
                StringDecoder.decode("", "") -> event.birthday
                StringDecoder.decode("", "") -> event.jnDay
                else -> event.endTime
            }
            itemView.findViewById<TextView>(com.peltenia.ptphoto.R.id.tv_title_home).text = event.title
            itemView.findViewById<TextView>(com.peltenia.ptphoto.R.id.tv_remark).text = event.remark

            // Counts the days from today, formatted with a decoded pattern, to target, which is
            // read using the pattern passed as the third argument.
            val daysBetween = DateUtils.daysBetween(
                DateUtils.formatNow(StringDecoder.decode("", "")),
                target,
                StringDecoder.decode("", "")
            )
            // Rebuilds the countdown text on every bind: a decoded prefix, then the day count in
            // its own color.
            SpanUtils.with(itemView.findViewById<TextView>(com.peltenia.ptphoto.R.id.tv_countdown))
                .append(StringDecoder.decode("", ""))
                .append(daysBetween.toString()).setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
                .create()
            // The listener is replaced on each bind, so a recycled row keeps only one click
            // handler.
            itemView.setOnClickListener {
                openEventDetails(it)
            }
        }
    }
}
