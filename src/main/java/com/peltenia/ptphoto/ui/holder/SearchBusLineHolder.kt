/*
 * Uses the same view ids as the history row (cl_root, tv_bus_name, tv_direction), exposed here as
 * title and subtitle. They are looked up once at construction, and binding reuses them through the
 * getters.
 */
package com.peltenia.ptphoto.ui.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.layout.ShapeConstraintLayout
import com.xzy.tqgjz.R

/**
 * 搜索公交线路结果的条目：线路名、方向，点击整条
 */
class SearchBusLineHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val itemLayout: ShapeConstraintLayout = view.findViewById(R.id.cl_root)
    private val titleView: TextView = view.findViewById(R.id.tv_bus_name)
    private val subtitleView: TextView = view.findViewById(R.id.tv_direction)

    fun getItemLayout(): ShapeConstraintLayout = itemLayout

    fun getTitleView(): TextView = titleView

    fun getSubtitleView(): TextView = subtitleView
}
