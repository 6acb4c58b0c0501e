package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

internal object RequestMineViewModelRequestMineWithdrawConfig3 : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + p1.message)

    }


}
