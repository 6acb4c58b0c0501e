/*
 * A stateless failure callback that logs each AppException's message at info level after a decoded
 * prefix and changes nothing else.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal object MineWithdrawConfigFailure : (AppException) -> Unit {
    override fun invoke(e: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)

    }


}
