/*
 * A beginner-guide overlay. GuideLayout is a FrameLayout whose children carry an OverlayConfig in
 * a tag. On every layout it computes a highlight rectangle for each config, taken from explicit
 * bounds or from a target view's visible area, records it, and places the child beside it by
 * gravity. onDraw erases those rectangles with a blurred clearing paint or hands them to a custom
 * draw callback. A tap that starts inside a highlight runs that config's onShowCallback; any other
 * tap runs the first onHideCallback found, and an unconsumed tap dismisses the overlay when the
 * owner is dismissable.
 */
package com.peltenia.ptphoto.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 新手指引
 */
class EasyGuideLayer {
    /**
     * Read by onClick; when true, a click anywhere on the overlay removes it.
     */
    private var dismissable = false
        private set
    private var dismissListener: ((completed: Boolean) -> Unit)? = null

    class GuideLayout(context: Context) : FrameLayout(context), View.OnClickListener {
        private var owner: EasyGuideLayer? = null
        /**
         * Keyed by RectF, which compares by value. Two configs with equal rectangles, including
         * two zero rectangles, keep only the last one.
         */
        private val guideRects = mutableMapOf<RectF, OverlayConfig>()
        private val paint = Paint().apply {
            isAntiAlias = true
            // CLEAR erases pixels to transparent, and the INNER blur softens the hole's edge.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
        }

        /**
         * A copy of the clearing paint passed to draw callbacks, so changes they make do not touch
         * the default paint.
         */
        private var maskPaint: Paint = Paint(paint)

        private var touchDownPoint: PointF? = null

        fun getGuideLayer(): EasyGuideLayer {
            // Throws when no owner has been set.
            return owner ?: throw RuntimeException("")
        }

        init {
            // A software layer is needed for BlurMaskFilter, and so that CLEAR erases within this
            // layer.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            setWillNotDraw(true)
            setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            if (owner?.dismissable == true) {
                dismiss()
            }
        }

        fun dismiss() {
            guideRects.clear()
            (parent as ViewGroup?)?.removeView(this)
        }

        override fun onDraw(canvas: Canvas) {
            guideRects.forEach {
                if (it.value.drawCallback != null) {
                    it.value.drawCallback?.invoke(canvas, it.key, maskPaint)
                } else {
                    // offsetY selects the shape: 0 for a rectangle, 1 for an oval. Any other value
                    // draws no hole.
                    when (it.value.offsetY) {
                        0 -> canvas.drawRect(it.key, paint)
                        1 -> canvas.drawOval(it.key, paint)
                    }
                }
            }
        }

        private fun computeHighlightRect(overlayConfig: OverlayConfig): RectF {
            overlayConfig.bounds?.let {
                return it
            }
            overlayConfig.target?.let { target ->
                val targetRect = Rect()
                val layoutRect = Rect()
                target.getGlobalVisibleRect(targetRect)
                this.getGlobalVisibleRect(layoutRect)
                // A target that is not fully inside the layout gets an empty rectangle.
                if (!layoutRect.contains(targetRect)) {//targetRect未完全显示
                    return RectF(0f, 0f, 0f, 0f)
                }
                // Converts global coordinates to local ones and grows each side by offsetX. For
                // example, a 50x40 target at global (100, 300), a layout at (0, 80) and offsetX 8
                // give (92, 212, 158, 268).
                val rect = RectF(
                    targetRect.left - layoutRect.left - overlayConfig.offsetX.toFloat(),
                    targetRect.top - layoutRect.top - overlayConfig.offsetX.toFloat(),
                    targetRect.left - layoutRect.left + targetRect.width() + overlayConfig.offsetX.toFloat(),
                    targetRect.top - layoutRect.top + targetRect.height() + overlayConfig.offsetX.toFloat()
                )
                return rect
            }
            return RectF(0f, 0f, 0f, 0f)
        }

        //按mode将子View摆放到高亮区域旁边
        private fun positionView(overlayConfig: OverlayConfig, rect: RectF, view: View) {
            // For example, LEFT puts the child's right edge on the rectangle's left edge with the
            // tops aligned. Unlisted modes put the child at the rectangle's top-left.
            val point = when (overlayConfig.mode) {
                Gravity.LEFT -> Point((rect.left - view.width).toInt(), rect.top.toInt())
                Gravity.RIGHT -> Point(rect.right.toInt(), rect.top.toInt())
                Gravity.TOP -> Point(rect.left.toInt(), (rect.top - view.height).toInt())
                Gravity.TOP or Gravity.LEFT -> Point(rect.left.toInt() - view.width, rect.top.toInt() - view.height)
                Gravity.TOP or Gravity.RIGHT -> Point(rect.right.toInt(), rect.top.toInt() - view.height)
                Gravity.BOTTOM -> Point(rect.left.toInt(), rect.bottom.toInt())
                Gravity.BOTTOM or Gravity.LEFT -> Point(rect.left.toInt() - view.width, rect.bottom.toInt())
                Gravity.BOTTOM or Gravity.RIGHT -> Point(rect.right.toInt(), rect.bottom.toInt())
                else -> Point(rect.left.toInt(), rect.top.toInt())
            }
            // The callback gets the mutable point and may adjust it before it is applied as
            // margins.
            overlayConfig.touchCallback?.invoke(point, rect, view)
            val params = view.layoutParams as FrameLayout.LayoutParams
            // Margins are reassigned only when they change. Setting layoutParams requests a new
            // layout, which would run onLayout again without end.
            if (params.leftMargin != point.x || params.topMargin != point.y) {
                params.leftMargin = point.x
                params.topMargin = point.y
                view.layoutParams = params
            }
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            guideRects.clear()
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                //高亮区域的配置保存在子View的tag中
                val overlayConfig = child.getTag(251658240) as? OverlayConfig
                if (overlayConfig != null) {
                    val rect = computeHighlightRect(overlayConfig)
                    guideRects[rect] = overlayConfig
                    positionView(overlayConfig, rect, child)
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPoint = PointF(event.x, event.y)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {//提升或取消，进行点击事件
                    //判断是否为点击
                    touchDownPoint?.let { touchDownPoint ->
                        guideRects.forEach { (rect, layer) ->
                            if (rect.contains(touchDownPoint.x, touchDownPoint.y) && layer.offsetY != -1
                                && layer.onShowCallback != null) {//点击范围为选中区域
                                layer.onShowCallback?.invoke(this@GuideLayout)
                                // Returning true consumes the event, so the click listener, and
                                // with it dismissal, does not run.
                                return true
                            }
                        }
                        // Only the first config with an onHideCallback is notified.
                        guideRects.forEach { (_, layer) ->
                            if (layer.onHideCallback != null) {//其余情况，进行回调
                                layer.onHideCallback?.invoke(this@GuideLayout)
                                return true
                            }
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    touchDownPoint?.let { touchDownPoint ->
                        if (event.x - touchDownPoint.x > touchSlop || event.y - touchDownPoint.y > touchSlop) {//判断是否为移动，若滑动距离大于touchSlop，为移动
                            this.touchDownPoint = null
                        }
                    }
                }
                else -> {
                }
            }
            // The default handling performs the click, which goes to onClick.
            return super.onTouchEvent(event)
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            owner?.let {
                // Reports false to the owner's listener whenever the overlay leaves the window.
                it.dismissListener?.invoke(false)
            }
        }
    }
}
