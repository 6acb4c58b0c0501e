/*
 * A full-screen quit confirmation dialog that cannot be cancelled from outside. It picks its
 * layout and description text from stored preference values. onCreate sets the content view first,
 * then initAttr sizes the window and initViewAndData binds views by id, so neither helper can run
 * before setContentView. The close button only dismisses, while cancel and quit first notify
 * QuitConfirmCallback through close() or onQuit(). show marks the application's homePress before
 * display, and onKeyDown swallows a first back press and only logs it.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.HomePress
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * describe 退出词条
 */
class QuitConfirmDialog(mContext: Context, private val mCallBack: QuitConfirmCallback) :
    BaseDialog(mContext, R.style.BaseDialog) {
    /**
     * Called from onCreate after setContentView; window!! throws if the dialog has no window.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            //  隐藏状态栏 , 防止一些模拟器画面无法全屏
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // These are the dialog's own setters, so touches outside never dismiss it and only the
            // buttons close it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The attributes object is written back so the MATCH_PARENT size takes effect.
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
            // 允许窗口布局延伸到整个屏幕
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Runs only above API 21, so on LOLLIPOP itself the window stays inside the system
                // insets.
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    /**
     * 初始化View
     */
    private fun initViewAndData() {
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvQuit = findViewById<ShapeLinearLayout>(R.id.tv_quit)
        val tvCancel = findViewById<ShapeLinearLayout>(R.id.tv_cancel)
        val tvShowDesc = findViewById<TextView>(R.id.tv_show_desc)
        val icon_open_vip_no_automatic_top = findViewById<ImageView>(R.id.icon_open_vip_no_automatic_top)

        // Two stored flags choose one of three texts: first flag false gives the first text, first
        // true with second false gives the second, and both true give the third.
        val firstEnabled = MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)
        if (!firstEnabled) {
            tvShowDesc.setText(StringDecoder.decode("", ""))
        } else {
            val secondEnabled = MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)
            if (!secondEnabled) {
                tvShowDesc.setText(StringDecoder.decode("", ""))
            } else {
                tvShowDesc.setText(StringDecoder.decode("", ""))
            }
        }


        // Close plays sound 4 and dismisses without calling the callback.
        setOnclickNoRepeat(ivClose) {
            SoundManager.playSound(4)
            dismiss()
        }
        // Cancel logs an event, then calls close() before the sound and the dismissal.
        setOnclickNoRepeat(tvCancel) {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            mCallBack?.close()
            SoundManager.playSound(4)
            dismiss()
        }
        // Quit hands control to onQuit() and then dismisses; the dialog does not quit anything
        // itself.
        setOnclickNoRepeat(tvQuit) {
            mCallBack?.onQuit()
            SoundManager.playSound(4)
            dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The full layout is used only when canUseFeature() holds and the stored int equals 1; a
        // missing value defaults to 1.
        if (AppConstants.canUseFeature()
            && MmkvStore2
                .getInt(StringDecoder.decode("", ""), 1) == 1
        ) {
            setContentView(R.layout.dialog_quit_confirm)
        } else {
            setContentView(R.layout.dialog_quit_confirm_no_from)
        }
        initAttr()
        initViewAndData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The first back press is consumed (returns true) and only logged, so the dialog stays
        // open; repeats while the key is held fall through to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun show() {
        // homePress is set before super.show so it already names this dialog when the dialog
        // appears.
        YoYoApplication.instance.homePress = HomePress.answer_exit_dialog
        super.show()
    }

    interface QuitConfirmCallback {
        fun onQuit()
        fun close()
    }
}
