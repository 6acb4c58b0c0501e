/*
 * Keeps one editable row of FlipSelectContentAdapter in sync with its text. Each change updates
 * the row's character counter, and after the edit the text is written into the adapter's data at
 * the holder's current position.
 */
package com.peltenia.ptphoto.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder

class ContentTextWatcher(
    private val holder: BaseViewHolder,
    private val adapter: FlipSelectContentAdapter
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * The counter shows the current length followed by a decoded suffix, so five characters give
     * "5" plus that suffix.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        holder.itemView?.findViewById<TextView>(R.id.tv_num)?.text =
            "${s?.length}${StringDecoder.decode("","")}"
    }

    override fun afterTextChanged(s: Editable?) {
        val adapterPosition = holder.adapterPosition
        LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","") + s, StringDecoder.decode("","") + adapterPosition)
        // adapterPosition is NO_POSITION (-1) while the holder is detached or being removed, and
        // in that case the write is skipped.
        if (adapterPosition >= 0) {
            adapter.data.set(adapterPosition, s.toString())
        }
    }
}
