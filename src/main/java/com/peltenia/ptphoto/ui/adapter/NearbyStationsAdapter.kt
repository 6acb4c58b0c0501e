/*
 * Shows nearby bus stations in a RecyclerView, one card per station inflated from
 * item_nearby_stations. setStations replaces the backing list. onBindViewHolder fills each card
 * with the station name, label and distance, a list of its line names, and one or two line lists
 * built by NearbyStationsListAdapter. Clicks in those inner lists are forwarded to the outer
 * OnLineClickListener, which is read through getListener at click time, so a listener set after
 * binding still gets them. When a station has more than two lines, a toggle shows or hides the
 * second list.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusStationInfo
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.holder.NearbyStationsHolder
import com.peltenia.ptphoto.ui.holder.NearbyStationsListHolder

class NearbyStationsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until setListener is called, and the safe call in the inner callbacks drops
     * any clicks made before then.
     */
    private var listener: OnLineClickListener? = null
    /**
     * The adapter's own copy of the stations; getItemCount and binding read only this list.
     */
    private val stations: MutableList<RealTimeNearbyBusStationInfo> = ArrayList()

    fun getListener(): OnLineClickListener? {
        return listener
    }

    fun setListener(listener: OnLineClickListener) {
        this.listener = listener
    }

    /**
     * A null or empty list leaves the current stations and the display unchanged; otherwise the
     * contents are replaced and every row is redrawn.
     */
    fun setStations(list: List<RealTimeNearbyBusStationInfo>?) {
        try {
            if (list != null) {
                if (list.size > 0) {
                    stations.clear()
                    stations.addAll(list)
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (stations.size > 0) {
                // The cast holds because onCreateViewHolder only ever creates
                // NearbyStationsHolder.
                val nearbyHolder: NearbyStationsHolder = holder as NearbyStationsHolder
                val info: RealTimeNearbyBusStationInfo = stations[position]
                val list: List<RealTimeNearbyBusLineInfo>? = info.getRealTimeNearbyBusLineInfo()
                if (list != null) {
                    if (list.size > 0) {
                        // Two separate adapters share the same forwarding callback; updateLines
                        // later gives 1 to the first list and 2 to the second.
                        val stationsAdapter1 = NearbyStationsListAdapter(context)
                        stationsAdapter1.setOnLineClickListener(object : NearbyStationsListAdapter.OnStationClickListener {
                            override fun onStationClick(
                                position: Int, info: RealTimeNearbyBusLineInfo,
                                holder: NearbyStationsListHolder, stationId: String
                            ) {
                                getListener()?.onLineClick(position, info, holder, stationId)
                            }
                        })
                        val stationsAdapter2 = NearbyStationsListAdapter(context)
                        stationsAdapter2.setOnLineClickListener(object : NearbyStationsListAdapter.OnStationClickListener {
                            override fun onStationClick(
                                position: Int, info: RealTimeNearbyBusLineInfo,
                                holder: NearbyStationsListHolder, stationId: String
                            ) {
                                getListener()?.onLineClick(position, info, holder, stationId)
                            }
                        })
                        // The name list gets each line's lineName in order, so a station with
                        // three lines shows three names.
                        val busRoadListAdapter = BusRoadListAdapter(context)
                        nearbyHolder.busNameList.adapter = busRoadListAdapter
                        if (list!!.size > 0) {
                            val lineNames: ArrayList<String> = ArrayList()
                            for (item: RealTimeNearbyBusLineInfo in list) {
                                lineNames.add(item.lineName)
                            }
                            busRoadListAdapter.updateItems(lineNames)
                        }
                        try {
                            // The second list starts collapsed on every bind, so a recycled card
                            // does not keep the expanded state of an earlier station.
                            nearbyHolder.bus2List.visibility = View.GONE

                            // The click handler acts only when the station has more than two
                            // lines. It uses isShown to read the current state, then flips
                            // bus2List visibility, the label text and the up or down icon
                            // together.
                            nearbyHolder.openCloseLayout
                                .setOnClickListener { view -> //获取当前车站list的size
                                    if (list!!.size > 2) {
                                        if (nearbyHolder.bus2List.isShown()) {
                                            nearbyHolder.bus2List.visibility = View.GONE
                                            nearbyHolder.openCloseText
                                                .setText(StringDecoder.decode("", ""))
                                            nearbyHolder.openCloseIcon
                                                .setImageResource(R.drawable.ic_bus_down)
                                        } else {
                                            nearbyHolder.bus2List.visibility = View.VISIBLE
                                            nearbyHolder.openCloseText
                                                .setText(StringDecoder.decode("", ""))
                                            nearbyHolder.openCloseIcon
                                                .setImageResource(R.drawable.ic_bus_up)
                                        }
                                    }
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // With three or more lines, both lists are filled and the toggle is shown.
                        // With one or two lines, only bus1List is filled and the toggle is hidden.
                        if (list!!.size > 2) {
                            nearbyHolder.bus1List.adapter = stationsAdapter1
                            stationsAdapter1.updateLines(list, 1)
                            nearbyHolder.bus2List.adapter = stationsAdapter2
                            stationsAdapter2.updateLines(list, 2)
                            nearbyHolder.openCloseLayout.visibility = View.VISIBLE
                        } else {
                            nearbyHolder.bus1List.adapter = stationsAdapter1
                            stationsAdapter1.updateLines(list, 1)
                            nearbyHolder.openCloseLayout.visibility = View.GONE
                        }
                    }
                }
                // The name and label are set even when the station has no lines, and the distance
                // is appended after a single space.
                nearbyHolder.siteView.text = info.stationName.toString()
                nearbyHolder.siteNumView.text = info.stationLabel + " " + info.distance
            }
        } catch (e: Exception) {
            // An exception anywhere in binding is printed and leaves the card partly filled rather
            // than failing the whole list.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_nearby_stations, parent, false)
        return NearbyStationsHolder(view)
    }

    /**
     * Gets the position, line info, inner holder and station id exactly as
     * NearbyStationsListAdapter passes them to its own callback.
     */
    interface OnLineClickListener {
        fun onLineClick(
            position: Int,
            info: RealTimeNearbyBusLineInfo,
            holder: NearbyStationsListHolder,
            stationId: String
        )
    }
}
