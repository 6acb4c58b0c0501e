/*
 * Handles the result of the visitor login started when the splash screen's login dialog is closed.
 * On success it logs and hands off to `loadConfigAndEnter`. On failure it shows a toast and
 * reopens the login dialog. Both paths clear `loggingIn` so that another attempt can start.
 */
package com.peltenia.ptphoto.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel

class LoginResultCallback(private val activity: SplashActivity) : RequestLoginViewModel.LoginListener {
    override fun onSuccess(vo: UserInfoVo22?) {
        LogUtils.i(activity.logTag, StringDecoder.decode("", ""))
        activity.loadConfigAndEnter()
        activity.loggingIn = false
    }

    override fun onFailed(msg: String) {
        activity.loggingIn = false
        LogUtils.i(activity.logTag, StringDecoder.decode("", ""))
        ToastUtils.showShort(StringDecoder.decode("", ""))
        activity.showWxLogin()
    }
}
