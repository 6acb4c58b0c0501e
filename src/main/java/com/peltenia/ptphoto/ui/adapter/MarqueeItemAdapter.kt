/*
 * Abstract base that supplies items to a CustomMarqueeView: subclasses report how many items
 * exist, create an item view for the marquee, and bind data into it for a given position.
 */
package com.peltenia.ptphoto.ui.adapter

import android.view.View
import com.peltenia.ptphoto.ui.widget.CustomMarqueeView

abstract class MarqueeItemAdapter<T> {

    private var itemClickListener: ItemClickListener? = null

    /** 当前翻到的位置 */
    var position: Int = 0

    /** 数据条数 */
    abstract fun getSize(): Int

    abstract fun createItemView(marqueeView: CustomMarqueeView): View

    abstract fun bindItemViews(itemView: View, contentView: View, position: Int)

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    interface ItemClickListener {


    }
}
