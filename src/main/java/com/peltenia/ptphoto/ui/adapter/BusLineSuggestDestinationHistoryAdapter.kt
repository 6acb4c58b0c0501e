/*
 * Shows Baidu search suggestions by their key and reports taps to a single stored listener. The
 * rows come from three methods: addSuggestions appends, setSuggestions replaces and
 * clearSuggestions empties, and each triggers a full redraw. A null list given to add or set is
 * ignored. Two setListener overloads exist; the Listener form is wrapped into the
 * OnSuggestionClickListener form and stored in the same field. Whichever was set last is the one
 * that receives clicks.
 */
package com.peltenia.ptphoto.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.databinding.ItemRecycleSearchDestinationDetailBinding

/**
 * 公交 建议搜索右侧
 */
class BusLineSuggestDestinationHistoryAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: OnSuggestionClickListener? = null
    private var suggestions = ArrayList<SuggestionResult.SuggestionInfo>()

    /**
     * The new items are appended after existing ones with no duplicate check, so adding the same
     * batch twice shows each entry twice.
     */
    fun addSuggestions(list: List<SuggestionResult.SuggestionInfo>?) {
        if (list != null) {
            suggestions.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * An empty list makes getItemCount 0, which clears every row on the next layout.
     */
    fun clearSuggestions() {
        suggestions.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: OnSuggestionClickListener) {
        this.listener = listener
    }

    /**
     * The items are copied, so the caller can reuse its list afterwards.
     */
    fun setSuggestions(list: List<SuggestionResult.SuggestionInfo>?) {
        if (list != null) {
            suggestions.clear()
            suggestions.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If setting the text or the click handler throws, the exception is printed and the row
        // stays partly bound.
        if (suggestions.size > 0) {
            val mHolder = (holder as SuggestSearchDestinationDetailHolder)
            val data = suggestions[position]
            try {
                mHolder.binding.tvName?.text = data?.key
                // The handler passes the position and suggestion captured at bind time.
                mHolder.binding.clItem?.setOnClickListener { v: View? ->
                    listener?.onSuggestionClick(position, data, mHolder)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SuggestSearchDestinationDetailHolder(ItemRecycleSearchDestinationDetailBinding.inflate(LayoutInflater.from(
            context), parent, false))
    }

    inner class SuggestSearchDestinationDetailHolder(val binding: ItemRecycleSearchDestinationDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 公交 建议搜索右侧
     */
    interface OnSuggestionClickListener {
        /**
         * The suggestion parameter is nullable to match the list element type.
         */
        fun onSuggestionClick(position: Int, suggestion: SuggestionResult.SuggestionInfo?, holder: SuggestSearchDestinationDetailHolder)
    }

    /** 地图首页 6 的点击回调：点中的记录和条目视图 */
    interface Listener { fun onDestinationClick(suggestion: SuggestionResult.SuggestionInfo, widget: View) }
    /**
     * The wrapper drops the position and only forwards non-null suggestions. It passes
     * holder.itemView as the widget, and it replaces any listener set earlier.
     */
    fun setListener(listener: Listener) = setListener(object : OnSuggestionClickListener {
        override fun onSuggestionClick(position: Int, suggestion: SuggestionResult.SuggestionInfo?, holder: SuggestSearchDestinationDetailHolder) { suggestion?.let { listener.onDestinationClick(it, holder.itemView) } }
    })
}
