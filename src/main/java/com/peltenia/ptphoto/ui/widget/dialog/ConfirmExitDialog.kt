/*
 * A full-screen exit confirmation that cannot be cancelled. Confirm runs the block passed in and
 * then closes the dialog; cancel only closes it. Back presses and outside touches do nothing.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.databinding.DialogConfirmExitBinding

/**
 * 退出确认Dialog
 */
class ConfirmExitDialog(val activity: Activity,val block: () -> Unit) : BaseDialog(activity, R.style.BaseDialog) {
    private lateinit var binding: DialogConfirmExitBinding

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        // Every window call is null-safe, so a missing window skips these settings instead of
        // throwing.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        // Layout flags are added only on API levels above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Adds nothing; it only calls the parent's dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogConfirmExitBinding.inflate(layoutInflater)
        // A window feature has to be requested before setContentView, or the call fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        initAttr()
        binding.tvConfirm.setOnClickListener {
            block.invoke()
            dismiss()
        }
        binding. tvCancel.setOnClickListener {
          dismiss()
        }
    }
}
