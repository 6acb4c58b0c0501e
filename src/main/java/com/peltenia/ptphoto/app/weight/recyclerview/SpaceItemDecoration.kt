/*
 * Adds spacing around the items of a RecyclerView driven by a LinearLayoutManager, with separate
 * rules for each orientation. Vertical lists get space on both sides and edgeSpace above each item
 * except the first, unless includeEdge is set, plus edgeSpace below the last. Horizontal lists get
 * space to the right of every item but the last, and edgeSpace above and below.
 */
package com.peltenia.ptphoto.app.weight.recyclerview

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration() : RecyclerView.ItemDecoration() {
    // 左右间距
    private var space = 0

    // 上下边缘间距
    private var edgeSpace = 0

    // 第一项是否有顶部间距
    private var includeEdge = false

    constructor(space: Int, edgeSpace: Int, includeEdge: Boolean = false) : this() {
        this.space = space
        this.edgeSpace = edgeSpace
        this.includeEdge = includeEdge
    }

    @SuppressLint("WrongConstant")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // The cast throws if the layout manager is null or is not a LinearLayoutManager.
        val lm = parent.layoutManager as LinearLayoutManager
        // ❗️排除 竖直方向第一个和最后一个view
        if (lm.orientation == LinearLayoutManager.VERTICAL) {
            // 底部
            if (parent.getChildAdapterPosition(view) == lm.itemCount - 1) {
                outRect.bottom = edgeSpace
            }
            // With edgeSpace 8 and includeEdge false, item 0 gets top 0, items 1 onward get top 8,
            // and the last item also gets bottom 8.
            if (!includeEdge && parent.getChildAdapterPosition(view) == 0) outRect.top = 0 else {
                outRect.top = edgeSpace
            }
            // 横向间距
            outRect.right = space
            outRect.left = space
            // ❗️排除 横向滚动最后一个view
        } else {
            if (parent.getChildAdapterPosition(view) != lm.itemCount - 1) {
                outRect.right = space
            }
            outRect.top = edgeSpace
            outRect.left = 0
            outRect.bottom = edgeSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
