/*
 * Waits about one second on the IO dispatcher, then dismisses the fragment's loading dialog back
 * in the caller's coroutine context.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PoiResultRefresher(private val fragment: SitemapNew5Fragment) {
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            delay(1000L)
        }
        fragment.dismissLoadingDialog()
    }
}
