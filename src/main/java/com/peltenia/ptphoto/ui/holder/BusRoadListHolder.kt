/*
 * Holds the bus name TextView of one bus road list row, so the adapter can set text without
 * looking it up again.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R

class BusRoadListHolder(view: View): RecyclerView.ViewHolder(view){
    val busNameView:TextView = itemView.findViewById(R.id.tv_bus_name)

}
