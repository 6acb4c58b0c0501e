/*
 * Handles a failed ali account bind on RequestUserInfoModel. It toasts the exception message, or a
 * decoded fallback text when the message is empty, and then logs the message.
 */
package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.AppException

/**
 * 绑定ali帐号失败
 */
fun RequestUserInfoModel.addAliAccountError(e: AppException) {
    ToastUtils.showShort(if (!TextUtils.isEmpty(e.message)) e.message else StringDecoder.decode("", ""))
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
}
