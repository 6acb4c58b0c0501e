/*
 * Called when the permission dialog reports back: toggles the owner's agreement check, then calls
 * onAlipayLogin.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.widget.ImageView

class AlipayLoginPermissionListener(private val dialog: WxLoginDialog, private val imageView: ImageView) : LoginPermissionDialog.OnBackCallback {

    override fun onBack() {
        dialog.changeCheck(imageView)
        dialog.mCallBack.onAlipayLogin()
    }
}
