/*
 * A transparent dialog that shows the given layout. requireNotNull throws if the context is null.
 * showLoading and dismissLoading check isShowing first, so repeated calls do nothing extra, and
 * hideLoading and reset just dismiss.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.xzy.tqgjz.R

/**
 * 居中的加载提示，内容为给定的布局
 */
class LoadingDialog2(context: Context?, private val layoutId: Int, val max: Int) :
    Dialog(requireNotNull(context), R.style.BaseDialogTransparent) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        setCanceledOnTouchOutside(false)
    }

    fun showLoading() {
        if (!isShowing) show()
    }

    fun dismissLoading() {
        if (isShowing) dismiss()
    }

    fun hideLoading() = dismissLoading()

    fun reset() = dismissLoading()
}
