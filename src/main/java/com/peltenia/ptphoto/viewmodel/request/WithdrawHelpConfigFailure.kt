/*
 * Failure handler for the withdraw help config request; as a stateless singleton it only logs the
 * exception message.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

/**
 * 获取提现帮助配置
 */
private object WithdrawHelpConfigFailure : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","")+e.message)
    }
}
