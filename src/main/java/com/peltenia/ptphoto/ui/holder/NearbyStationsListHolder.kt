package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R

/**
 * Holds the views of one bus entry in a nearby-stations list: the root layout for clicks or
 * styling, the name and description, the current state as text and icon, and the next-bus text.
 */
class NearbyStationsListHolder(view: View): RecyclerView.ViewHolder(view){
    val rootLayout:ConstraintLayout = view.findViewById(R.id.cl_root)
    val busNameView:TextView = view.findViewById(R.id.tv_bus_name)
    val busDesView:TextView = view.findViewById(R.id.tv_bus_des)
    val currentStateView:TextView = view.findViewById(R.id.tv_current_state)
    val currentStateIcon:ImageView = view.findViewById(R.id.img_current_state)
    val nextBusView:TextView = view.findViewById(R.id.tv_next_bus)
}
