/*
 * Inflates the button layout into this FrameLayout. It then reads the android:text attribute from
 * the XML and places it on the inner text view.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.peltenia.ptphoto.databinding.LayoutAnimButtonBinding
import com.xzy.tqgjz.R

/**
 * 带水波的按钮：装入 layout_anim_button（图标、文字、背后的 WaveView），文字取自布局里的 android:text
 */
class AnimButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        LayoutAnimButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Only android.R.attr.text is requested, so index 0 is that attribute. If the XML leaves
        // it out, the text is set to null.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyle, 0)
        findViewById<TextView>(R.id.text)?.text = typedArray.getText(0)
        typedArray.recycle()
    }
}
