/*
 * Shows a list of BusLineBean rows, each with the line name, a collected or uncollected icon and a
 * matching decoded label, and passes taps on a row's collect area to a LineClickListener. A null
 * list shows no rows. Taps do nothing until setListener has been called.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListBinding

class BusLineStationBusLineAdapter(
    private val context: Context,
    private var lines: List<BusLineBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setListener is called. Every tap checks it, so a listener set later still
     * receives taps on rows bound earlier.
     */
    private var listener: LineClickListener? = null

    /**
     * Falls back to a new empty list when lines is null, so callers never get null. Adding to that
     * fallback list does not change what the adapter shows.
     */
    fun getLines(): List<BusLineBean> {
        return lines ?: mutableListOf()
    }

    fun setListener(listener: LineClickListener) {
        this.listener = listener
    }

    /**
     * Gets the position, line name and holder captured when the row was bound. The holder gives
     * the receiver direct access to that row's binding.
     */
    interface LineClickListener {
        fun onItemClick(
            position: Int,
            lineName: String,
            viewHolder: StationBusLineHolder
        )
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    /**
     * A null list counts as zero rows, so onBindViewHolder is never called with it.
     */
    override fun getItemCount(): Int {
        return lines?.size ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates StationBusLineHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        lines?.let {
            val bean = it[position]
            bean?.let {
                (holder as StationBusLineHolder).binding.busName.text =
                    bean.lineName

                // isCollect sets both the icon here and the label below, so the two always agree
                // for a row. Both are set on every bind, which overwrites what a reused holder
                // showed before.
                if (bean.isCollect) {
                    holder.binding.collectStatusIcon.setImageResource(R.drawable.ic_collect)
                } else {
                    holder.binding.collectStatusIcon.setImageResource(R.drawable.ic_uncollect)
                }

                // Each label comes from StringDecoder. Which one is shown depends only on
                // isCollect.
                holder.binding.collectStatus.text =
                    if (bean.isCollect) StringDecoder.decode(
                        "", ""
                    ) else StringDecoder.decode(
                        "", ""
                    )

                // Only the collect area is clickable. The lambda keeps the position and bean from
                // this bind.
                holder.binding.collectLayout.setOnClickListener { v ->
                    listener?.onItemClick(position, bean.lineName, holder)
                }
            }

        }
    }


    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StationBusLineHolder(
            ItemRecycleBusLineListBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
