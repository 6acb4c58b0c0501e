/*
 * Lists collected lines given as plain name strings. Each row shows the name, and taps on its
 * collect area go to a CollectClickListener with the position, the name and the holder. A null
 * list shows no rows, and rows carry no collect state of their own.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.ptphoto.databinding.ItemRecycleBusLineListCollectBinding

class BusLineStationBusLineCollectAdapter(
    private val context: Context,
    private var items: List<String>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setListener is called. While it is null, taps on the collect area are
     * ignored.
     */
    private var listener: CollectClickListener? = null

    fun setListener(listener: CollectClickListener) {
        this.listener = listener
    }

    /**
     * The lineName passed here is the string item itself, the same text shown in the row.
     */
    interface CollectClickListener {
        fun onItemClick(
            position: Int,
            lineName: String,
            viewHolder: StationBusLineHolder
        )
    }

    inner class StationBusLineHolder(val binding: ItemRecycleBusLineListCollectBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


    /**
     * A null items list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * The cast is valid because onCreateViewHolder only builds StationBusLineHolder. Each string
     * is bound directly as the row text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items?.let {
            val bean = it[position]
            bean?.let {
                (holder as StationBusLineHolder).binding.busName.text =
                    bean

                // The listener is looked up at tap time, but position and the string come from
                // this bind.
                holder.binding.collectLayout.setOnClickListener { v ->
                    listener?.onItemClick(position, bean, holder)
                }
            }

        }
    }


    /**
     * RecyclerView attaches the inflated view, so attachToParent stays false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StationBusLineHolder(
            ItemRecycleBusLineListCollectBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
