/*
 * Turns a failed desk-widget config request into a listener callback. When invoked with the
 * AppException, it passes the message to onFailed and then logs it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal class DeskWidgetConfigOnFailure(
    private val deskWidgetConfigListener: RequestConfigViewModel.DeskWidgetConfigListener
) : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        // The listener hears first. The message may be null and is forwarded as is.
        deskWidgetConfigListener.onFailed(e.message)
        LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${e.message}")
    }
}
