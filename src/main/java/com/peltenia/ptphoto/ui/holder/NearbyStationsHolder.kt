/*
 * Holds the views of one nearby-station card: the station name and count, three nested
 * RecyclerViews for bus lists and names, and an expand/collapse control.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R

class NearbyStationsHolder(view: View): RecyclerView.ViewHolder(view){
    val siteView:TextView = view.findViewById(R.id.tv_site)

    val siteNumView:TextView = view.findViewById(R.id.tv_site_num)

    /**
     * Each nested RecyclerView needs its own adapter and layout manager, set by the binding code.
     */
    val bus1List:RecyclerView = view.findViewById(R.id.rv_bus1)

    val bus2List:RecyclerView = view.findViewById(R.id.rv_bus2)

    val busNameList:RecyclerView = view.findViewById(R.id.rv_bus_name)

    /**
     * The layout, text and icon together make up the toggle that the binding code updates when
     * expanding or collapsing.
     */
    val openCloseLayout:LinearLayout = view.findViewById(R.id.ll_open_close)

    val openCloseText:TextView = view.findViewById(R.id.tv_open_close)

    val openCloseIcon:ImageView = view.findViewById(R.id.img_open_close)
}
