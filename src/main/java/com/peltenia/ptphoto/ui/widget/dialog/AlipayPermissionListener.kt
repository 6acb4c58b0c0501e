/*
 * Forwards the confirmation of a LoginPermissionDialog to WxLoginFullScreenDialog: it ticks the
 * dialog's agreement checkbox and then starts Alipay login.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.widget.ImageView

class AlipayPermissionListener(private var dialog: WxLoginFullScreenDialog, private var iv: ImageView) : LoginPermissionDialog.OnBackCallback {
    override fun onBack() {
        dialog.changeCheck(iv)
        dialog.mCallBack.onAlipayLogin()
    }
}
