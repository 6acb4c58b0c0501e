/*
 * Shows bus lines for one query key with live arrival status. Each row binds the line name, then
 * asks TransitLineHelper for an arrival record keyed by queryKey and the line name. The record's
 * time picks the status text, colour, detail visibility and a looping Lottie animation, and rows
 * without a record show only the name. replaceLines refills the existing list in place and redraws
 * every row, and taps anywhere on the row root go to the New2ClickListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListNew2Binding
import com.peltenia.ptphoto.utils.TransitLineHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * queryKey is fixed at construction and used for the arrival lookup of every row.
 */
class BusLineStationBusLineNew2Adapter(
    private val context: Context,
    private val queryKey: String,
    private var lines: MutableList<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: New2ClickListener? = null

    /**
     * The click lambda calls this at tap time rather than capturing the listener at bind time. A
     * listener set after binding therefore still receives taps.
     */
    fun getListener(): New2ClickListener? {
        return listener
    }
    fun setListener(listener: New2ClickListener) {
        this.listener = listener
    }

    interface New2ClickListener {
        fun onItemClick(
            position: Int,
            lineName: String,
            viewHolder: StationBusLineHolder
        )
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListNew2Binding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Copies temp into the existing list instead of swapping the reference, so the list given to
     * the constructor is mutated. A null temp leaves both the list and the display unchanged. When
     * lines itself is null, nothing is copied. notifyDataSetChanged makes every visible row
     * rebind.
     */
    fun replaceLines(temp: List<BusLineBean>?) {
        if (temp != null) {
            lines?.clear()
            lines?.addAll(temp)
            notifyDataSetChanged()
        }
    }


    override fun getItemCount(): Int {
        return lines?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // bean is null only when lines is null. An out-of-range position makes get throw.
        val bean = lines?.get(position)
        bean?.let { it ->
            val viewHolder = holder as StationBusLineHolder
            viewHolder.binding.busName.text = bean.lineName

            // Status text, colour, description and animation are set only when an arrival record
            // exists for this key and line name.
            TransitLineHelper.getArriveBean(queryKey, bean.lineName)?.let {
                // time 0: arrived, 1: arriving, otherwise still some stations away
                val url = when (it.time) {
                    0 -> {
                        viewHolder.binding.busStatus.text = StringDecoder.decode("", "")
                        viewHolder.binding.busStatus.setTextColor(context.resources.getColor(R.color.bus_line_arrived_color))
                        // Each branch sets arriveDesc visibility explicitly, so a reused holder
                        // never keeps a description from another state.
                        viewHolder.binding.arriveDesc.visibility = View.GONE
                        R.raw.animation_bus_line_arrived
                    }

                    1 -> {
                        viewHolder.binding.busStatus.text = StringDecoder.decode("", "")
                        viewHolder.binding.busStatus.setTextColor(context.resources.getColor(R.color.bus_line_arriving_color))
                        viewHolder.binding.arriveDesc.visibility = View.GONE
                        R.raw.animation_bus_line_arriving
                    }

                    else -> {
                        // For any other time, for example time 5 with stationNum 3, busStatus
                        // shows 3, arriveDesc shows 5 followed by a decoded suffix, and the
                        // not-arrive animation is chosen.
                        viewHolder.binding.busStatus.text = it.stationNum.toString()
                        viewHolder.binding.busStatus.setTextColor(context.resources.getColor(R.color.bus_line_not_arrive_color))
                        viewHolder.binding.arriveDesc.visibility = View.VISIBLE
                        viewHolder.binding.arriveDesc.text =
                            (it.time.toString() + StringDecoder.decode("", ""))
                        R.raw.animation_bus_line_not_arrive
                    }
                }
                // Loads the raw resource chosen by the when expression and loops it indefinitely.
                // Each bind restarts playback with that resource.
                viewHolder.binding.busStatusAnimation.run {
                    setAnimation(url)
                    repeatCount = LottieDrawable.INFINITE
                    playAnimation()
                }
            }


            // Covers the whole row root. The position and lineName passed on are the ones from
            // this bind.
            setOnclickNoRepeat(viewHolder.binding.clRoot) {
                getListener()?.onItemClick(position, bean.lineName, holder)
            }

        }
    }


    /**
     * The parent is passed only for layout params. RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StationBusLineHolder(
            ItemRecycleBusLineListNew2Binding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
