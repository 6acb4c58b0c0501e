/*
 * Shows a full-screen, non-cancelable dialog with confirm and close buttons and two links that
 * open WebActivity. show passes 22 to checkParams, confirm passes 23 and calls onBack, and close
 * passes 24 and dismisses without calling onBack. onCreate sets the layout, applies the window
 * attributes, wires the clicks, adds top padding to the content and tracks an event.
 * initViewAndData must run after setContentView, or its findViewById calls return null.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class LoginPermissionDialog(context: Context, val onBack: OnBackCallback) :
    BaseDialog(context, R.style.BaseDialog) {
    /**
     * The context must be an Activity, or this cast throws ClassCastException when the dialog is
     * constructed. It is used to start WebActivity.
     */
    private val mActivity = context as Activity
    private val reports: MutableMap<String, String> = HashMap()
    /**
     * A separate instance for each dialog; it receives code 22 on show, 23 on confirm and 24 on
     * close.
     */
    private val requestUserInfoModel: RequestUserInfoModel = RequestUserInfoModel()

    /**
     * Called only from the confirm button, never from close.
     */
    interface OnBackCallback {
        fun onBack()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//在键盘弹出对话框上面弹出
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏，隐藏状态栏
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    private fun initViewAndData() {
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvPrivacyPolicy = findViewById<TextView>(R.id.tv_privacy_policy)
        val tvUserAgreement = findViewById<TextView>(R.id.tv_user_agreement)
        // The close path dismisses without notifying onBack, so the caller learns nothing from a
        // close.
        setOnclickNoRepeat(ivClose) {
            requestUserInfoModel.checkParams(24)
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            dismiss()
        }

        setOnclickNoRepeat(tvPrivacyPolicy) {
            LogUtils.i(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            SoundManager.playSound(4)
            // Each link builds an Intent with two StringDecoder extras and starts WebActivity from
            // mActivity; the dialog stays open behind it.
            val intent = Intent(mActivity, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            mActivity.startActivity(intent)
        }

        setOnclickNoRepeat(tvUserAgreement) {
            SoundManager.playSound(4)
            val intent = Intent(mActivity, WebActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            intent.putExtra(StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))
            mActivity.startActivity(intent)
        }
        setOnclickNoRepeat(tvConfirm) {
            requestUserInfoModel.checkParams(23)
            SoundManager.playSound(4)
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            // onBack runs before dismiss, so the callback sees the dialog still showing.
            onBack.onBack()
            dismiss()
        }
    }

    private fun smoothScreen() {
        // The padding and layout flags are applied only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val content =
                findViewById<View>(android.R.id.content) ?: throw NullPointerException(StringDecoder.decode("", ""))
            val resourceName = StringDecoder.decode("", "")
            val resourceType =
                StringDecoder.decode("", "")
            // getIdentifier returns 0 when no resource matches, and getDimensionPixelSize(0) then
            // throws Resources.NotFoundException.
            val resId: Int = context.resources.getIdentifier(
                resourceName, resourceType,
                StringDecoder.decode("", "")
            )
            (content as ViewGroup).setPadding(
                0, context.resources
                    .getDimensionPixelSize(resId), 0, 0
            )
            val window = window
            // These flags let the window extend under the system bars, and the top padding above
            // keeps the content below them.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_login_permission)
        initAttr()
        initViewAndData()
        smoothScreen()
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
    }

    override fun show() {
        // Runs before super.show, so code 22 is recorded on every show call, including repeated
        // ones.
        requestUserInfoModel.checkParams(22)
        super.show()
    }
}
