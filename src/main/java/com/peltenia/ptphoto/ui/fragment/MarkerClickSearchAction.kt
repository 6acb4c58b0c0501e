package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

internal fun SitemapNew4Fragment.markerClickSearchAction(): () -> Unit = {
    context?.let {
        // 打开搜索页面
        BusLineSearchDestinationActivity.start(it)
    }
}
