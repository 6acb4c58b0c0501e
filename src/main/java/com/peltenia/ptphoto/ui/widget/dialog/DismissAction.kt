/*
 * invoke delegates to onDismissClick, so instances serve as plain () -> Unit callbacks.
 */
package com.peltenia.ptphoto.ui.widget.dialog

/**
 * 弹窗"再来一次"关闭后的回调；本身就是弹窗所收的关闭回调函数
 */
interface DismissAction : () -> Unit {
    fun onDismissClick()

    override fun invoke() = onDismissClick()
}
