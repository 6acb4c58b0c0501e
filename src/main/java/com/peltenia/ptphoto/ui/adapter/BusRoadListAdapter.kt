/*
 * Shows a plain list of strings, one per row, through BusRoadListHolder. updateItems replaces the
 * whole list and redraws. Each bind writes the row's string into the holder's name view.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xzy.tqgjz.R
import com.peltenia.ptphoto.ui.holder.BusRoadListHolder

class BusRoadListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<String>()

    /**
     * A null list is ignored and keeps the current rows; a non-null list, even an empty one,
     * replaces them.
     */
    fun updateItems(list: List<String>?) {
        try {
            list?.let {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (items.size > 0) {
            try {
                val holder = holder as BusRoadListHolder
                val bean = items[position]
                // The view is nullable on the holder, so a row without it is left unchanged
                // instead of failing.
                holder.busNameView?.let {
                    it.text = bean
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Every row inflates the same layout whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_bus_raod_list, parent, false)
        return BusRoadListHolder(itemView)
    }
}
