/*
 * Shows a full-screen permission tips dialog that back presses and outside taps cannot close; the
 * confirm button reports to the ApplyCallback and then closes it, while the cancel button only
 * closes it. onCreate sets the layout first, then initAttr sizes the window, initView wires the
 * buttons and smoothScreen pads the content view. The layout has to be in place before initView
 * and smoothScreen, because both look up views in it.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**

 * description ：权限申请tips
 */
class PermissionApplyDialog(
    context: Context,
    private val mApplyInterface: ApplyCallback
) : BaseDialog(context, R.style.BaseDialog) {

    /**
     * With cancelling turned off, the two buttons are the user's way to close the dialog. The
     * forced window!! throws if the dialog has no window.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The attributes are edited and then set back on the window, so the MATCH_PARENT width and
        // height take effect.
        val params: WindowManager.LayoutParams = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.setAttributes(params)
    }

    private fun initView() {
        val cancel = findViewById<TextView>(R.id.bt_cancel)
        val confirm = findViewById<TextView>(R.id.bt_true)
        // onConfirm runs before dismiss, so the callback runs while the dialog is still showing.
        setOnclickNoRepeat(confirm) {
            mApplyInterface.onConfirm()
            dismiss()
        }
        setOnclickNoRepeat(cancel) {
            dismiss()
        }
    }

    private fun smoothScreen() {
        // This is skipped on Lollipop (API 21) and earlier, because the check is strictly greater
        // than.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            (findViewById<View>(android.R.id.content) as ViewGroup).run {
                var resourceId = this@PermissionApplyDialog.context.resources.getIdentifier(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                // The top padding is the dimension found by getIdentifier, which keeps content
                // clear of the area the flags below let the window draw over.
                // getDimensionPixelSize throws if the lookup returned 0.
                setPadding(0, this@PermissionApplyDialog.context.resources.getDimensionPixelSize(resourceId), 0, 0)
            }
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permission_apply)

        initAttr()
        initView()
        smoothScreen()
    }

    interface ApplyCallback {
        fun onConfirm()
    }
}
