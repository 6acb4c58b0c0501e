/*
 * Gives each RecyclerView item left and right offsets chosen by its adapter position modulo 3,
 * then sets top and bottom to -10 pixels for every item, replacing the space values set just
 * before.
 */
package com.peltenia.ptphoto.app.weidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomSpaceItemDecoration(private val space:Int,private val sideSpace:Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(rect, view, parent, state)
        rect.top=space
        rect.bottom=space
        // Position 7 gives 7 % 3 == 1 and takes the middle branch, with sideSpace on both sides,
        // while positions 6 and 8 get sideSpace on the left and space on the right.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            rect.right = space
            rect.left = sideSpace
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            rect.left = sideSpace
            rect.right =sideSpace
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            rect.right = space
            rect.left = sideSpace
        }
        rect.top = -10
        rect.bottom = -10
    }

}
