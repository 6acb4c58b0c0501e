/*
 * Success handler for the resident notice config request. It logs the ResidentNoticeConfigBean and
 * then hands it to a required listener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean

internal class ResidentNoticeOnSuccess(
    private val noticeConfigListener: RequestConfigViewModel.ResidentNoticeListener
) : Function1<ResidentNoticeConfigBean, Unit> {
    override fun invoke(resp: ResidentNoticeConfigBean) {
        LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}$resp")
        // Called after logging, so a throwing onSuccess still leaves the response in the log.
        noticeConfigListener.onSuccess(resp)
    }
}
