/*
 * Receives RealTimeBusManager callbacks for the saved-city search that
 * NearbyStationsFragment.searchBusBySelectCity starts. The nearby-bus result is the only callback
 * that does more than log: it hands the station list to the fragment's adapter.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import com.baidu.mapapi.realtimebus.RealTimeBusDataListener
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

/**
 * 实时公交事件服务接口类
 * 用于监听来自实时公交的网络请求结果回包
 */
class RealTimeBusListener(private val fragment: NearbyStationsFragment) :
    RealTimeBusDataListener {

    /**
     * 当获取实时公交站点信息时的回调
     */
    override fun onGetRealTimeBusStationDataListener(result: RealTimeBusStationInfoListResult?) {
        // Station results are only logged; nothing is shown for them.
        LogUtils.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + result
        )
    }

    /**
     * 当获取实时公交路线信息时的回调
     */
    override fun onGetRealTimeBusLineDataListener(result: RealTimeBusLineResult?) {
        // Line results are only logged as well.
        LogUtils.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + result
        )
    }

    /**
     * 当获取定位超时时的回调
     */
    override fun onGetLocationTimeOut() {
        // A location timeout is only logged, and no retry or other search follows.
        LogUtils.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }

    /**
     * 当获取附近实时公交信息时的回调
     */
    override fun onGetRealTimeNearbyBusDataListener(result: RealTimeNearbyBusResult?) {
        LogUtils.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + result
        )
        try {
            // Stations are pushed only when the list is non-null and non-empty, so an empty result
            // leaves the previous list on screen.
            if (result != null && result.realTimeNearByBusStationInfo != null && result.realTimeNearByBusStationInfo.size > 0) {
                val stations = result.realTimeNearByBusStationInfo

                // 更新UI
                fragment.adapter?.setStations(stations)


            } else {
                // 没有找到公交站点

                LogUtils.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
        } catch (e: Exception) {
            // Errors from the adapter update are printed and swallowed, so the callback returns
            // normally.
            e.printStackTrace()
        }
    }
}
