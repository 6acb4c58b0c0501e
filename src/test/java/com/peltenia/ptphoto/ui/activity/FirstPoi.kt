/*
 * Runs a Baidu POI search that the caller configures inside the lambda and returns the first place
 * it answers. The listener records only the plain POI result; the detail and indoor callbacks do
 * nothing. The main looper is drained before reading, so the result has arrived.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Looper
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import org.robolectric.Shadows.shadowOf

/** The first place a Baidu POI search of the bus data answers, found the way the app's pages search. */
internal fun firstPoi(search: PoiSearch.() -> Unit): PoiInfo {
    // Set only by onGetPoiResult; stays null if no POI result arrives.
    var found: PoiInfo? = null
    PoiSearch.newInstance().apply {
        setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            // first() throws on an empty list. A null result or null list leaves found null, so
            // the return fails instead.
            override fun onGetPoiResult(result: PoiResult?) { found = result?.allPoi?.first() }
            override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}
            override fun onGetPoiDetailResult(result: PoiDetailResult?) {}
            override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
        })
        search()
    }
    // Delivers the queued search result to the listener before found is read.
    shadowOf(Looper.getMainLooper()).idle()
    return found!!
}
