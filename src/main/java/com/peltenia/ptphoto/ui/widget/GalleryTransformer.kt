/*
 * Scales and fades ViewPager2 pages according to their offset from the current page, so
 * neighbouring pages appear smaller beside it.
 */
package com.peltenia.ptphoto.ui.widget

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * @Description 画廊效果的ViewPager2页面变换
 */
class GalleryTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Pages beyond one page width get fixed minimum alpha and scale.
        if (position < -1f || position > 1f) {
            page.alpha = 0.7f
            page.scaleX = 0.8f
            page.scaleY = 0.8f
        } else {
            if (position <= 0f) {
                page.alpha = (1 + position) * 0.7f + 0.7f
            } else {
                page.alpha = (1 - position) * 0.7f + 0.7f
            }
            // Scale shrinks linearly with distance but is floored at 0.8, e.g. position 0.1 gives
            // 0.9 while 0.5 gives 0.8.
            val scale = max(0.8f, 1 - abs(position))
            page.scaleX = scale
            page.scaleY = scale
        }
    }
}
