/*
 * A self-reposting runnable steps through the data list. On each tick it builds a view through the
 * adapter, puts it in a row chosen in turn, and animates it from the right edge to beyond the left
 * edge, removing it at the end. start begins the loop. Detaching from the window stops it, cancels
 * any pending tick and clears the views.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.random.Random

/**
 * 弹幕：数据逐条做成视图，从右向左飘过，排成 displayLines 行
 */
class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface BarrageAdapter {
        fun createView(context: Context?, item: Any?, itemViewType: Int): View
    }

    var displayLines = 1
    var minIntervalTime = 1000L
    var maxIntervalTime = 1000L
    var animationTime = 5000L

    private var data: List<Any?> = emptyList()
    private var adapter: BarrageAdapter? = null
    private var next = 0
    private var running = false

    private val showNext = object : Runnable {
        override fun run() {
            if (!running || data.isEmpty()) return
            // The index wraps, so with 3 items and next = 4 it is 1, and the list repeats until
            // the loop stops.
            val index = next % data.size
            next++
            adapter?.createView(context, data[index], index)?.let { fly(it) }
            // nextLong draws from [min, max). When max is not larger than min, the fixed min
            // interval is used.
            val interval = if (maxIntervalTime > minIntervalTime) Random.nextLong(minIntervalTime, maxIntervalTime) else minIntervalTime
            postDelayed(this, interval)
        }
    }

    fun setData(list: List<Any?>, adapter: BarrageAdapter) {
        data = list
        this.adapter = adapter
        // A running loop takes the new list on its next tick, starting again from the first item.
        next = 0
    }

    fun start() {
        if (running) return
        running = true
        post(showNext)
    }

    private fun stop() {
        running = false
        removeCallbacks(showNext)
        removeAllViews()
    }

    private fun fly(item: View) {
        val lineHeight = if (displayLines > 0 && height > 0) height / displayLines else 0
        val line = (next - 1) % displayLines.coerceAtLeast(1)
        addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        item.translationY = (line * lineHeight).toFloat()
        item.translationX = width.toFloat()
        item.animate()
            .translationX(-width.toFloat())
            .setDuration(animationTime)
            .withEndAction { removeView(item) }
            .start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
