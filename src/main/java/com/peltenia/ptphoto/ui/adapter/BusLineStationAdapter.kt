/*
 * Renders a list of stations. Each row shows the station's name, the bus lines that the view model
 * parses from the station's POI address, a line count plus the distance from the map centre, and a
 * nested list of those lines that the row can expand or collapse. Row clicks and nested-line
 * clicks all go to a single StationClickListener. StationLineListener carries the nested adapter's
 * events back here, and also flips a line's collected flag and the view model's keyword record.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.utils.DistanceUtil
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineStationListBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The stations list is owned by the adapter and changed in place by replaceStations. viewModel is
 * public so that StationLineListener can reach it.
 */
class BusLineStationAdapter(
    private val context: Context,
    private var stations: MutableList<BusLineStationBean> = mutableListOf(),
    val viewModel: BusLineSearchRecordViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

     /**
      * While this is null, every click handler below does nothing because of the safe calls.
      */
     var listener: StationClickListener? = null

    interface StationClickListener {
        fun onDetailClick(position: Int, station: BusLineStationBean, holder: StationHolder)
        fun onCollectClick(position: Int, station: BusLineStationBean, holder: StationHolder)
        fun onLineClick(position: Int, poi: PoiInfo, lineName: String, holder: BusLineStationBusLineNewAdapter.StationBusLineHolder)
    }

    inner class StationHolder(val binding: ItemRecycleBusLineStationListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null argument leaves the current rows as they are and triggers no refresh. An empty list
     * clears every row. The contents are copied into the existing list rather than replacing the
     * reference.
     */
    fun replaceStations(newStations: List<BusLineStationBean>?) {
        if (newStations != null) {
            stations.clear()
            stations.addAll(newStations)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = stations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRecycleBusLineStationListBinding.inflate(LayoutInflater.from(context), parent, false)
        return StationHolder(binding)
    }

    /**
     * Each bind rebuilds the whole row from the station's POI. This covers visibility from the
     * expand flag, the parsed lines, a new nested adapter and a freshly computed distance.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val station = stations[position]
        val holder = viewHolder as StationHolder
        val poi = station.poiInfo

        holder.binding.v.text = poi.name
        // Comparing with true means a null flag falls through to the collapsed branch.
        if (station.isSpreed == true) {
            holder.binding.q.gone()
            holder.binding.s.visible()
            holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_fold)
        } else {
            holder.binding.q.visible()
            holder.binding.s.gone()
            holder.binding.p.setImageResource(R.drawable.ic_bus_line_bus_line_spread)
        }

        // The first parsed line supplies the summary text. If nothing parses, firstOrNull gives
        // null and the text is set to null.
        val lines = viewModel.parseKeywords(poi.address)
        holder.binding.t.text = lines.firstOrNull()?.lineName

        // A new layout manager and nested adapter are created on every bind, so the nested list
        // always reflects the current lines for this POI.
        holder.binding.s.apply {
            setItemViewCacheSize(10)
            layoutManager = LinearLayoutManager(context)
            adapter = BusLineStationBusLineNewAdapter(context, poi.name, lines).also { it.setListener(StationLineListener(it, this@BusLineStationAdapter, poi)) }
        }

        val currentLatLng = LatLng(MapHelper.instance.centerLat, MapHelper.instance.centerLng)
        // The distance is measured from the map helper's current centre, not from a device fix,
        // and toInt truncates it. For example, 1234.9 becomes 1234 before formatting.
        val distance = DistanceUtil.getDistance(poi.location, currentLatLng).toInt()
        // The count comes from the parsed lines. For example, three lines give "3" followed by the
        // decoded separator and the formatted distance.
        holder.binding.u.text = lines.size.toString() +  StringDecoder.StringDecoder("", "") + TransitLineHelper.formatDistance(distance)

        with(holder.binding) {
            // One handler covers all three views and branches on which view was clicked.
            setOnclickNoRepeat(o, r, p) {
                when (it) {
                    o -> listener?.onDetailClick(position, station, holder)
                    r -> listener?.onCollectClick(position, station, holder)
                    p -> {
                        // Toggling with a safe call leaves a null flag null, so that row keeps
                        // rendering the collapsed branch.
                        station.isSpreed = station.isSpreed?.not()
                        // Rebinding this row re-runs the visibility and icon choice above using
                        // the new flag.
                        notifyItemChanged(position)
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.StringDecoder("", ""),
                            arrayMapOf(
                                StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""),
                                StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", "")
                            )
                        )
                    }
                }
            }
        }
    }

        /**
         * Adapts the nested adapter's callbacks for one POI. It holds both adapters so it can
         * forward line clicks outward and update the nested list's collected state.
         */
        class StationLineListener internal constructor(
            private val busLineAdapter: BusLineStationBusLineNewAdapter,
            private val stationAdapter: BusLineStationAdapter,
            private val poi: PoiInfo
        ) : BusLineStationBusLineNewAdapter.OnBusLineClickListener {

            override fun onItemClick(
                position: Int,
                lineName: String,
                holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
            ) {
                // Adds this station's POI to the nested adapter's arguments before forwarding to
                // the outer listener.
                stationAdapter.listener?.onLineClick(position, poi, lineName, holder)
            }

            override fun onCollectClick(
                position: Int,
                line: String,
                holder: BusLineStationBusLineNewAdapter.StationBusLineHolder
            ) {
                // The flag is read and written through the nested adapter's own list, so the
                // rebind on the next lines shows the flipped state.
                val isCollected = busLineAdapter.getBusLines()[position].isCollect
                busLineAdapter.getBusLines()[position].isCollect = !isCollected
                // The view model's keyword record is toggled with the line string, alongside the
                // local flag, so both change together.
                stationAdapter.viewModel.toggleKeyword(line)
                busLineAdapter.notifyItemChanged(position)
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.StringDecoder("", ""),
                    arrayMapOf(
                        StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", ""),
                        StringDecoder.StringDecoder("", "") to StringDecoder.StringDecoder("", "")
                    )
                )
            }
        }

}
