/*
 * Pairs one Baidu map suggestion with an input keyword.
 */
package com.peltenia.ptphoto.data.model.bean

import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.StringDecoder

data class SearchDestinationCityBean(
    //输入的关键字
    var keyword: String,

    //建议内容
    var info: SuggestionResult.SuggestionInfo,
) {
    /**
     * Joins StringDecoder.decode results with keyword, then info, in that order.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + keyword + StringDecoder.decode("", "") + info + ""
    }
}
