/*
 * Shows a list of bus stations, each row holding a nested two-column grid of the bus lines that
 * the view model splits out of the station's POI address. A new BusLineStationBusLineNew3Adapter
 * renders that grid on every bind. Each station's isSpreed flag chooses between all of its lines
 * and the first four, and tapping either toggle flips the flag and re-binds only that row. Station
 * and line clicks both go out through the one OnStationActionListener, and only after setListener
 * has been called.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.core.PoiInfo
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationList3Binding
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class BusLineStation3Adapter(
    private val context: Context,
    private val stations: MutableList<BusLineStationBean> = mutableListOf(),
    private val viewModel: BusLineSearchRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callbacks for the host; onBusLineClick also carries the station's PoiInfo, so the host knows
     * which station the tapped line belongs to.
     */
    interface OnStationActionListener {
        fun onStationClick(position: Int, stationBean: BusLineStationBean, holder: StationHolder)
        fun onBusLineClick(position: Int, poiInfo: PoiInfo, lineName: String, holder: BusLineStationBusLineNew3Adapter.StationBusLineHolder)
    }

    private var listener: OnStationActionListener? = null

    fun getListener(): OnStationActionListener? {
        return listener
    }
    fun setListener(listener: OnStationActionListener) {
        this.listener = listener
    }

    inner class StationHolder(val binding: ItemRecycleBusLineStationList3Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null list is ignored and the current rows stay. Otherwise the items are copied into the
     * adapter's own list, so later changes to the caller's list do not reach it, and then every
     * row is redrawn.
     */
    fun updateStations(newStations: List<BusLineStationBean>?) {
        if (newStations != null) {
            stations?.clear()
            stations?.addAll(newStations)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = stations?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val station = stations[position]
        val stationHolder = holder as StationHolder
        val address = station.poiInfo.address
        val stationName = station.poiInfo.name

        // Example: seven parts give a four-item preview, a visible q, and t text that begins with
        // 7.
        val fullParts = viewModel.splitBusLines(address)
        // Collapsed state shows at most the first four lines
        val previewParts = fullParts.take(4).toMutableList()
        LogUtils.i(StringDecoder.StringDecoder("", "") + previewParts.size)
        val displayParts = if (station.isSpreed == true) fullParts else previewParts
        // Built again on every bind, so the grid always matches the current isSpreed value.
        val busLineAdapter = BusLineStationBusLineNew3Adapter(context, stationName, displayParts)

        stationHolder.binding.r.apply {
            setItemViewCacheSize(10)
            layoutManager = GridLayoutManager(context, 2)
            // Passes the nested click on together with this row's PoiInfo.
            busLineAdapter.setListener(object : BusLineStationBusLineNew3Adapter.New3ClickListener {
                override fun onItemClick(
                    position: Int,
                    lineName: String,
                    holder: BusLineStationBusLineNew3Adapter.StationBusLineHolder
                ) {
                    listener?.onBusLineClick(position, station.poiInfo, lineName, holder)
                }
            })
            adapter = busLineAdapter
        }

        stationHolder.binding.u.setText(stationName)

        // q is shown only when some lines can be hidden. Its text and p's icon match the state:
        // the fold icon when expanded and the spread icon when collapsed. With four or fewer lines
        // both states look the same.
        if (fullParts.size > 4) {
            stationHolder.binding.q.visible()
            if (station.isSpreed == true) {
                stationHolder.binding.s.setText(StringDecoder.StringDecoder("", ""))
                stationHolder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
            } else {
                stationHolder.binding.s.setText(StringDecoder.StringDecoder("", ""))
                stationHolder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
            }
        } else {
            stationHolder.binding.q.gone()
        }

        stationHolder.binding.t.setText("${fullParts.size}${StringDecoder.StringDecoder("", "")}")

        stationHolder.binding.run {
            setOnclickNoRepeat(o, q, p) {
            when (it) {
                o -> {
                    listener?.onStationClick(position, station, stationHolder)
                }
                q -> {
                    // Toggle expanded state; a null state stays null
                    station.isSpreed = station.isSpreed?.not()
                    // Re-binding only this row rebuilds its nested adapter with either the full
                    // list or the preview.
                    notifyItemChanged(position)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.StringDecoder("", ""), arrayMapOf(StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""),StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""), )
                    )
                }
                // Does the same as q, so tapping either control toggles the row.
                p -> {
                    station.isSpreed = station.isSpreed?.not()
                    notifyItemChanged(position)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.StringDecoder("", ""), arrayMapOf(StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""),)
                    )
                }
            }
        }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemRecycleBusLineStationList3Binding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return StationHolder(binding)
    }
}
