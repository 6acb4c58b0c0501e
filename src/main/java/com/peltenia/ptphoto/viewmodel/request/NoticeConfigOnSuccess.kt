/*
 * Success handler for the notice config request that logs the NoticeConfigResp and then passes it
 * to an optional listener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp

internal class NoticeConfigOnSuccess(
    private val noticeConfigListener: RequestConfigViewModel.NoticeConfigListener?
) : Function1<NoticeConfigResp, Unit> {
    override fun invoke(resp: NoticeConfigResp) {
        LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${resp}")
        // The safe call means a null listener makes this a log-only handler.
        noticeConfigListener?.onSuccess(resp)
    }
}
