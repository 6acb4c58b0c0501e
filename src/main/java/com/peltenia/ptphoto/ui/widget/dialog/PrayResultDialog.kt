/*
 * Shows a full-screen dialog fragment with a random icon, three distinct random affairs texts
 * joined by a separator, and one random phrase. onCreateView styles the dialog window and inflates
 * the layout, and onViewCreated then fills the views through synthetic view properties. The repeat
 * button dismisses the dialog and then runs the optional dismissAction, while the close and
 * confirm buttons only dismiss it.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.commonfunction.notification.NotificationTextUtils
import kotlinx.android.synthetic.main.dialog_pray_result.*
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PrayResultDialog : BaseDFragment() {
    /**
     * This is set through setDismissAction and is invoked only by the repeat button.
     */
    private var dismissAction: (() -> Unit)? = null
    /**
     * Five icons, and one is picked each time the view is created.
     */
    private val iconResIds = arrayListOf(
        R.drawable.ic_pray_dialog_type1, R.drawable.ic_pray_dialog_type2,
        R.drawable.ic_pray_dialog_type3, R.drawable.ic_pray_dialog_type4,
        R.drawable.ic_pray_dialog_type5
    )//图标库
    /**
     * buildAffairsText needs at least three distinct entries here, or its retry loop never ends.
     */
    private val affairsTexts = arrayListOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", "")
    )//事务内容库
    private val phraseTexts = arrayListOf(
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", "")
    )//短语库

    // Picks three distinct random entries, retrying on duplicates
    private fun buildAffairsText(): String {
        val sb = StringBuilder()
        var i = 0
        while (i < 3) {
            val randomText = affairsTexts[NotificationTextUtils.randomInRange(0, affairsTexts.size - 1)]
            // The duplicate check is a substring test on the text built so far, so an entry
            // contained in an earlier pick is also rejected.
            if (!sb.contains(randomText)) {
                sb.append(randomText)
                // A separator follows only the first two picks, so picks A, B and C give A, sep,
                // B, sep, C.
                sb.append(if (i < 2) StringDecoder.decode("", "") else "")
                i++
            }
        }
        return sb.toString()
    }

    fun getDismissAction(): (() -> Unit)? {
        return dismissAction
    }

    fun setDismissAction(action: () -> Unit) {
        dismissAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is styled before inflation: decor padding removed, full-screen size,
        // transparent background and a custom animation.
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
            setWindowAnimations(R.style.dialogAnimation)
        }
        return inflater.inflate(R.layout.dialog_pray_result, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each synthetic view may be null, so a view missing from the layout is skipped rather
        // than throwing.
        iv_pray_title?.let {
            val iconResId = iconResIds[NotificationTextUtils.randomInRange(0, iconResIds.size - 1)]
            it.setImageResource(iconResId)
        }
        tv_affairs_content?.let {
            it.text = buildAffairsText()
        }
        tv_phrase_content?.let {
            it.text = phraseTexts[NotificationTextUtils.randomInRange(0, phraseTexts.size - 1)]
        }
        setOnclickNoRepeat(
            iv_close,
            tv_repeat,
            tv_confirm
        ) {
            when (it) {
                // The dialog is dismissed before the action runs, so the action runs after the
                // dialog has started closing.
                tv_repeat -> {
                    dismiss()
                    getDismissAction()?.invoke()
                }

                iv_close,
                tv_confirm -> {
                    dismiss()
                }
            }

        }

    }
}
