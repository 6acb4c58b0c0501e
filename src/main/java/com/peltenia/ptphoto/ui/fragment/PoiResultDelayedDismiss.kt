/*
 * Waits 1000 ms on Dispatchers.Default, then closes the fragment's loading dialog back on the
 * caller's dispatcher.
 */
package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 搜索结果后1000ms关闭加载中
internal suspend fun SitemapNewFragment.dismissLoadingAfterDelay() {
    withContext(Dispatchers.Default) { delay(1000) }
    dismissLoadingDialog()
}
