/*
 * Binds daily-language entries into cards whose background and title/content colours are picked
 * from one of four styles by the item's type. convert first styles the container and then fills
 * the title and content text, all from the bound item.
 */
package com.peltenia.ptphoto.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.DailyLanguageBean

class DailyLanguageAdapter(list: ArrayList<DailyLanguageBean>) :
    BaseQuickAdapter<DailyLanguageBean, BaseViewHolder>(R.layout.fragment_daily_language_item, list) {
    override fun convert(holder: BaseViewHolder, item: DailyLanguageBean) {
        holder.getView<LinearLayout>(R.id.bg_linear).apply {
            // Each branch compares type with a decoded string and sets the background and both
            // text colours together. A type that matches no branch changes none of them, so a
            // recycled view keeps the styling of the item it showed before.
            when (item.type) {
                StringDecoder.decode("","") -> {
                    // Passing a null theme loads the drawable without resolving theme attributes.
                    background = context.resources.getDrawable(R.drawable.bg_daliy_item,null)
                    holder.setTextColor(R.id.title,Color.parseColor(StringDecoder.decode("","")))
                    holder.setTextColor(R.id.content,Color.parseColor(StringDecoder.decode("","")))
                }
                StringDecoder.decode("","") -> {
                    background = context.resources.getDrawable(R.drawable.bg_daliy_item_two,null)
                    holder.setTextColor(R.id.title,Color.parseColor(StringDecoder.decode("","")))
                    holder.setTextColor(R.id.content,Color.parseColor(StringDecoder.decode("","")))
                }
                StringDecoder.decode("","") -> {
                    background = context.resources.getDrawable(R.drawable.bg_daliy_item_three,null)
                    holder.setTextColor(R.id.title,Color.parseColor(StringDecoder.decode("","")))
                    holder.setTextColor(R.id.content,Color.parseColor(StringDecoder.decode("","")))
                }
                StringDecoder.decode("","") -> {
                    background = context.resources.getDrawable(R.drawable.bg_daliy_item_four,null)
                    holder.setTextColor(R.id.title,Color.parseColor(StringDecoder.decode("","")))
                    holder.setTextColor(R.id.content,Color.parseColor(StringDecoder.decode("","")))
                }
            }
        }
        // Title and content are set for every item, whatever its type, after the styling.
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.content, item.content)

    }
}
