/*
 * Lists subway stations for the user to pick from and reports the tapped station to a listener.
 * setStations replaces the contents with a copy of the given list and redraws all rows. Each bind
 * shows the station name and sets a click handler. That handler carries the position and station
 * captured at that moment, plus the holder.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleSelectStationBinding

/**
 * 地铁 可搭乘地铁列表 选择地铁站
 */
class BusLineSubwayStationSelectAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnSubwayStationClickListener? = null
    /**
     * This list is owned by the adapter; setStations copies into it instead of keeping the
     * caller's list.
     */
    private var stations = java.util.ArrayList<SubwayStationBean>()

    fun setListener(listener: OnSubwayStationClickListener) {
        this.listener = listener
    }

    fun setStations(list: java.util.ArrayList<SubwayStationBean>) {
        stations.clear()
        stations.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size check only guards the empty case, where RecyclerView would not bind anyway.
        if (stations.size > 0) {
            val mHolder = (holder as MyHolder)
            val data = stations[position]
            // Any exception while binding is printed and swallowed, which leaves the row partly
            // bound instead of crashing.
            try {
                mHolder.binding.tvDirection?.text = data.name
                // While no listener is set, a tap does nothing.
                mHolder.binding.clRoot?.setOnClickListener {
                    listener?.onStationClick(position, data, mHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyHolder(ItemRecycleSelectStationBinding.inflate(LayoutInflater.from(context),
            parent,
            false))
    }

    inner class MyHolder(val binding: ItemRecycleSelectStationBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnSubwayStationClickListener {
        fun onStationClick(position: Int, station: SubwayStationBean, holder: MyHolder)
    }
}
