/*
 * Shows a long, centred toast whose layout is chosen by an integer type code, passing plain text
 * for some types and spanned text for others. The gravity and the layout view are set on
 * ToastUtils before showLong is called, so each call configures the toast and then displays it.
 */
package com.peltenia.ptphoto.utils

import android.text.SpannableString
import android.view.Gravity
import com.xzy.tqgjz.R
import toast.lib.core.ToastUtils

/**
 * 居中Toast辅助类
 * 封装不同类型的居中Toast显示方法
 */
object CenterToastHelper {

    /**
     * 显示自定义居中Toast
     * @param content 普通文本内容（用于type=1,2,9）
     * @param spannableContent 富文本内容（用于type=3-8）
     * @param type Toast类型，决定使用的布局
     */
    fun showCustomToast(content: String?, spannableContent: SpannableString?, type: Int) {
        // Gravity is set before the type check, so it is set even for a type with no branch, and
        // then no toast is shown.
        ToastUtils.setGravity(Gravity.CENTER)

        when (type) {
            1 -> {
                // The layout must be set before showLong so that this toast uses it.
                ToastUtils.setView(R.layout.custom_center_toast_task_award)
                ToastUtils.showLong(content)
            }
            2 -> {
                ToastUtils.setView(R.layout.custom_center_toast_video_double)
                ToastUtils.showLong(content)
            }
            // Types 3, 5 and 6 share one layout and show only the spanned text. The plain content
            // argument is ignored here.
            3, 5, 6 -> {
                ToastUtils.setView(R.layout.custom_center_toast_video_withdraw)
                ToastUtils.showLong(spannableContent)
            }
            // Types 4, 7 and 8 share a second layout, also showing only the spanned text.
            4, 7, 8 -> {
                ToastUtils.setView(R.layout.custom_center_toast_more_withdraw)
                ToastUtils.showLong(spannableContent)
            }
            9 -> {
                ToastUtils.setView(R.layout.custom_center_toast_answer_bonus)
                ToastUtils.showLong(content)
            }
        }
    }
}
