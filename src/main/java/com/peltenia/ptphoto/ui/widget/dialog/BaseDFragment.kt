/*
 * showDialog checks both isAdded and the manager's tag lookup, so repeated calls don't add a
 * second copy.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * DialogFragment 形式的对话框基类
 */
open class BaseDFragment : DialogFragment() {

    /** 尚未显示时才显示 */
    fun showDialog(manager: FragmentManager, tag: String?) {
        if (!isAdded && manager.findFragmentByTag(tag) == null) {
            show(manager, tag)
        }
    }
}
