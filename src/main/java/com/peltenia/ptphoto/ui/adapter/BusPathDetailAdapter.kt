/*
 * Draws the stops of a real-time bus line as a list, one row per station. updateData stores the
 * stations, the station to highlight and a list of names. onBindViewHolder then fills the row's
 * name layout with one TextView per character of the station name. It marks the row whose uid
 * matches the selected station with an arrow and hides the bus image on every row.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineStationInfo
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.holder.BusPathDetailHolder

class BusPathDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Station whose row shows the arrow; it is matched by uid in onBindViewHolder and stays until
     * a non-null station replaces it.
     */
    private var selectedStation: RealTimeBusLineStationInfo? = null

    /**
     * Set only from a non-empty list; null or empty input keeps the previous value.
     */
    private var stationNames: List<String>? = null

    private val stations = ArrayList<RealTimeBusLineStationInfo>()

    /**
     * Each argument is applied on its own. A null or empty station list leaves the current rows as
     * they are. Only a new station list calls notifyDataSetChanged, so a new selection given alone
     * appears as rows are next bound.
     */
    fun updateData(
        list: List<RealTimeBusLineStationInfo>?,
        station: RealTimeBusLineStationInfo?,
        stationNames: List<String>?
    ) {
        try {
            if (list != null && list.size > 0) {
                stations.clear()
                stations.addAll(list)
                notifyDataSetChanged()
            }
            station?.let {
                this.selectedStation = it
            }
            stationNames?.let {
                if (it.size > 0)
                    this.stationNames = stationNames
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return stations.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The inner catch handles failures while filling the row; this outer one covers the holder
        // cast and the list access.
        try {
            if (stations.size > 0) {
                val holder = holder as BusPathDetailHolder
                val bean = stations[position]

                try {
                    val stationName = bean.stationName
                    // Holders are recycled, so the earlier character views must be removed or the
                    // new name would be appended after the old one.
                    holder.stationNameLayout?.removeAllViews()
                    if (stationName.isNotEmpty()) {
                        // Station name is laid out one character per TextView
                        stationName.forEach {
                            val textView = TextView(context)
                            var charStr = it.toString()
                            // Characters matching either of two decoded strings are replaced by a
                            // third; the second check below runs on the possibly replaced value.
                            if (charStr.contains(StringDecoder.decode("", "")) ||
                                charStr.contains(StringDecoder.decode("", ""))
                            ) {
                                charStr = StringDecoder.decode("", "")
                            }
                            if (charStr.contains(StringDecoder.decode("", "")) ||
                                charStr.contains(StringDecoder.decode("", ""))
                            ) {
                                charStr = StringDecoder.decode("", "")
                            }
                            textView.text = charStr
                            textView.textSize = 12f
                            holder.stationNameLayout?.addView(textView)
                        }
                    }

                    // Reset first because a recycled holder may still show the arrow from another
                    // station.
                    holder.currentArrowView?.visibility = View.INVISIBLE

                    this.selectedStation?.let {
                        // A null or empty uid never matches, so with selected uid "s7" only the
                        // row whose uid is "s7" shows the arrow.
                        if (!it.uid.isNullOrEmpty() && it.uid == bean.uid) {
                            holder.currentArrowView?.visibility = View.VISIBLE
                        }
                    }

                    // Hidden on every row regardless of station or selection.
                    holder.busImage?.visibility = View.GONE

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_bus_path_detail, parent, false)
        return BusPathDetailHolder(itemView)
    }
}
