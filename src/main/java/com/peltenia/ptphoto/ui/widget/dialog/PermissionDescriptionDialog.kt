/*
 * Shows a full-screen dialog that lists permission descriptions: typeList, a list of integer type
 * codes, is passed to a PermissionDescriptionAdapter on the RecyclerView with id rv. onCreate
 * removes the title, sets the layout, applies the window settings through initAttr and then
 * attaches the adapter. Back presses close the dialog, but outside taps do not.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.adapter.PermissionDescriptionAdapter
import java.util.ArrayList

/**

 * description ：权限申请tips
 */
class PermissionDescriptionDialog(
    val activity: Context,
    val typeList: ArrayList<Int>,
) : BaseDialog(activity, R.style.BaseDialog) {


    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        /**
         * Type code 1, which its comment marks as location.
         */
        const val PERMISSION_TYPE_LOCATE = 1//定位
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // Every window access here is null-safe, so a dialog without a window skips this setup
        // instead of throwing.
        val window = window
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
        // Above API 21, these flags let the window lay out over the full screen and past its
        // limits.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before setContentView, because the framework rejects
        // it once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission_description)

        initAttr()
        // Any exception from the lookup or from building the adapter is printed and swallowed, so
        // the dialog stays open with an empty list.
        try {
            findViewById<RecyclerView>(R.id.rv)
                .adapter = PermissionDescriptionAdapter(typeList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
