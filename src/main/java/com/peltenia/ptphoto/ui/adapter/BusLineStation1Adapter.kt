/*
 * Binds a list of BusLineStationBean entries to RecyclerView rows. Each row shows the station
 * name, the first bus line the view model returns for the station's address, and a nested list of
 * all those lines built by BusLineStationBusLine1Adapter. Each bean's isSpreed flag decides
 * whether q or r is shown and which icon p gets. Clicking p flips the flag and rebinds only that
 * row. Clicks on o and on nested line items go up through Station1ItemListener, and line clicks
 * also carry the station's PoiInfo.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationList1Binding
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLineStation1Adapter(private val mContext: Context, stations: MutableList<BusLineStationBean> = mutableListOf(),private var viewModel: BusLineSearchRecordViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object the constructor received, and setStations clears and refills it
     * in place, so the caller's list changes with it.
     */
    private var stations: MutableList<BusLineStationBean> = stations

    var listener: Station1ItemListener? = null
    /**
     * A null argument leaves the rows as they are; otherwise the whole list is replaced and every
     * row is redrawn, because no per-item diff is made.
     */
    fun setStations(stations: List<BusLineStationBean>?) {
        if (stations == null) return
        this.stations?.clear()
        this.stations?.addAll(stations)
        notifyDataSetChanged()
    }

    /** 更新站点列表（同 setStations） */
    fun updateData(stations: List<BusLineStationBean>?) = setStations(stations)

    override fun getItemCount() = stations?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stationBean = stations[position]
        val stationHolder  = holder as StationHolder
        val poiInfo = stationBean.poiInfo
        val binding = stationHolder.binding
        //station
        binding.t.text = poiInfo.name

        // A null isSpreed fails the == true test and takes the else branch, the same as false.
        if (stationBean.isSpreed == true) {
            binding.q.gone()
            binding.r.visible()
            binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
        } else {
            binding.q.visible()
            binding.r.gone()
            binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
        }

        //buslines
        val busLineList = viewModel.getBusLines(poiInfo.address)

        //第一个公交/地铁
        binding.s.text = busLineList.firstOrNull()?.lineName
        //多个公交/地铁
        binding.r.apply {
            // A new layout manager and nested adapter are created on every bind, so the nested
            // list always matches what getBusLines returns for this address at bind time; with an
            // empty list, s gets null text.
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(this.context)
            val stationBusLine1Adapter = BusLineStationBusLine1Adapter(context, poiInfo.name,busLineList)
            stationBusLine1Adapter.listener = object : BusLineStationBusLine1Adapter.LineClickListener {
                override fun onLineClick(
                    position: Int,
                    lineName: String,
                    holder: BusLineStationBusLine1Adapter.StationBusLineHolder,
                ) {
                    // Passes the nested click up with the outer station's PoiInfo, taken from the
                    // bean captured when this row was bound.
                    listener?.onBusLineClick(position,stationBean.poiInfo,lineName,holder)
                }
            }
            this@apply.adapter = stationBusLine1Adapter
        }

        setOnclickNoRepeat(binding.o,binding.p) {
            when (it) {
                binding.o -> {
                    listener?.onStationClick(position, stationBean,stationHolder)
                }
                binding.p -> {
                    // Calling ?.not() on a null flag leaves it null, so only a true or false flag
                    // flips; notifyItemChanged then rebinds this row to swap visibility and icon.
                    stationBean.isSpreed = stationBean.isSpreed?.not()
                    notifyItemChanged(position)
                    // Logs an analytics event after each toggle.
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "")  to StringDecoder.decode("", "")))
                }
            }
        }
    }

    /**
     * Every row uses the same layout and viewType is ignored, which the unconditional
     * StationHolder cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLineStationList1Binding.inflate(LayoutInflater.from(mContext), parent, false)
        return StationHolder(binding)
    }

    interface Station1ItemListener {
        fun onStationClick(position: Int, stationBean: BusLineStationBean, holder: StationHolder)
        /**
         * The holder passed here comes from the nested adapter, not this adapter's StationHolder.
         */
        fun onBusLineClick(position: Int, poiInfo: PoiInfo, lineName: String, holder: BusLineStationBusLine1Adapter.StationBusLineHolder)
    }


    inner class StationHolder(val binding: ItemRecycleBusLineStationList1Binding) : RecyclerView.ViewHolder(binding.root)

}
