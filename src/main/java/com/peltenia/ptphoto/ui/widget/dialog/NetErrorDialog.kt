/*
 * A non-cancelable dialog that reports a network error, with close and retry buttons. Both buttons
 * dismiss it, and retry then calls the listener.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.xzy.tqgjz.R

/**
 * 网络不可用时的提示，可重试
 */
class NetErrorDialog(context: Context, private val listener: RetryListener) :
    BaseDialog(context, R.style.BaseDialog) {

    interface RetryListener {
        fun onRetry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_net_error)
        setCancelable(false)
        findViewById<View>(R.id.bt_close).setOnClickListener { dismiss() }
        findViewById<View>(R.id.bt_retry).setOnClickListener {
            // The dialog is dismissed before onRetry runs, so it is already closing when the retry
            // starts.
            dismiss()
            listener.onRetry()
        }
    }
}
