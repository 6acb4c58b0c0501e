package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder
import shared.ui.message.MessageNotifier
import me.hgj.jetpackmvvm.network.AppException

object UpdateUserDataErrorLogger : Function1<AppException, Unit> {
    override fun invoke(it: AppException) {
        MessageNotifier.show(it.message)
        p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
    }
}
