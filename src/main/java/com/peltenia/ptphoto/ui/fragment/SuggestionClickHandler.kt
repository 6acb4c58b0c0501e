/*
 * Handles taps on suggestion rows by opening BusLineDestinationDetailActivity for the tapped
 * entry. The activity is started from the RecyclerView's context, and the position and view holder
 * are not used.
 */
package com.peltenia.ptphoto.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.ui.activity.BusLineDestinationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter

class SuggestionClickHandler(private val recyclerView: RecyclerView) : BusLineSuggestDestinationHistoryAdapter.OnSuggestionClickListener {
    override fun onSuggestionClick(position: Int, suggestionInfo: SuggestionResult.SuggestionInfo?, viewHolder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder) {
        // suggestionInfo is nullable and is passed on unchecked, so the detail screen can receive
        // null.
        val context = recyclerView.context
        // 启动详情页
        BusLineDestinationDetailActivity.start(context, suggestionInfo)
    }
}
