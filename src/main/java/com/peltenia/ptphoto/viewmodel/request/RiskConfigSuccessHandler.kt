/*
 * Success callback for the risk-config request that logs the received RiskConfigBean before
 * passing it to the listener's onSuccess, which is skipped when the listener is null.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean

internal class RiskConfigSuccessHandler(private val riskConfigListener: RequestConfigViewModel.RiskConfigListener?) :
    (RiskConfigBean) -> Unit {
    override fun invoke(bean: RiskConfigBean) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
        riskConfigListener?.onSuccess(bean)
    }
}
