/*
 * Holds view references for one row of a bus path list, looked up by id once per holder so that
 * binding can reuse them. Only the arrow, bus icon and station name layout are exposed; the two
 * side views stay private.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R

class BusPathDetailHolder(view: View): RecyclerView.ViewHolder(view){
   private val leftView:View = itemView.findViewById(R.id.view_left)
   private val rightView:View = itemView.findViewById(R.id.view_right)
   val currentArrowView:ImageView = itemView.findViewById(R.id.img_current_arrow)
   val busImage:ImageView = itemView.findViewById(R.id.img_bus)
   val stationNameLayout:LinearLayout = itemView.findViewById(R.id.ll_station_name)
}
