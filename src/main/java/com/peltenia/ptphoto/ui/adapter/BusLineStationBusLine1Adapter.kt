/*
 * Lists the bus lines serving one station, showing each line's name and an arrival status. The
 * status comes from TransitLineHelper.getArriveBean, looked up by this adapter's station name and
 * the line name. A time of 0 or 1 selects one of two fixed states with their own animation and
 * colour. Any other time shows stationNum and the time with a suffix, and that animation loops
 * indefinitely. Clicks on a row go to LineClickListener with the row position and line name.
 */
package com.peltenia.ptphoto.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineList1Binding
import com.peltenia.ptphoto.utils.TransitLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineStationBusLine1Adapter(
    private val context: Context,
    private val stationName: String,
    private var lines: List<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, row clicks are ignored because of the safe call.
     */
    var listener: LineClickListener? = null

    interface LineClickListener {
        fun onLineClick(position: Int, lineName: String, holder: StationBusLineHolder)
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineList1Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list is treated as zero rows.
     */
    override fun getItemCount(): Int = lines?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLineList1Binding.inflate(LayoutInflater.from(context), parent, false)
        return StationBusLineHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // If the list is null, the bind returns before touching the holder.
        val line = lines?.get(position) ?: return
        val holder = viewHolder as StationBusLineHolder

        holder.binding.r.text = line.lineName

        // A null arrival result skips the status text, colour and animation entirely.
        TransitLineHelper.getArriveBean(stationName, line.lineName)?.apply {
            // For example, time 0 gives the arrived animation and colour, and time 1 gives the
            // arriving ones. Time 5 shows stationNum in the status text and "5" plus a suffix in
            // the extra field, which is made visible only in this branch.
            when (time) {
                0 -> {
                    holder.binding.p.setAnimation(R.raw.animation_bus_line_arrived)
                    holder.binding.s.text = StringDecoder.StringDecoder("", "")
                    holder.binding.s.setTextColor(context.resources.getColor(R.color.bus_line_arrived_color))
                    holder.binding.q.visibility = View.GONE
                }
                1 -> {
                    holder.binding.p.setAnimation(R.raw.animation_bus_line_arriving)
                    holder.binding.s.text = StringDecoder.StringDecoder("", "")
                    holder.binding.s.setTextColor(context.resources.getColor(R.color.bus_line_arriving_color))
                    holder.binding.q.visibility = View.GONE
                }
                else -> {
                    holder.binding.p.setAnimation(R.raw.animation_bus_line_not_arrive)
                    holder.binding.s.text = stationNum.toString()
                    holder.binding.s.setTextColor(context.resources.getColor(R.color.bus_line_not_arrive_color))
                    holder.binding.q.visibility = View.VISIBLE
                    holder.binding.q.text = "${time}${StringDecoder.StringDecoder("", "")}"
                }
            }
            // The animation is set to repeat without end and restarted on every bind that has
            // arrival data.
            holder.binding.p.setRepeatCount(ValueAnimator.INFINITE)
            holder.binding.p.playAnimation()
        }

        // The click reports the position and line name captured when this bind ran.
        setOnclickNoRepeat(holder.binding.o) {
            listener?.onLineClick(position, line.lineName, holder)
        }
    }
}
