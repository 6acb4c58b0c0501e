/*
 * A contact dialog that shows a QQ row and a WeChat row from the two strings given to it, using
 * data binding. A row is hidden when its string is empty or only whitespace. Each copy button puts
 * its raw string on the clipboard and shows a toast.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.StringUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.databinding.DialogCustomServiceBinding

/**
 * 客服联系方式Dialog
 */
class CustomServiceDialog(context: Context, var wxContact: String, var qqContact: String) :
    BaseDialog(context, R.style.BaseDialogTransparent) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCustomServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passes the values into the binding's layout variables so the bound views display them.
        binding.setQqContact(qqContact)
        binding.setWxContact(wxContact)

        // Blank or whitespace-only contacts hide their row completely instead of showing an empty
        // row.
        binding.layoutQq.visibility = if (StringUtils.isTrimEmpty(qqContact)) View.GONE else View.VISIBLE
        binding.layoutWx.visibility = if (StringUtils.isTrimEmpty(wxContact)) View.GONE else View.VISIBLE
        binding.tvCopyQq.setOnClickListener {
            // Copies the string exactly as given, without trimming.
            ClipboardUtils.copyText(qqContact)
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }

        binding.tvCopyWx.setOnClickListener {
            ClipboardUtils.copyText(wxContact)
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }

        binding.ivClose.setOnClickListener {

            // The only way to close the dialog from its own layout.
            dismiss()
        }

    }
}
