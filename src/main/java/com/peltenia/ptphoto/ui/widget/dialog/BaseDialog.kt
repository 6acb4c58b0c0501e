package com.peltenia.ptphoto.ui.widget.dialog

import android.app.Dialog
import android.content.Context

/**
 * 应用内对话框的基类：子类在 onCreate 里设置内容
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
