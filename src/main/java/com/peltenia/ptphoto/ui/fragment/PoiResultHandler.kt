package com.peltenia.ptphoto.ui.fragment

import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

internal suspend fun SitemapNew4Fragment.PoiResultHandler() {
    withContext(w0.b()) {
        PoiResultDelayAction()
    }
    dismissLoadingDialog()
}
