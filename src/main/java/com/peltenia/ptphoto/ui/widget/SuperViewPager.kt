/*
 * A RelativeLayout that inflates viewpager_video and wraps the ViewPager2 found in it, so that
 * several pages can be visible side by side. Setting visibleItem or edgeRatio triggers
 * refreshLayout. That method narrows the pager and centres it, and clipChildren = false lets the
 * neighbouring pages draw outside its bounds. Touches on the outer layout are forwarded to the
 * pager's inner child, so a swipe in the side area also scrolls the pages.
 */
package com.peltenia.ptphoto.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xzy.tqgjz.R

class SuperViewPager : RelativeLayout {

    /**
     * Lazy, so the lookup runs on first access, after a constructor has already inflated the
     * layout.
     */
    val mViewPager: ViewPager2 by lazy {
        findViewById<ViewPager2>(R.id.videoRecommedViewPager).apply {
            // 去掉viewpager滑动到边缘时的光晕
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        }
    }
    /**
     * 直接暴露可见的item数，如果是偶数，给设定成上一个奇数
     */
    var visibleItem = 1
        set(value) {
            // Even values drop to the odd number below them: 4 becomes 3 and 2 becomes 1. This
            // keeps the current page centred with equal neighbours on each side.
            field = if (value % 2 == 0) value - 1 else value
            refreshLayout()
        }
    /**
     * 边缘比例
     */
    var edgeRatio = 0.3
        set(value) {
            field = value
            refreshLayout()
        }

    private fun refreshLayout() {
        // Posted so that the layout's width is measured before it is used.
        mViewPager.post {
            mViewPager.offscreenPageLimit = visibleItem
            // 计算出要设置的宽
            val expectW = if (visibleItem == 1) {
                width
            } else {
                (width / (visibleItem - 2 + edgeRatio)).toInt()
            }
            val lpRlt = LayoutParams(
                expectW,
                LayoutParams.MATCH_PARENT
            )
            // Centres the narrowed pager inside this layout.
            gravity = Gravity.CENTER
            mViewPager.layoutParams = LayoutParams(lpRlt)
        }
    }


    constructor(context: Context?) : super(context) {
        // Without this, the neighbouring pages outside the pager's narrowed bounds would be
        // clipped.
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.viewpager_video, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.viewpager_video, this, true)
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.viewpager_video, this, true)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Passes the event to the pager's first child, so the pager's own scrolling logic handles
        // it.
        return mViewPager.getChildAt(0).onTouchEvent(event)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mViewPager.adapter = adapter
    }

    fun setPageTransformer(transformer: ViewPager2.PageTransformer) {
        mViewPager.setPageTransformer(transformer)
    }
}
