/*
 * Shows a full-screen dialog with one text field and a confirm button. Pressing the button hashes
 * the entered text with MD5, compares it with a decoded expected value, reports the boolean
 * outcome to ResultCallback and then closes the dialog. onCreate sets the content view first, so
 * initViewAndData can find its views.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.elvetor.ad.utils.MD5Util
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class OpenAboutMySettingDialog(context: Context, callback: ResultCallback) :
    BaseDialog(
        context,
        R.style.BaseDialog
    ) {

    /**
     * Receives one true or false per confirm click. It is a public var, so the caller can swap it
     * after construction.
     */
    var callback: ResultCallback = callback

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val dialogWindow: Window = window!!
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialogWindow.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(true)
        // Back and outside touches close the dialog without calling the callback, so a caller
        // waiting for a result gets nothing on that path.
        setCanceledOnTouchOutside(true)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // The layout-in-screen and no-limits flags are added only above API 21, letting the
        // content extend under the system bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val btnTrue: Button = findViewById(R.id.btn_true)
        val editNumber: EditText = findViewById(R.id.edit_number)

        // Both outcomes end in dismiss, so a wrong code closes the dialog instead of letting the
        // user retry in place.
        setOnclickNoRepeat(btnTrue) {
            // The entered code is accepted when its MD5 matches the expected hash
            if (MD5Util.getMD5(editNumber.text.toString()) == StringDecoder.decode("", "")){
                callback.onResult(true)
            }else{
                callback.onResult(false)
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires requestWindowFeature before setContentView and throws otherwise, so
        // these two calls must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_about_my_setting)
        initAttr()
        initViewAndData()
    }

    interface ResultCallback{
        fun onResult(result: Boolean)
    }
}
