/*
 * Holds a list of editable text rows that starts with two blank entries. setItemCount replaces the
 * data with that many empty strings. Each bound row's EditText gets a ContentTextWatcher, which
 * writes typed text back into data, and getContentList returns that data.
 */
package com.peltenia.ptphoto.ui.adapter

import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xzy.tqgjz.R

class FlipSelectContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_recycle_item_flip_setting) {
    init {
        setItemCount()
    }

    override fun convert(holder: BaseViewHolder, item: String) {

        val etContent = holder.itemView.findViewById<EditText>(R.id.et_content)
        etContent?.addTextChangedListener(ContentTextWatcher(holder, this))


    }

    /**
     * Every slot from arrayOfNulls is null, so each entry falls back to "", and size 0 gives an
     * empty list.
     */
    fun createEmptyList(size: Int): List<String> {
        val list = mutableListOf<String>()
        val items = arrayOfNulls<String>(size)
        for (i in 0 until size) {
            list.add(items[i] ?: "")
        }
        return list
    }

    /** 初始化输入项（默认两项空白） */
    fun initItems() {
        setItemCount()
    }

    /** 当前输入的各项内容 */
    fun getContentList(): List<String> {
        // Returns the adapter's own data list, so it reflects text written by the watchers.
        return data
    }

    /**
     * Replaces all rows with size blank strings, discarding typed content; the default is two
     * rows.
     */
    fun setItemCount(size: Int = 2) {
        setList(createEmptyList(size))
    }
}
