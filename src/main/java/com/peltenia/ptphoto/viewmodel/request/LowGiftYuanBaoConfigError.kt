/*
 * Builds the config error callback for a type: it first sets the model's rewardResult to null, so
 * observers receive null, then logs the type and message.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

fun lowGiftYuanBaoConfigError(model: RequestMineViewModel, type: Int): (AppException) -> Unit = {
    model.rewardResult.value = null
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + it.message)
}
