/*
 * Function object that opens BusLineSearchDestinationActivity from the fragment's context, and
 * does nothing when the fragment has no context.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

// 显示选择终点站
class ShowSearchDestinationAction(private val fragment: SitemapNewFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            BusLineSearchDestinationActivity.start(it)
        }
    }
}
