/*
 * Keeps the bus-line search history in MmkvStore2 as JSON: a list of string keywords plus three
 * lists of Baidu SuggestionInfo entries, for lines, stations and origin/destination searches.
 * Reads turn the stored JSON back into lists with GsonUtils and a TypeToken. Writes serialize with
 * toJson and replace the whole stored value. The add, remove and toggle methods each load the
 * current list, build the changed list and save it back. parseKeywords links the two sides by
 * marking each token of a string as saved or not against the stored keyword list.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.text.TextUtils
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineSearchRecordViewModel : BaseViewModel() {

    /**
     * 解析keyword，并标记其中已保存的关键词
     */
    fun parseKeywords(keywords: String?): List<BusLineBean> {
        // Null or empty input returns an empty list without reading storage; after this check the
        // !! below cannot throw.
        if (TextUtils.isEmpty(keywords)) {
            return ArrayList()
        }
        val result = ArrayList<BusLineBean>()
        // Splits on a separator from StringDecoder; Kotlin's split keeps empty tokens from
        // adjacent or trailing separators, and each token becomes one BusLineBean.
        val parts = keywords!!.split(StringDecoder.decode("", ""))
        // The stored keywords are read once, so every token is checked against the same list; a
        // null list marks every token as not saved.
        val savedKeywords = getKeywords()
        parts.forEach { keyword ->
            result.add(BusLineBean(keyword, savedKeywords != null && savedKeywords.contains(keyword)))
        }
        return result
    }

    /** 站点经过的公交线路（同 parseKeywords） */
    fun getBusLines(keywords: String?): List<BusLineBean> = parseKeywords(keywords)

    /**
     * 读最近搜索的公交线路
     */
    fun getRecentLineSuggestions(): List<SuggestionInfo>? {
        // The second argument is the default used when nothing is stored; a null result is treated
        // by addRecentLine as an empty history.
        val jsonStr = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        return GsonUtils.fromJson<List<SuggestionInfo>>(
            jsonStr,
            object : TypeToken<List<SuggestionInfo>>() {}.type
        )
    }

    /**
     * 读最近搜索的附近站点
     */
    fun getRecentStationSuggestions(): List<SuggestionInfo>? {
        val jsonStr = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        return GsonUtils.fromJson<List<SuggestionInfo>>(
            jsonStr,
            object : TypeToken<List<SuggestionInfo>>() {}.type
        )
    }

    /**
     * 读最近搜索的起点终点
     */
    fun getRecentSearchSuggestions(): List<SuggestionInfo>? {
        val jsonStr = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        return GsonUtils.fromJson<List<SuggestionInfo>>(
            jsonStr,
            object : TypeToken<List<SuggestionInfo>>() {}.type
        )
    }

    /**
     * 读最近搜索的关键词
     */
    fun getKeywords(): MutableList<String>? {
        // Returns a MutableList so addKeyword can append to the parsed list directly before saving
        // it.
        val jsonStr = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
        return GsonUtils.fromJson(jsonStr, object : TypeToken<MutableList<String>>() {}.type)
    }

    /**
     * 存储搜索关键字的轨迹
     */
    fun saveKeywords(keywords: List<String>?) {
        // A null list gives a null JSON string, which is passed straight to putString.
        val jsonStr = keywords?.toJson()

        MmkvStore2.putString(
            StringDecoder.decode("", ""),
            jsonStr
        )
    }

    /**
     * 存储最近搜索的公交线路
     */
    fun saveRecentLineSuggestions(recentLineSuggestions: List<SuggestionInfo>?) {
        val jsonStr = recentLineSuggestions?.toJson()

        MmkvStore2.putString(
            StringDecoder.decode("", ""),
            jsonStr
        )
    }

    /**
     * 存储最近搜索的附近站点
     */
    fun saveRecentStationSuggestions(recentStationSuggestions: List<SuggestionInfo>?) {
        val jsonStr = recentStationSuggestions?.toJson()

        MmkvStore2.putString(
            StringDecoder.decode("", ""),
            jsonStr
        )
    }

    /**
     * 存储最近搜索的起点终点
     */
    fun saveRecentSearchSuggestions(recentSearchSuggestions: List<SuggestionInfo>?) {
        val jsonStr = recentSearchSuggestions?.toJson()

        MmkvStore2.putString(
            StringDecoder.decode("", ""),
            jsonStr
        )
    }

    /**
     * Appends without a duplicate check, so calling it twice stores the keyword twice;
     * toggleKeyword checks membership before calling it.
     */
    fun addKeyword(keyword: String) {
        val keywords = getKeywords()
        keywords?.apply {
            add(keyword)
            saveKeywords(this)
        }
    }

    /**
     * Flips one keyword's saved state: if present it is removed, otherwise added. Each branch
     * reads storage again, so the list is loaded twice per toggle.
     */
    fun toggleKeyword(keyword: String) {
        val keywords = getKeywords()
        if (keywords != null && keywords.contains(keyword)) {
            removeKeyword(keyword)
        } else {
            addKeyword(keyword)
        }
    }

    fun removeKeyword(keyword: String) {
        val keywords = getKeywords()
        keywords?.apply {
            // filterNot drops every copy of the keyword, not just the first, and saves the
            // resulting new list.
            saveKeywords(this.filterNot { it == keyword })
        }
    }

    /**
     * Moves the suggestion to the front of the recent-line history and keeps at most ten entries.
     * Example: with 12 stored entries, take(9) keeps the first nine; if one of them has the same
     * uid it is removed (eight left), and the new entry goes in at index 0, giving nine; with no
     * match the list grows to ten. A match beyond index 8 is already cut off by take(9). A null
     * stored list starts a one-element history. Exceptions are caught and logged.
     */
    fun addRecentLine(suggestionInfo: SuggestionInfo) {
        try {
            val recentLine = getRecentLineSuggestions()
            recentLine?.apply {
                val first10 = take(9).toMutableList()
                first10.firstOrNull { it.uid == suggestionInfo.uid }
                    ?.let { first10.remove(it) }
                first10.add(0, suggestionInfo)
                saveRecentLineSuggestions(first10)
            } ?: saveRecentLineSuggestions(listOf(suggestionInfo))
        } catch (e: Exception) {
            LogUtils.e(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                e
            )
        }
    }

    /**
     * Applies the same most-recent-first, ten-entry, uid-deduplicated update as addRecentLine to
     * the station history.
     */
    fun addRecentStation(suggestionInfo: SuggestionInfo) {
        try {
            val recentStation = getRecentStationSuggestions()
            recentStation?.apply {
                val first10 = take(9).toMutableList()
                first10.firstOrNull { it.uid == suggestionInfo.uid }
                    ?.let { first10.remove(it) }
                first10.add(0, suggestionInfo)
                saveRecentStationSuggestions(first10)
            } ?: saveRecentStationSuggestions(listOf(suggestionInfo))
        } catch (e: Exception) {
            LogUtils.e(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                e
            )
        }
    }

    /**
     * Applies the same update as addRecentLine to the origin/destination history; a null stored
     * list starts a new one-element history.
     */
    fun addRecentSearch(suggestionInfo: SuggestionInfo) {
        try {
            val recentSearch = getRecentSearchSuggestions()
            recentSearch?.apply {
                val first10 = take(9).toMutableList()
                first10.firstOrNull { it.uid == suggestionInfo.uid }
                    ?.let { first10.remove(it) }
                first10.add(0, suggestionInfo)
                saveRecentSearchSuggestions(first10)
            } ?: saveRecentSearchSuggestions(listOf(suggestionInfo))
        } catch (e: Exception) {
            LogUtils.e(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                e
            )
        }
    }

    /** 站点地址拆出的线路（同 parseKeywords，可改动的列表） */
    fun splitBusLines(address: String?) = parseKeywords(address).toMutableList()
}
