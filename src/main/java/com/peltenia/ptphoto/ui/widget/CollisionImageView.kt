/*
 * An image view that moves itself across its parent and bounces off the parent's padded edges.
 * Each onDraw moves the view by the current velocity, checks its bounds and invalidates, so the
 * motion keeps going frame after frame. On a bounce, the velocity on that axis flips sign and
 * takes a randomly chosen speed: the base speed, 1.1 times it or 1.2 times it. Call resetSpeeds to
 * set the base speeds; until then the view stays at rest.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.peltenia.ptphoto.StringDecoder
import kotlin.random.Random

class CollisionImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Always holds three candidate speeds: base, 1.1x and 1.2x. speedIndexX picks one of them.
     */
    private var speedsX = arrayListOf<Float>()
    private var velocityX = 0F
    private var speedsY = arrayListOf<Float>()
    private var velocityY = 0F
    private var speedIndexX = 0
    private var speedIndexY = 0
    /**
     * Time of the last horizontal bounce, used for a 300 ms cooldown. This stops a view that still
     * overlaps the edge from flipping direction on every frame.
     */
    private var lastBounceXTime = 0L
    private var lastBounceYTime = 0L

    init {
        // Start at rest until speeds are set
        resetSpeeds(0F, 0F)
    }

    // Move the view by its current velocity
    private fun move() {
        x += velocityX
        y += velocityY
    }

    // Detect collision and update velocity if bounced
    private fun checkBounds() {
        (parent as ViewGroup)?.let {
            //根ViewGroup范围
            val bound = Rect(it.paddingLeft, it.paddingTop, it.width - it.paddingRight, it.height - it.paddingBottom)
            //本个View范围
            val fillRect = Rect(x.toInt(), y.toInt(), (x + this.width).toInt(), (y + this.height).toInt())
            if (!bound.contains(fillRect)) {//判断是否在边界内
                // nextInt(0, 3) returns 0, 1 or 2, which matches the three entries in each speed
                // list.
                speedIndexX = Random.Default.nextInt(0, 3)
                speedIndexY = Random.Default.nextInt(0, 3)
                val speedX = speedsX[speedIndexX]
                val speedY = speedsY[speedIndexY]
                Log.i(TAG, StringDecoder.decode("", ""))
                if (fillRect.left <= bound.left || fillRect.right >= bound.right) {//水平方向是否超出边界
                    //防止颤抖现象
                    if (System.currentTimeMillis() - lastBounceXTime < 300) {
                        return
                    }
                    lastBounceXTime = System.currentTimeMillis()
                    Log.i(TAG, StringDecoder.decode("", "") + velocityX)
                    // The new direction opposes the old one. For example, with a base of 2 and
                    // index 2, a velocity of +2 becomes -2.4.
                    if (velocityX > 0)
                        velocityX = -speedX
                    else
                        velocityX = speedX
                }
                if (fillRect.top <= bound.top || fillRect.bottom >= bound.bottom) {//垂直方向是否超出边界
                    //防止颤抖现象
                    if (System.currentTimeMillis() - lastBounceYTime < 300) {
                        return
                    }
                    lastBounceYTime = System.currentTimeMillis()
                    Log.i(TAG, StringDecoder.decode("", "") + velocityY)
                    if (velocityY > 0)
                        velocityY = -speedY
                    else
                        velocityY = speedY
                }
            }
        }
    }

    /**
     * With speedX 10 the list becomes 10, 11, 12. The velocity takes the entry at the current
     * index, so the sign is reset to that of the base speed.
     */
    fun resetSpeeds(speedX: Float, speedY: Float) {
        speedsX.clear()
        speedsX.add(speedX)
        speedsX.add(speedX * 1.1F)
        speedsX.add(speedX * 1.2F)
        speedsY.clear()
        speedsY.add(speedY)
        speedsY.add(speedY * 1.1F)
        speedsY.add(speedY * 1.2F)
        (speedsX.get(speedIndexX)).let { velocityX = it }
        (speedsY.get(speedIndexY)).let { velocityY = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        move()
        checkBounds()
        // Invalidating from inside onDraw schedules the next frame, which drives the animation
        // loop.
        invalidate()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
    }

}
