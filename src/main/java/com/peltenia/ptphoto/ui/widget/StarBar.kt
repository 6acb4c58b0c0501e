/*
 * init builds five star TextViews, and clicking star i sets the mark to i + 1. setStarMark clamps
 * the mark, repaints and notifies the listener. paintStars colors every star whose index is below
 * the mark.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 体验评价的星级条：一排五颗星，点第 n 颗即评 n 星，前 n 颗点亮，并回调（星数，下标）
 */
class StarBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnStarChangeListener {
        fun onStarChange(mark: Float, position: Int)
    }

    private var listener: OnStarChangeListener? = null

    /** 当前星数，默认三星（与反馈页的默认评价一致） */
    var starMark = 3F
        private set

    init {
        orientation = HORIZONTAL
        for (i in 0 until STAR_COUNT) {
            addView(TextView(context).apply {
                text = "\u2605"
                textSize = 24F
                gravity = Gravity.CENTER
                setOnClickListener { setStarMark(i + 1F) }
            })
        }
        // The first paint uses the default of 3 and does not call the listener.
        paintStars()
    }

    fun setOnStarChangeListener(listener: OnStarChangeListener?) {
        this.listener = listener
    }

    fun setStarMark(mark: Float) {
        // Clamped to 1..5, so 0 becomes 1 and 9 becomes 5. A mark of 2.5 lights stars 0 to 2.
        starMark = mark.coerceIn(1F, STAR_COUNT.toFloat())
        paintStars()
        // The position is the mark truncated, minus one. Three stars give 2, and 2.5 gives 1.
        listener?.onStarChange(starMark, starMark.toInt() - 1)
    }

    private fun paintStars() {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i < starMark) Color.rgb(0xFF, 0xB4, 0x00) else Color.LTGRAY)
        }
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
