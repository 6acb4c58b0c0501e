/*
 * Turns a successful desk-widget config response into a listener callback. When invoked with the
 * DeskWidgetConfigBean, it logs the response through its string form and then hands it to
 * onSuccess.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean

internal class DeskWidgetConfigOnSuccess(
    private val deskWidgetConfigListener: RequestConfigViewModel.DeskWidgetConfigListener
) : Function1<DeskWidgetConfigBean, Unit> {
    override fun invoke(resp: DeskWidgetConfigBean) {
        // Logging comes before the callback, so the response is recorded even if onSuccess throws.
        LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$resp")
        deskWidgetConfigListener.onSuccess(resp)
    }
}
