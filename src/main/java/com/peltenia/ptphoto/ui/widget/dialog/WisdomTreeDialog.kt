package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.peltenia.ptphoto.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class WisdomTreeDialog : BaseDFragment {

    private var title: String? = null
    private var dismissCallback: (() -> Unit)? = null

    constructor() : super()

    /** 带关闭回调创建 */
    constructor(dismissCallback: () -> Unit) : this() {
        this.dismissCallback = dismissCallback
    }

    fun setDismissCallback(action: () -> Unit) {
        dismissCallback = action
    }

    fun setTitle(title: String?): WisdomTreeDialog {
        this.title = title
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(com.xzy.tqgjz.R.style.dialogAnimation)
        }
        return inflater.inflate(com.xzy.tqgjz.R.layout.dialog_wisdom_tree, container, true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_title)?.text = title

        setOnclickNoRepeat(requireView().findViewById<ImageView>(R.id.img_exit)) {
            when (it) {
                requireView().findViewById<ImageView>(R.id.img_exit) -> {
                    dismiss()
                    dismissCallback?.invoke()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
