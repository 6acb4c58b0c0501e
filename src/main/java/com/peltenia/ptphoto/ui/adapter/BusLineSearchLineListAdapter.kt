/*
 * Lists Baidu MassTransitRouteLine results as rows, each with duration, distance, a summary built
 * from the stop count and the first bus departure station, and a chain of brief step views.
 * setLines replaces the whole list and clear empties it, each followed by a full redraw. While
 * binding, the route's step groups are walked in order and TransitLineHelper appends one brief
 * view per supported step into the row's container p. Row clicks go to the single listener with
 * the position, route and holder.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine.TransitStep.StepVehicleInfoType
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.ItemRecycleSearchBusLineListBinding
import com.peltenia.ptphoto.utils.TransitLineHelper

class BusLineSearchLineListAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val routeLines: ArrayList<MassTransitRouteLine> = ArrayList()
    private var listener: OnItemClickListener? = null

    /**
     * Empties the list and redraws, leaving zero rows.
     */
    fun clear() {
        routeLines.clear()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setLines(list: List<MassTransitRouteLine>) {
        routeLines.clear()
        routeLines.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return routeLines.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (routeLines.isNotEmpty()) {
            val lineViewHolder = holder as BusLineSearchLineHolder
            val line = routeLines[position]
            val price = line.price
            val stepsGroup = line.newSteps
            val arriveTime = line.arriveTime
            val duration = line.duration

            lineViewHolder.binding.apply {
                // Holders are recycled, so without this the step views of a previously bound route
                // would stay in front of the new ones.
                p.removeAllViews()
                r.text = TransitLineHelper.formatDuration(duration).toString()
                t.text = StringDecoder.StringDecoder("", "") + TransitLineHelper.formatDistance(line.distance)

                // stopNumber sums stopNum over every bus step; mainStop takes the departure
                // station from the first bus step that has one.
                var stopNumber = 0
                var mainStop = ""

                // newSteps is a list of groups of steps; when it is null no step views are added
                // and the summary shows 0 stops and an empty station.
                stepsGroup?.forEachIndexed { groupIndex, steps ->
                    steps.forEachIndexed { stepIndex, step ->
                        val way = step.wayPoints
                        val type = step.vehileType
                        val stepDuration = step.duration

                        // Steps of any other type add no view and nothing to the summary.
                        when (type) {
                            // The last argument is true only for the final step of the final
                            // group: with groups of sizes 2 and 3, only groupIndex 1 with
                            // stepIndex 2 passes true.
                            StepVehicleInfoType.ESTEP_TRAIN -> {
                                TransitLineHelper.createBriefTrainView(
                                    context,
                                    step.trainInfo,
                                    p,
                                    stepIndex == steps.size - 1 && groupIndex == stepsGroup.size - 1
                                )
                            }
                            StepVehicleInfoType.ESTEP_PLANE -> {
                                TransitLineHelper.createPlaneBriefView(
                                    context,
                                    step.planeInfo,
                                    p,
                                    stepIndex == steps.size - 1 && groupIndex == stepsGroup.size - 1
                                )
                            }
                            StepVehicleInfoType.ESTEP_BUS -> {
                                val busInfo = step.busInfo
                                // Two bus steps with 5 and 7 stops give stopNumber 12.
                                stopNumber += busInfo.stopNum
                                TransitLineHelper.createBusBriefView(
                                    context,
                                    busInfo,
                                    p,
                                    stepIndex == steps.size - 1 && groupIndex == stepsGroup.size - 1
                                )
                                // A null station leaves mainStop empty, so a later bus step can
                                // still fill it.
                                if (mainStop.isEmpty()) {
                                    mainStop = busInfo.departureStation ?: ""
                                }
                            }
                            // Walk steps pass the step's duration instead of a vehicle info
                            // object.
                            StepVehicleInfoType.ESTEP_WALK -> {
                                TransitLineHelper.createWalkBriefView(
                                    context,
                                    stepDuration,
                                    p,
                                    stepIndex == steps.size - 1 && groupIndex == stepsGroup.size - 1
                                )
                            }
                            StepVehicleInfoType.ESTEP_COACH -> {
                                TransitLineHelper.createCoachBriefView(
                                    context,
                                    step.coachInfo,
                                    p,
                                    stepIndex == steps.size - 1 && groupIndex == stepsGroup.size - 1
                                )
                            }
                        }
                    }
                }

                try {
                    // Built after the loop so the text reflects all bus steps of the route.
                    s.text = stopNumber.toString() + StringDecoder.StringDecoder("", "") + mainStop + StringDecoder.StringDecoder("", "")
                    o.setOnClickListener {
                        listener?.onItemClick(position, line, lineViewHolder)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; there is only one view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BusLineSearchLineHolder(ItemRecycleSearchBusLineListBinding.inflate(
            LayoutInflater.from(context), parent, false
        ))
    }

    inner class BusLineSearchLineHolder(val binding: ItemRecycleSearchBusLineListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The holder is passed along so the receiver can reach the clicked row's views.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, busLineSearchLine: MassTransitRouteLine, busLineSearchLineHolder: BusLineSearchLineHolder)
    }
}
