/*
 * A looping animator takes a fraction from 0 to 1 every 1.5 s, stores it on each update and
 * invalidates the view. onDraw strokes a ring whose radius grows with the fraction while its alpha
 * falls. The animation runs only while the view is attached.
 */
package com.peltenia.ptphoto.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 按钮背后的水波：一圈圆环从中心向外扩散并渐隐，循环播放（显示在窗口上时）
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }

    // 0..1：当前一圈扩散到的进度
    private var fraction = 0F

    private val animator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            fraction = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Subtracting the stroke width keeps the ring inside the view. A view too small for that
        // draws nothing.
        val maxRadius = minOf(width, height) / 2F - paint.strokeWidth
        if (maxRadius <= 0) return
        // At fraction 0.25 the alpha is 191 and the radius is a quarter of the maximum. Near 1 the
        // ring is almost transparent.
        paint.alpha = ((1 - fraction) * 255).toInt()
        canvas.drawCircle(width / 2F, height / 2F, maxRadius * fraction, paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    /**
     * Cancelling on detach stops the repeating updates for a view that is no longer on screen.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
