/*
 * Converts dp to pixels with the system density, rounding by adding 0.5 (4 dp at 2.75 gives 11),
 * and offsets half a height by position steps.
 */
package com.zhpan.indicator.c

import android.content.res.Resources
import com.zhpan.indicator.b.b

object a {
    @JvmStatic
    fun a(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun b(indicatorOptions: b, targetHeight: Float, position: Int): Float {
        return c(targetHeight) + (indicatorOptions.f() + indicatorOptions.l()) * position
    }

    fun c(height: Float): Float {
        return height / 2
    }
}
