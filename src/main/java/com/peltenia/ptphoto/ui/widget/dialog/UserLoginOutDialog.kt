/*
 * A full-screen dialog, not cancellable from outside, that lets the user continue or exit the app.
 * onCreate sets the layout, then runs initAttr, initView and smoothScreen in that order, since the
 * view lookups need the content view. Close only dismisses, and continue calls onContinue() before
 * dismissing. Exit clears MmkvStore2 and ValueCache, plays a sound and calls AppUtils.exitApp.
 * smoothScreen gives the content area a top padding taken from a dimension resource looked up by
 * name.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.util.ValueCache

class UserLoginOutDialog(mContext: Context, private val onBack: LoginOutCallback) :
    BaseDialog(mContext, R.style.BaseDialog) {
    /**
     * Called after setContentView; window!! throws if no window exists.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // The back key and outside touches do not cancel it, so only the three controls close
            // it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Written back so the full-screen size applies.
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        //取消按钮
        val ivClose = findViewById<ImageView>(R.id.img_close)

        //同意并继续
        val tvContinueAnswer = findViewById<ShapeTextView>(R.id.tv_continue_answer)

        //退出应用
        val tvExitApp = findViewById<TextView>(R.id.tv_exit_app)

        //添加下划线
        tvExitApp.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Dismisses without notifying onBack.
        ivClose.setOnClickListener {
            SoundManager.playSound(4)
            dismiss()
        }

        tvContinueAnswer.setOnClickListener {
            // The callback runs before the sound and the dismissal.
            onBack?.onContinue()

            SoundManager.playSound(4)
            dismiss()
        }

        tvExitApp.setOnClickListener {
            // Any throwable from the cleanup skips the remaining cleanup steps, but exitApp below
            // still runs.
            try {
                MmkvStore2.clear()
                ValueCache.clearValues()
                SoundManager.playSound(4)
            } catch (e: Throwable) {
            }
            AppUtils.exitApp()
        }

    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, whose findViewById calls need the inflated layout.
        setContentView(R.layout.dialog_login_out)
        initAttr()
        initView()
        // Runs last so its window flags add to those set in initAttr.
        smoothScreen()
    }

    private fun smoothScreen(){
        // Padding and flags are applied only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //按资源尺寸设置内容区域顶部内边距
            (findViewById<View>(android.R.id.content) as ViewGroup).setPadding(
                0,
                context.resources.getDimensionPixelSize(
                    context.resources
                        .getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                ),
                0,
                0
            )
            // These flags let the window extend under the system bars, and the top padding above
            // keeps the content clear of them.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Only a continue event is reported; exit is handled inside the dialog.
     */
    interface LoginOutCallback {
        fun onContinue()
    }
}
