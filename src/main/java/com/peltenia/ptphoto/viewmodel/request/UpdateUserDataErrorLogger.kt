/*
 * Error callback for a failed request: it first shows the exception's message to the user through
 * MessageNotifier, then logs it at info level.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import shared.ui.message.MessageNotifier
import me.hgj.jetpackmvvm.network.AppException

object UpdateUserDataErrorLogger : Function1<AppException, Unit> {
    override fun invoke(e: AppException) {
        MessageNotifier.show(e.message)
        // If e.message is null, string concatenation appends the text "null".
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
    }
}
