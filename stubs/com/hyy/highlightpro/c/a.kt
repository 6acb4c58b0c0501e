// Stand-in for HighlightPro's obfuscated size helper (not served): b(dp) and c(dp) convert dp to pixels with the
// system density.
package com.hyy.highlightpro.c

import android.content.res.Resources

object a {
    fun b(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun c(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
