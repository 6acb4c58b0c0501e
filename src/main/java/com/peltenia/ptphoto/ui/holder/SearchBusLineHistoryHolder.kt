/*
 * Looks up the row's root layout, bus-name view and direction view once, when the holder is built.
 * Binding code then reads them through the getters instead of calling findViewById on every bind.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.xzy.tqgjz.R

/**
 * 公交线路搜索历史的条目：线路名、方向，点击整条
 */
class SearchBusLineHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val itemLayout: ShapeConstraintLayout = view.findViewById(R.id.cl_root)
    private val nameView: TextView = view.findViewById(R.id.tv_bus_name)
    private val directionView: TextView = view.findViewById(R.id.tv_direction)

    fun getItemLayout(): ShapeConstraintLayout = itemLayout

    fun getNameView(): TextView = nameView

    fun getDirectionView(): TextView = directionView
}
