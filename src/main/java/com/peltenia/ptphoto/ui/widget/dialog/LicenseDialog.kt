/*
 * The setters only store the title, content, button texts and click handlers. initViews then sets
 * the layout and copies those values onto its views, so it must run after the setters. Values set
 * afterwards do not reach the views.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.xzy.tqgjz.R

/**
 * 用户协议与隐私政策对话框：标题、正文（可点的协议链接）和两个按钮
 */
class LicenseDialog(context: Context, private val layoutId: Int) : BaseDialog(context, R.style.BaseDialog) {

    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var cancelText: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var cancelListener: (() -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null

    /**
     * Overrides Dialog.setTitle so that it only records the string for tv_title and does not set
     * the window title.
     */
    override fun setTitle(titleId: Int) {
        title = context.getString(titleId)
    }

    fun setContent(text: CharSequence) {
        content = text
    }

    fun setCancelText(textId: Int) {
        cancelText = context.getString(textId)
    }

    fun setConfirmText(textId: Int) {
        confirmText = context.getString(textId)
    }

    fun setCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    /**
     * Unlike the other setters, this registers a platform dismiss listener at once.
     */
    fun setDismissListener(listener: () -> Unit) {
        setOnDismissListener { listener() }
    }

    fun initViews() {
        setContentView(layoutId)
        // Back presses and outside touches don't close it. The button listeners decide what
        // happens.
        setCancelable(false)
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).apply {
            text = content
            // Makes clickable spans in the content respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            // A button with no listener set does nothing when tapped.
            setOnClickListener { cancelListener?.invoke() }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener { confirmListener?.invoke() }
        }
    }
}
