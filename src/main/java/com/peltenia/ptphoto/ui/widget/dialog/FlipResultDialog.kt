/*
 * Shows a full-screen dialog fragment with a transparent background, a title and a continue
 * button. The caller sets the title and callback before showing it, because onViewCreated reads
 * the stored title only once, when the view is built. Tapping the continue view dismisses the
 * dialog first and then runs the callback.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.R
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class FlipResultDialog : BaseDFragment() {
    /**
     * Stays null until setOnContinue is called; a tap with no callback set just dismisses the
     * dialog.
     */
    private var onContinue: (() -> Unit)? = null

    fun setOnContinue(continueFun: () -> Unit) {
        this.onContinue = continueFun
    }

    private var title: String? = null
    /**
     * Returns the same instance so setTitle can be chained with other calls before showing.
     */
    fun setTitle(msg: String): FlipResultDialog {
        this.title = msg
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window can be null before the dialog exists; the safe call then skips the sizing,
        // background and animation setup.
        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(com.xzy.tqgjz.R.style.dialogAnimation)
        }
        return inflater.inflate(com.xzy.tqgjz.R.layout.dialog_flip_result, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<ShapeTextView>(R.id.tv_title)?.run {
            text = title
        }

        setOnclickNoRepeat(this.view?.findViewById<ShapeTextView>(R.id.tv_continuous)) {
            // Only a click whose view is tv_continuous dismisses the dialog and fires the
            // callback.
            if (it == this.view?.findViewById<ShapeTextView>(R.id.tv_continuous)) {
                dismiss()
                onContinue?.invoke()
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
