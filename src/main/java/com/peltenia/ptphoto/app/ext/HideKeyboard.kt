/*
 * Hides the soft keyboard for an activity's focused view; with a null activity or no focused view
 * it does nothing.
 */
package com.peltenia.ptphoto.app.ext

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import com.peltenia.ptphoto.StringDecoder

fun hideKeyboard(activity: Activity?){
    // 只在当前存在焦点视图时收起软键盘
    val view = activity?.currentFocus
    if (activity != null && view != null ) {
        val inputManager = activity
            .getSystemService(StringDecoder.decode("", "")) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
        inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
