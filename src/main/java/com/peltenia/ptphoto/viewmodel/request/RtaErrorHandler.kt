/*
 * Error callback for the RTA request that works like the risk-config error handler: it logs the
 * exception message, then passes it to onFailed of an optional RtaListener.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal class RtaErrorHandler(private val rtaListener: RequestConfigViewModel.RtaListener?) : (AppException) -> Unit{
    override fun invoke(exception: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + exception.message)
        rtaListener?.onFailed(exception.message)
    }

}
