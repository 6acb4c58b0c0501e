/*
 * Opens BusLineSearchDestinationActivity when invoked, and does nothing if the fragment has no
 * context.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

class MarkerClickAction(private val fragment: SitemapNew5Fragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            BusLineSearchDestinationActivity.Companion.start(it)
        }
    }
}
