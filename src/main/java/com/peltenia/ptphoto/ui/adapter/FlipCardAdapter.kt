/*
 * Supplies the cards for a flip game. On construction it builds a shuffled list of titled cards
 * and shows it, and reloadCards rebuilds and reshuffles it on demand. Titles come from a stored
 * string split by a separator, with six built-in titles used when that string is blank. A card's
 * foreground image is shown only while the card is unflipped.
 */
package com.peltenia.ptphoto.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.FlipCardBean

class FlipCardAdapter : BaseQuickAdapter<FlipCardBean, BaseViewHolder>(R.layout.layout_recycle_item_flip_card) {
    init {
        reloadCards()
    }
    override fun convert(
        holder: BaseViewHolder,
        item: FlipCardBean
    ) {
        val ivForeground = holder.itemView.findViewById<ImageView>(R.id.iv_foreground)
        // The foreground is visible only when isFlip equals false, and any other value hides it.
        ivForeground.isVisible=item.isFlip==false

        holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = item.title
    }

    fun buildCards(): List<FlipCardBean> {
        val titles = mutableListOf(StringDecoder.decode("",""), StringDecoder.decode("","")
            , StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode("",""), StringDecoder.decode(""
            ,""))

        // The stored value replaces the defaults only if it has non-whitespace content, so the
        // empty default keeps the six built-in titles.
        val soucre = MmkvStore2.getString(StringDecoder.decode("",""), "")?: throw NullPointerException(
            StringDecoder.decode("","")
        )
        if (soucre.isNotBlank()) {
            // split keeps empty pieces, so a stored value with n separators yields n+1 cards,
            // blank ones included.
            val sourceTitles = soucre.split(StringDecoder.decode("",""))
            titles.clear()
            sourceTitles.forEach { titles.add(it) }
        }

        val cards = mutableListOf<FlipCardBean>()
        // Each card receives its index from before the shuffle, so three stored titles give
        // indices 0, 1 and 2 in shuffled order.
        titles.forEachIndexed { index, title ->
            cards.add(
                FlipCardBean(
                    index, title
                )
            )
        }
        CollectionUtils.shuffle(cards)
        return cards
    }

    fun reloadCards() {
        setList(buildCards())
    }
}
