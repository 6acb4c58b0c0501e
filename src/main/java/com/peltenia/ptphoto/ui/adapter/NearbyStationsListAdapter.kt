/*
 * Fills RecyclerView rows with real-time nearby bus lines from the Baidu map SDK. updateLines
 * stores a copy of the lines and a mode; getItemCount and onBindViewHolder use that mode to show
 * either the first two lines or the lines from index 2 onward. For each row, only the first
 * direction of the line is read. Its first vehicle sets the main arrival state, a second vehicle
 * fills the next-bus text, and a line with no vehicles gets a fallback text. Taps on a row go to
 * the listener registered with setOnLineClickListener.
 */
package com.peltenia.ptphoto.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusDirectionInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusVehicleInfo
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.holder.NearbyStationsListHolder

/**
 * The context is used both to inflate rows and to resolve state colours, so it must stay valid as
 * long as the adapter is attached.
 */
class NearbyStationsListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this copy, and updateLines only replaces it as a whole, so changes the
     * caller later makes to its own list never reach the rows.
     */
    private val lineInfos = ArrayList<RealTimeNearbyBusLineInfo>()
    /**
     * This stays null until setOnLineClickListener is called, and taps on a row are ignored while
     * it is null.
     */
    private var listener: OnStationClickListener? = null
    /**
     * Mode 1 shows the head of the list and any other value shows the tail. With 5 lines, mode 1
     * binds indices 0 and 1, and any other mode binds indices 2, 3 and 4.
     */
    private var mode = 1

    interface OnStationClickListener {
        fun onStationClick(
            pos: Int,
            realTimeLineInfo: RealTimeNearbyBusLineInfo,
            holder: NearbyStationsListHolder,
            uid: String
        )
    }

    fun setOnLineClickListener(listener: OnStationClickListener) {
        this.listener = listener
    }

    /**
     * A null list is ignored entirely, so the old rows and the old mode stay in place. The mode
     * changes only together with a new, non-null list, and every accepted update triggers a full
     * refresh.
     */
    fun updateLines(lines: List<RealTimeNearbyBusLineInfo>?, mode: Int) {
        if (lines != null) {
            this.mode = mode
            lineInfos.clear()
            lineInfos.addAll(lines)
            notifyDataSetChanged()
        }
    }

    /**
     * The head is capped at two and the tail never goes below zero. With 1 line, mode 1 returns 1
     * and any other mode returns max(0, -1) = 0.
     */
    override fun getItemCount(): Int {
        return if (mode == 1) Math.min(2, lineInfos.size) else Math.max(
            0,
            lineInfos.size - 2
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This guard returns before any view is touched.
        if (lineInfos.size <= 0) return
        // Any exception thrown while binding, such as a failed cast or an index out of range, is
        // caught here. When that happens, the row may be left only partly updated.
        try {

            // The cast holds because onCreateViewHolder only ever builds NearbyStationsListHolder.
            @SuppressLint("SetTextI18n") val holder = holder as NearbyStationsListHolder
            //获取当前行
            val lineInfo = if (mode == 1) lineInfos.get(position) else lineInfos.get(position + 2)
            // The index above adds 2 outside mode 1, which keeps each row in line with the tail
            // counted by getItemCount.
            holder.busNameView?.text = lineInfo.lineName.toString()
            val lineDirectionInfos: List<RealTimeNearbyBusDirectionInfo>? =
                lineInfo.realTimeNearByBusDirectionInfo
            //only handle direction 0
            if (lineDirectionInfos != null && lineDirectionInfos.isNotEmpty()) {
                // Only the first direction is shown. When a line has no directions, nothing after
                // the name is set, and the click listener from an earlier bind of this recycled
                // view stays in place.
                val lineDirectionInfo =
                    lineDirectionInfos[0]
                // The listener is read at tap time, so one registered after binding still gets the
                // tap. The position and uid passed on are the ones captured when the row was
                // bound.
                holder.rootLayout?.setOnClickListener { v: View? ->
                    if (listener != null) {
                        listener!!.onStationClick(
                            position,
                            lineInfo,
                            holder,
                            lineDirectionInfo.lineUid
                        )
                    }
                }
                val vehicleInfos: List<RealTimeNearbyBusVehicleInfo>? =
                    lineDirectionInfo.realTimeNearbyBusVehicleInfo
                holder.busDesView?.text =
                    StringDecoder.decode("", "") + lineDirectionInfo.directionName
                // The next-bus text is cleared first so that a recycled row with only one vehicle
                // does not keep the previous line's second-bus text.
                holder.nextBusView?.text = ""
                if (vehicleInfos != null && vehicleInfos.size > 0) {
                    //already runing
                    val firstBusVehicleInfo =
                        vehicleInfos[0]
                    // In status 0, remainTime is shown after integer division by 60, so a
                    // remainTime of 150 is displayed as 2.
                    val arrivalTime = firstBusVehicleInfo.remainTime
                    val remainMileage = firstBusVehicleInfo.remainStops
                    // This colour is the fallback for an arriveStatus outside 0, 1 and 2. In that
                    // case the state text is not changed.
                    var busStateColor =
                        ContextCompat.getColor(context, R.color.search_bus_not_reach_color1)
                    when (firstBusVehicleInfo.arriveStatus) {
                        1 -> {
                            holder.currentStateView?.text = StringDecoder.decode("", "")
                            busStateColor =
                                ContextCompat.getColor(context, R.color.search_bus_not_reach_color1)
                        }
                        2 -> {
                            holder.currentStateView?.text = StringDecoder.decode("", "")
                            busStateColor =
                                ContextCompat.getColor(context, R.color.search_bus_reach_color1)
                        }
                        0 -> {
                            var arrivalString = (arrivalTime / 60).toString() + StringDecoder.decode("", "")
                            // The stop count is appended only when it is positive. For example,
                            // 150 and 3 give "2" plus its suffix, a space, and "3" plus its
                            // suffix, while 0 stops adds nothing.
                            if (remainMileage > 0) {
                                arrivalString =
                                    arrivalString + " " + remainMileage + StringDecoder.decode(
                                        "", ""
                                    )
                            }
                            busStateColor = ContextCompat.getColor(
                                context,
                                R.color.search_bus_not_reach_color1
                            )
                            holder.currentStateView?.text = arrivalString
                        }
                    }
                    // The state text and the icon share one colour, so they always show the same
                    // status.
                    holder.currentStateView?.setTextColor(busStateColor)
                    holder.currentStateIcon
                        ?.setImageTintList(ColorStateList.valueOf(busStateColor))

                    //判断是否有下一班
                    if (vehicleInfos.size > 1) {
                        // The second vehicle uses the same status rules as the first. In status 0
                        // its text also gets an extra leading decoded prefix.
                        val secondBusVehicleInfo = vehicleInfos[1]
                        val arrivalTime1 = secondBusVehicleInfo.remainTime
                        val remainMileage1 = secondBusVehicleInfo.remainStops
                        var busStateColor1 =
                            ContextCompat.getColor(context, R.color.search_bus_not_reach_color1)
                        when (secondBusVehicleInfo.arriveStatus) {
                            1 -> {
                                holder.nextBusView?.text = StringDecoder.decode("", "")
                                busStateColor1 = ContextCompat.getColor(
                                    context,
                                    R.color.search_bus_not_reach_color1
                                )
                            }
                            2 -> {
                                holder.nextBusView?.text = StringDecoder.decode("", "")
                                busStateColor1 =
                                    ContextCompat.getColor(context, R.color.search_bus_reach_color1)
                            }
                            0 -> {
                                var arrivalString1 = (arrivalTime1 / 60).toString() + StringDecoder.decode("", "")
                                if (remainMileage1 > 0) {
                                    arrivalString1 = arrivalString1 + " " + remainMileage1 + StringDecoder.decode(
                                        "", ""
                                    )
                                }
                                busStateColor1 = ContextCompat.getColor(
                                    context,
                                    R.color.search_bus_not_reach_color1
                                )
                                holder.nextBusView?.text = StringDecoder.decode("", "") + arrivalString1
                            }
                        }
                        holder.currentStateView?.setTextColor(busStateColor1)
                        holder.currentStateIcon
                            ?.setImageTintList(ColorStateList.valueOf(busStateColor1))
                    }
                } else {
                    // no real-time vehicle data
                    var stateText: String? = ""
                    // When there are no vehicles, a non-empty next-arrival range shows one fixed
                    // text. Otherwise the text ends with the direction's startTime.
                    if (!TextUtils.isEmpty(lineDirectionInfo.getNextArrRange())) {
                        stateText = StringDecoder.decode("", "")
                        holder.currentStateView?.text = stateText
                    } else {
                        stateText = StringDecoder.decode("", "") + StringDecoder.decode("", "") + lineDirectionInfo.startTime
                        holder.currentStateView?.text = stateText
                    }
                    // Both the text and the icon use the not-in-time colour, whichever of the two
                    // texts was chosen above.
                    holder.currentStateView
                        ?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.search_bus_not_not_in_time_color1
                            )
                        )
                    holder.currentStateIcon
                        ?.setImageTintList(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.search_bus_not_not_in_time_color1
                                )
                            )
                        )
                }
            }
        } catch (e: Exception) {
            // The error is only printed and binding stops here, so the user sees no error message.
            e.printStackTrace()
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. The layout is inflated with
     * attachToRoot set to false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view.
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_nearby_stations_list, parent, false)
        return NearbyStationsListHolder(v)
    }

}
