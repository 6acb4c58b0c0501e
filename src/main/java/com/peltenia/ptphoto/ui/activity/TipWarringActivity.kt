/*
 * Shows a warning page with a message from the launching Intent. Its button only finishes this
 * activity, returning to the screen below, and back works normally.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTipsWarringBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 警告页Activity
 */
class TipWarringActivity :
    BaseActivity1<MainViewModel, ActivityTipsWarringBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Only this screen closes here, unlike the exit and log-off notices, which end the app.
        setOnclick(mViewBind.o) {
            finish()
        }
        try {
            val msg = intent.getStringExtra(StringDecoder.a("", ""))
            // An empty or absent extra keeps the layout's default text.
            if (!TextUtils.isEmpty(msg)) mViewBind.p?.text = msg
        } catch (_: Exception) { }
    }
}
