/*
 * Shows an account-cancellation notice whose only action exits the app, with back presses ignored.
 * Unlike the exit notice, initView does not read the launching Intent, so the message text changes
 * only when a later Intent reaches onNewIntent.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTipsLogOffBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 账号注销Activity
 */
class TipLogOffActivity :
    BaseActivity1<MainViewModel, ActivityTipsLogOffBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Exiting the app is the sole way out, because onBackPressed is overridden to do nothing.
        setOnclick(mViewBind.o) {
            AppUtils.exitApp()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            val msg = intent?.getStringExtra(StringDecoder.a("", ""))
            // A missing or empty extra leaves the current text unchanged, and any exception while
            // reading it is ignored.
            if (!TextUtils.isEmpty(msg)) mViewBind.p?.text = msg
        } catch (_: Exception) { }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //禁用返回键
    }
}
