/*
 * Binds BusLineStationBean entries to rows that each show the station name, a count of the bus
 * lines the view model returns for the station's address followed by a StringDecoder text, the
 * first line's name, and a nested list of all lines through BusLineStationBusLineNew2Adapter. The
 * bean's isSpreed flag decides whether r or s is shown and which icon p gets; clicking p flips the
 * flag and rebinds the row. Clicks on o or q report the station, and nested line clicks report the
 * station's PoiInfo, both through Station2ItemListener. That listener can be set by assigning it
 * directly, or through setListener or setOnItemClickListener.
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
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationList2Binding
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLineStation2Adapter(private val mContext: Context,  stations : MutableList<BusLineStationBean> = mutableListOf(),private var viewModel: BusLineSearchRecordViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the list object passed to the constructor; setStations clears and refills it in
     * place, so the caller's list changes with it.
     */
    private var stations : MutableList<BusLineStationBean> = stations

    var listener: Station2ItemListener? = null
    /**
     * A null argument does nothing; otherwise the contents are fully replaced and every row is
     * redrawn.
     */
    fun setStations(stations: List<BusLineStationBean>?) {
        if (stations == null) return
        this.stations?.clear()
        this.stations?.addAll(stations)
        notifyDataSetChanged()
    }

    override fun getItemCount() = stations?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stationBean = stations[position]
        val stationHolder  = holder as StationHolder
        val poiInfo = stationBean.poiInfo
        val stationName = poiInfo.name
        val binding = stationHolder.binding

        binding.v.text = stationName
        // A null isSpreed fails the == true test and takes the else branch, the same as false.
        if (stationBean.isSpreed == true) {
            binding.r.gone()
            binding.s.visible()
            binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold) //展开
        } else {
            binding.r.visible()
            binding.s.gone()
            binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread) //收起
        }
        //buslines
        val busLineList = viewModel.getBusLines(poiInfo.address)


        // For example, three lines from getBusLines give "3" followed by the decoded text; an
        // empty list gives "0", and t on the next line gets null.
        binding.u.text = "${busLineList.size}${StringDecoder.decode("", "")}"
        binding.t.text = busLineList.firstOrNull()?.lineName

        //多个公交/地铁
        binding.s.apply {
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(this.context)
            // toMutableList gives the nested adapter its own copy of the lines, so changes made
            // there do not reach the list getBusLines returned; a new adapter is still built on
            // every bind.
            val stationBusLineNew2Adapter = BusLineStationBusLineNew2Adapter(context, stationName,busLineList.toMutableList())
            stationBusLineNew2Adapter.setListener(object : BusLineStationBusLineNew2Adapter.New2ClickListener {
                override fun onItemClick(
                    position: Int,
                    lineName: String,
                    holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder,
                ) {
                    // Passes the nested click up with this station's PoiInfo, from the bean
                    // captured at bind time.
                    listener?.onBusLineClick(position,stationBean.poiInfo,lineName,holder)
                }
            })
            this@apply.adapter = stationBusLineNew2Adapter

        }

        // Both o and q lead to the same onStationClick call, using the position captured when this
        // row was bound.
        setOnclickNoRepeat(binding.o,binding.q,binding.p) {
            when (it) {
                binding.o -> {
                    listener?.onStationClick(position, stationBean,stationHolder)
                }
                binding.q -> {
                    listener?.onStationClick(position, stationBean,stationHolder)
                }
                binding.p -> {
                    // Calling ?.not() on a null flag leaves it null; a true or false flag flips,
                    // and notifyItemChanged rebinds the row to swap r, s and the icon on p.
                    stationBean.isSpreed = stationBean.isSpreed?.not()
                    notifyItemChanged(position)
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""),StringDecoder.decode("", "")  to StringDecoder.decode("", "")))
                }
            }
        }

    }

    /**
     * There is one row layout, and viewType is ignored, which matches the unconditional
     * StationHolder cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLineStationList2Binding.inflate(LayoutInflater.from(mContext), parent, false)
        return StationHolder(binding)
    }

    interface Station2ItemListener {
        fun onStationClick(position: Int, stationBean: BusLineStationBean, holder: StationHolder)
        fun onBusLineClick(position: Int, poiInfo: PoiInfo, lineName: String, holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder)
    }


    inner class StationHolder(val binding: ItemRecycleBusLineStationList2Binding) : RecyclerView.ViewHolder(binding.root)

    // 另一组调用名：setListener / setOnItemClickListener(OnItemClickListener)、setData（=setStations）
    interface OnItemClickListener : Station2ItemListener
    /**
     * The var listener already produces a JVM setListener(Station2ItemListener), so this function
     * needs a different JVM name to avoid a declaration clash; Kotlin callers still use
     * setListener.
     */
    @JvmName("setStation2ItemListener")
    fun setListener(listener: Station2ItemListener) { this.listener = listener }
    /**
     * Has the same effect as setListener; because OnItemClickListener extends
     * Station2ItemListener, its implementations are accepted here as well.
     */
    fun setOnItemClickListener(listener: Station2ItemListener) { this.listener = listener }
    /**
     * Alias for setStations, with the same null no-op and full refresh.
     */
    fun setData(stations: List<BusLineStationBean>?) = setStations(stations)

}
