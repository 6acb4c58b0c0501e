package com.peltenia.ptphoto.ui.adapter

import android.view.View
import com.peltenia.ptphoto.ui.widget.CustomMarqueeView

abstract class MarqueeItemAdapter<T> {

    val position: Int get() = throw NullPointerException()

    abstract fun createItemView(marqueeView: CustomMarqueeView): View

    abstract fun bindItemViews(itemView: View, contentView: View, position: Int)

    fun setItemClickListener(listener: ItemClickListener) {
        throw NullPointerException()
    }

    interface ItemClickListener {


    }
}
