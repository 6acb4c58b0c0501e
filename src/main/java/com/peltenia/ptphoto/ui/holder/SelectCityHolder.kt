/*
 * Finds the root layout and the tv_city text view once, when the holder is built. Adapters bind
 * the city name and the whole-row click through these getters, with no repeated lookups.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.xzy.tqgjz.R

/**
 * 城市条目（选择城市、搜索城市共用）：城市名，点击整条
 */
class SelectCityHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val itemLayout: ShapeConstraintLayout = view.findViewById(R.id.cl_root)
    private val cityNameView: TextView = view.findViewById(R.id.tv_city)

    fun getItemLayout(): ShapeConstraintLayout = itemLayout

    fun getCityNameView(): TextView = cityNameView
}
