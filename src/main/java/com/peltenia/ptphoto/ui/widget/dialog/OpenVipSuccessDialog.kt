/*
 * Shows a full-screen notice after a VIP purchase. It ignores back presses and outside touches,
 * and both the confirm layout and the close icon only dismiss it, reporting nothing to the caller.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.hjq.shape.layout.ShapeLinearLayout
import com.xzy.tqgjz.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class OpenVipSuccessDialog(activity: Activity) :
    BaseDialog(
        activity,
        R.style.BaseDialog
    ) {

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val dialogWindow: Window = window!!
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialogWindow.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With cancelling disabled, btn_true and dialog_close are the only ways to close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
    }

    private fun initView() {
        val btnTrue: ShapeLinearLayout = findViewById(R.id.btn_true)
        val dialogClose: ImageView = findViewById(R.id.dialog_close)
        // Both handlers just dismiss, so nothing distinguishes a confirm from a close.
        setOnclickNoRepeat(btnTrue) {
            dismiss()
        }
        setOnclickNoRepeat(dialogClose) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated before initAttr and initView, because findViewById in initView
        // needs these views to exist.
        setContentView(R.layout.dialog_open_vip_success)
        initAttr()
        initView()
    }
}
