/*
 * Error callback for adding a reward: logs the failure message at info level and changes no state.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

val addLowGiftYuanBaoRewardError: (AppException) -> Unit = {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
}
