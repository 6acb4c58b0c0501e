/*
 * loadBusLines takes line names from each bus station's ';'-separated address, records them in
 * askedLineNames, and starts one city search per distinct city and name. The listener keeps only
 * bus-line results whose names are in askedLineNames when the results arrive. A late batch from an
 * earlier call is therefore checked against the latest call's names.
 */
package com.peltenia.ptphoto.viewmodel.state

import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 搜索公交线路页面的 ViewModel：由搜到的公交站点查出经过这些站点的线路
 */
class SearchBusLineViewModel : BaseViewModel() {

    /** 经过搜到的站点的线路（每次检索回来一批，页面只追加尚未出现的） */
    val busLines: MutableLiveData<List<PoiInfo>> = MutableLiveData()

    /** 已检索过的线路名（检索按名字包含匹配，只收名字相同的线路） */
    private val askedLineNames = HashSet<String>()

    /**
     * Created on first use and shared by every search; its single listener serves all pending
     * searches.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult) {
                    val lines = result.allPoi?.filter {
                        it.type == PoiInfo.POITYPE.BUS_LINE && askedLineNames.contains(it.name)
                    }
                    // A null or empty match leaves busLines unchanged, so observers see only
                    // non-empty batches, each replacing the previous value.
                    if (!lines.isNullOrEmpty()) {
                        busLines.value = lines
                    }
                }

                override fun onGetPoiDetailResult(result: PoiDetailResult) {}

                override fun onGetPoiDetailResult(result: PoiDetailSearchResult) {}

                override fun onGetPoiIndoorResult(result: PoiIndoorResult) {}
            })
        }
    }

    /**
     * 站点的地址里列着停靠的线路（以 ';' 分隔）：逐条线路名在站点所在城市检索线路
     */
    fun loadBusLines(stations: List<PoiInfo>) {
        val asked = HashSet<String>()
        askedLineNames.clear()
        stations.filter { it.type == PoiInfo.POITYPE.BUS_STATION }.forEach { station ->
            station.address?.split(';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { lineName ->
                askedLineNames.add(lineName)
                if (asked.add(station.city + lineName)) {
                    poiSearch.searchInCity(
                        PoiCitySearchOption().city(station.city).keyword(lineName).scope(2).pageNum(0)
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        poiSearch.destroy()
    }
}
