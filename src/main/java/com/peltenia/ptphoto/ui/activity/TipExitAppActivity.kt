/*
 * Shows a full-screen notice that the user can leave only by exiting the whole app. On creation it
 * writes several boolean and flag entries to MmkvStore2 and clears ValueCache. It swallows any
 * Throwable, so a storage failure never blocks the screen. It then wires the button to exit the
 * app and shows a message taken from the launching Intent. onNewIntent repeats the message lookup,
 * so a later Intent sent to this running instance updates the text, and back presses do nothing.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityTipsExitAppBinding
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

class TipExitAppActivity :
    BaseActivity1<MainViewModel, ActivityTipsExitAppBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // 写入本地标记并清空缓存值
        try {
            // Each write runs in order inside one try block, so an exception in any of them skips
            // the remaining writes and the ValueCache clear.
            com.peltenia.ptphoto.app.util.MmkvStore2.putBoolean(StringDecoder.a("", ""), false)
            com.peltenia.ptphoto.app.util.MmkvStore2.putBoolean(StringDecoder.a("", ""), true)
            com.peltenia.ptphoto.app.util.MmkvStore2.putBoolean(StringDecoder.a("", ""), false)
            com.peltenia.ptphoto.app.util.MmkvStore2.putBoolean(StringDecoder.a("", ""), false)
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.MmkvStore2.putFlag(StringDecoder.a("", ""))
            com.peltenia.ptphoto.app.util.ValueCache.clearValues()
        } catch (t: Throwable) { }
        // The button ends the whole app rather than just this screen; it is the only way out,
        // since back presses are ignored.
        setOnclick(mViewBind.o) {
            AppUtils.exitApp()
        }
        try {
            // 读取 Intent 附带的提示文本
            val msg = intent.getStringExtra(StringDecoder.a("", ""))
            // A missing or empty extra keeps the layout's default text; p is nullable in the
            // binding, so the assignment is skipped when it is absent.
            if (!TextUtils.isEmpty(msg)) mViewBind.p?.text = msg
        } catch (_: Exception) { }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // The new Intent is read from the parameter because the activity's intent property
            // still holds the original one.
            val msg = intent?.getStringExtra(StringDecoder.a("", ""))
            if (!TextUtils.isEmpty(msg)) mViewBind.p?.text = msg
        } catch (_: Exception) { }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //禁用返回键
    }
}
