/*
 * Listener for the first half of a card flip. When that animation ends, it hides the card back,
 * shows the content and prize views, and asks FlopAdapter to play the opening animation on the
 * prize for this position. The start and repeat callbacks do nothing, and flip is passed on
 * unchanged.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * 翻卡第一段动画（卡背转走）的监听：结束时藏起卡背、露出奖品面，再播放打开动画
 */
class FlopFlipAnimationListener(
    val ivCard: ImageView,
    val rlContent: RelativeLayout,
    val flip: Boolean,
    val ivPrize: View,
    val adapter: FlopAdapter,
    val position: Int
) : Animation.AnimationListener {
    //flip 是否是点击的卡
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        ivCard.visibility = View.GONE
        rlContent.visibility = View.VISIBLE
        ivPrize.visibility = View.VISIBLE
        // Visibility is set before the next animation starts, so the prize is visible while it
        // plays.
        adapter.playOpenAnimation(ivPrize, position, flip)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
