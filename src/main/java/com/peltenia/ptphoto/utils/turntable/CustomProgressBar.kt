/*
 * Draws a pill-shaped progress bar with evenly spaced circular markers: a background track, a fill
 * track sized by progress/maxProgress, then markerCount circles coloured by whether the fill
 * reaches them. Each setter stores its value and calls invalidate, so onDraw recomputes everything
 * on the next frame.
 */
package com.peltenia.ptphoto.utils.turntable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.peltenia.ptphoto.StringDecoder

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode("", ""))
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode("", ""))
    }

    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode("", ""))
    }

    private var progress = 0

    private var maxProgress = 100

    private var markerCount = 3

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // Converted to float before dividing, so the ratio is not truncated; e.g. progress 40 of
        // 100 on a 300 px view gives 120 px.
        val progressWidth = (progress * width).toFloat() / maxProgress
        val radius = h / 2

        // Both tracks span the middle half of the height with corner radius h/2, so their ends are
        // fully rounded.
        canvas.drawRoundRect(
            RectF(0f, h / 4, w, h * 3 / 4),
            radius,
            radius,
            backgroundPaint
        )


        canvas.drawRoundRect(
            RectF(0f, h / 4, progressWidth, h * 3 / 4),
            radius,
            radius,
            progressPaint
        )

        val white = radius
        // Spacing over w minus one radius puts the last centre at w - radius; e.g. w 300, h 40, 3
        // markers give centres 93.3, 186.7 and 280.
        val step = (w - white) / markerCount

        for (i in 1..markerCount) {
            val cx = step * i
            val cy = radius
            val r = radius
            markerPaint.color = progressPaint.color
            // A marker centred exactly at the fill edge still counts as reached.
            if (cx > progressWidth) {
                markerPaint.color = backgroundPaint.color
            }
            canvas.drawCircle(cx, cy, r, markerPaint)
        }
    }

    fun setMarkerCount(markerCount: Int) {
        this.markerCount = markerCount
        invalidate()
    }

    fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
