/*
 * Success callback for the RTA request that logs the received RtaBean in its string form, then
 * passes the same bean to the optional listener's onSuccess.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.RtaBean

internal class RtaSuccessHandler(private val rtaListener: RequestConfigViewModel.RtaListener?) :
    (RtaBean) -> Unit {

    override fun invoke(bean: RtaBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
        rtaListener?.onSuccess(bean)
    }
}
