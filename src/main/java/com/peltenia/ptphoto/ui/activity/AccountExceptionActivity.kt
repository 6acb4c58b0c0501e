/*
 * Shows a screen for an account in an unexpected state and offers two ways out of it. On start it
 * reads a stored string token, logs an analytics event and calls checkParams on its own
 * RequestUserInfoModel, choosing 28 when the token is present and 27 when it is not. Both buttons
 * run the same sequence of calls: they write four boolean flags, remove six stored keys and clear
 * ValueCache. The exit button then shuts down the whole app, while the logout button only finishes
 * this activity.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.databinding.ActivityAccountExceptionBinding
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

//账号奇怪时的处理
class AccountExceptionActivity : BaseActivity1<MainViewModel, ActivityAccountExceptionBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        val token = MmkvStore2.getString(StringDecoder.decode("", ""))
        // TextUtils.isEmpty treats null and an empty string alike, so a missing token takes the
        // else branch.
        if (!TextUtils.isEmpty(token)) {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            requestModel.checkParams(28)
        } else {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            requestModel.checkParams(27)
        }

        setOnclick(mViewBind.exitButton) {
            /**
             * 退出登录
             */
            try {
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                MmkvStore2.remove(StringDecoder.decode("", ""))
                MmkvStore2.remove(StringDecoder.decode("", ""))
                MmkvStore2.remove(StringDecoder.decode("", ""))
                MmkvStore2.remove(StringDecoder.decode("", ""))
                MmkvStore2.remove(StringDecoder.decode("", ""))
                MmkvStore2.remove(StringDecoder.decode("", ""))
                ValueCache.clearValues()
            } catch (t:Throwable) {

            }
            AppUtils.exitApp()
        }

        setOnclick(mViewBind.logoutButton) {
            /**
             * 退出登录
             */
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            MmkvStore2.remove(StringDecoder.decode("", ""))
            MmkvStore2.remove(StringDecoder.decode("", ""))
            MmkvStore2.remove(StringDecoder.decode("", ""))
            MmkvStore2.remove(StringDecoder.decode("", ""))
            MmkvStore2.remove(StringDecoder.decode("", ""))
            MmkvStore2.remove(StringDecoder.decode("", ""))
            ValueCache.clearValues()
            // This closes only this activity, and the process keeps running, unlike the exit
            // button.
            finish()
        }
    }

    /**
     * The initializer runs when the activity object is constructed, before initView is called, so
     * it is ready despite being declared below. It is a plain instance rather than one obtained
     * from a ViewModelProvider.
     */
    private val requestModel = RequestUserInfoModel()
}
