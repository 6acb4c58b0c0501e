/*
 * Handles a failed ali account status query by only logging the message; nothing is posted, so
 * observers get no update.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

/**
 *@param e AppException
 */
fun RequestUserInfoModel.aliAccountStatusError(e: AppException) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
}
