/*
 * Forwards the confirmation of a LoginPermissionDialog to WxLoginFullScreenDialog: it ticks the
 * dialog's agreement checkbox and then starts WeChat login.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.widget.ImageView

class WechatPermissionListener(private val dialog: WxLoginFullScreenDialog, private val view: ImageView) : LoginPermissionDialog.OnBackCallback {
    override fun onBack() {
        dialog.changeCheck(view)
        dialog.mCallBack.onWechatLogin()
    }

}
