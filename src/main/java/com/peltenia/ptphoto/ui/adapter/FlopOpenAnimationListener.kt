/*
 * Finishes a card's open animation by flipping the rest of the nine-cell grid, but only when that
 * card was the clicked one.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.animation.Animation
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FlopOpenAnimationListener(val flip: Boolean, val postion: Int, val adapter: FlopAdapter) : Animation.AnimationListener {
    //flip 是否是点击的卡
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (flip) {
            // Positions 0..8 match the 3x3 grid. Each non-clicked cell flips with isSwiped false,
            // so the effect and the prize swap do not run again.
            for (i in 0..8) {
                if (i != postion) {
                    val item = adapter.recyclerView.findViewHolderForLayoutPosition(i) as BaseViewHolder
                    adapter.flipCard(i,false)
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
