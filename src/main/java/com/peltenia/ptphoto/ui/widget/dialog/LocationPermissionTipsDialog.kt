/*
 * Shows a full-screen, non-cancelable location-permission prompt and reports the choice through
 * block, with 1 for confirm and 2 for cancel. Each button then dismisses the dialog. onCreate
 * inflates the binding, sets it as the content, wires the buttons and then applies the window
 * attributes.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.databinding.DialogLocationPermissionTipsBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * block receives only the values 1 or 2, one call per button tap.
 */
class LocationPermissionTipsDialog(
    context: Context,
    val block: (type: Int) -> Unit
) : BaseDialog(context, R.style.BaseDialog) {

    private lateinit var binding: DialogLocationPermissionTipsBinding

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//在键盘弹出对话框上面弹出
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )//全屏，隐藏状态栏
            // Back press and outside taps cannot close it, so the dialog closes only through one
            // of the two buttons.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The attributes object is modified and then assigned back so the window applies the
            // full-screen size.
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    private fun initView() {
        binding.tvConfirm.clickNoRepeat {
            // The callback runs before dismiss, while the dialog is still showing.
            block(1)
            dismiss()
        }
        binding.tvCancel.clickNoRepeat {
            block(2)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLocationPermissionTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initAttr()
    }
}
