package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.peltenia.ptphoto.databinding.LayoutBusLineRecordEmptyBinding
import com.xzy.tqgjz.R

/**
 * 公交记录为空时的占位视图：一张图和一行说明（layout_bus_line_record_empty）
 */
class BusLineRecordEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Attached to this view at construction, so the layout exists before setDescription is called.
     */
    private val binding = LayoutBusLineRecordEmptyBinding.inflate(android.view.LayoutInflater.from(context), this, true)

    /** 设置说明文字 */
    fun setDescription(description: String?) {
        // The view is looked up again on each call. Passing null clears the text.
        binding.root.findViewById<TextView>(R.id.tv_empty_desc).text = description
    }
}
