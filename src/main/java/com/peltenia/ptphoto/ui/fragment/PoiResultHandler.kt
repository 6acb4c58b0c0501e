/*
 * Waits one second on Dispatchers.Default, then dismisses the fragment's loading dialog back on
 * the caller's dispatcher.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SitemapNew4Fragment.PoiResultHandler() {
    withContext(Dispatchers.Default) {
        PoiResultDelayAction()
    }
    dismissLoadingDialog()
}
