/*
 * Gives SitemapNew4Fragment a no-argument action that opens BusLineSearchDestinationActivity. The
 * action does nothing while the fragment has no context, for example when it is detached.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity

internal fun SitemapNew4Fragment.markerClickSearchAction(): () -> Unit = {
    context?.let {
        // 打开搜索页面
        BusLineSearchDestinationActivity.start(it)
    }
}

/** SitemapNew4Fragment 以此名设置站点弹窗的“搜索”动作 */
internal fun MarkerClickSearchAction(fragment: SitemapNew4Fragment) = fragment.markerClickSearchAction()
