/*
 * Lets callers pass color strings. Color.parseColor throws IllegalArgumentException for any string
 * it cannot parse.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 答题选项文字：背景色按颜色字符串（如 #FF3366）设置
 */
class AnswerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setBackGroundColor(color: String) {
        setBackgroundColor(Color.parseColor(color))
    }
}
