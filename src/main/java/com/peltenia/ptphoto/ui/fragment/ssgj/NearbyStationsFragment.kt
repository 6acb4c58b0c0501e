/*
 * Shows real-time bus lines at nearby stations in a list, using either the device location or a
 * saved city. refreshData is the entry point. It resets state and, depending on the selected city
 * type, either starts the Baidu location client through startLocating or geocodes the saved city
 * in searchBusBySelectCity. On the location path, BaiduLocationListener stores each fix in
 * MapHelper and the selected city, runs one nearby-bus search on the first usable fix, and after
 * that only moves the position. Both paths register a RealTimeBusManager listener whose nearby-bus
 * callback pushes stations into the adapter, and they share isFirstLocation, busOption and
 * locationClient.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Bundle
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.realtimebus.RealTimeBusDataListener
import com.baidu.mapapi.realtimebus.RealTimeBusManager
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusLineInfo
import com.baidu.mapapi.realtimebus.nearbybus.RealTimeNearbyBusResult
import com.baidu.mapapi.realtimebus.stationbus.RealTimeBusStationInfoListResult
import com.baidu.mapapi.realtimebus.uidlinebus.RealTimeBusLineResult
import com.baidu.mapsdkplatform.realtimebus.realtimebusoption.RealTimeNearbyBusOption
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.yoYoApplication
import com.peltenia.ptphoto.databinding.FragmentNearbyStationsBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusPathDetailActivity
import com.peltenia.ptphoto.ui.adapter.NearbyStationsAdapter
import com.peltenia.ptphoto.ui.holder.NearbyStationsListHolder
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 附近公交站点Fragment
 */
class NearbyStationsFragment :
    BaseFragment1<RankingViewModel, FragmentNearbyStationsBinding>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")
    }

    // 百度定位客户端
    private var locationClient: LocationClient? = null

    // 适配器
    var adapter: NearbyStationsAdapter? = null
        /**
         * The setter is private, so RealTimeBusListener can read the adapter to push stations but
         * cannot replace it.
         */
        private set

    // 公交查询参数
    var busOption: RealTimeNearbyBusOption? = null

    // 首次定位标记
    var isFirstLocation = true

    /**
     * Wires up the refresh trigger and the list adapter, then runs a first refreshData; an
     * exception at any step is printed and the remaining setup steps are skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {

        try {
            // 设置点击监听
            initOnclick()
            // Each true value emitted by userAttributeSource reruns refreshData; false values are
            // ignored.
            yoYoApplication().userAttributeSource.observeInFragment(this) { ev ->

                try {
                    if (ev) {
                        refreshData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // 初始化适配器
            adapter = NearbyStationsAdapter(mActivity)
            mViewBind.recyclerView.adapter = adapter
            // Tapping a line opens BusPathDetailActivity with the station id the adapter passes to
            // the listener.
            adapter?.setListener(object : NearbyStationsAdapter.OnLineClickListener {
                override fun onLineClick(
                    position: Int,
                    station: RealTimeNearbyBusLineInfo,
                    holder: NearbyStationsListHolder,
                    stationId: String

                ) {
                    BusPathDetailActivity.start(mActivity, stationId)

                }

            })

            // The first load runs only after the adapter is attached, so a search result from
            // either path has a list to fill.
            refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置点击监听
     */
    private fun initOnclick() {
        setOnclickNoRepeat {
        }
    }

    /**
     * 启动定位服务
     */
    fun startLocating() {
        // Each call registers a new listener with RealTimeBusManager, makes a new busOption and
        // builds a new LocationClient; refreshData stops the previous client before calling this.
        try {
            // 注册实时公交数据监听
            val realTimeBusDataListener = object : RealTimeBusDataListener {
                override fun onGetLocationTimeOut() {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                }

                override fun onGetRealTimeBusLineDataListener(result: RealTimeBusLineResult?) {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                }

                override fun onGetRealTimeBusStationDataListener(result: RealTimeBusStationInfoListResult?) {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                }

                override fun onGetRealTimeNearbyBusDataListener(result: RealTimeNearbyBusResult?) {
                    LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)

                    try {
                        // Stations reach the adapter only when the result and its station list are
                        // non-null and non-empty; otherwise the adapter is not called and keeps
                        // the stations it had.
                        if (result != null && result.realTimeNearByBusStationInfo != null && result.realTimeNearByBusStationInfo.size > 0) {
                            val stations = result.realTimeNearByBusStationInfo

                            // 更新UI
                            adapter?.setStations(stations)


                        } else {
                            // 没有找到公交站点

                            LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The listener is registered before the client starts, because the search it answers
            // is fired later from onReceiveLocation.
            RealTimeBusManager.getInstance().registerRealTimeBusListener(realTimeBusDataListener)

            // 初始化公交查询参数
            busOption = RealTimeNearbyBusOption()

            // 初始化百度定位SDK
            LocationClient.setAgreePrivacy(true)

            val myListener = BaiduLocationListener()
            // The client is built on the application instance, not on mActivity.
            locationClient = LocationClient(YoYoApplication.instance)
            locationClient?.registerLocationListener(myListener)

            val option = LocationClientOption()
            option.setOpenGnss(true)
            option.setCoorType(StringDecoder.decode("", ""))
            // With a scan span of 10000 ms the SDK delivers a fix about every 10 seconds, so
            // onReceiveLocation keeps firing until refreshData or onDestroyView stops the client.
            option.setScanSpan(10000) // 10秒更新一次
            option.setIsNeedAddress(true)
            locationClient?.locOption = option
            locationClient?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 百度定位监听器
     */
    inner class BaiduLocationListener : BDAbstractLocationListener() {
        /**
         * Runs for each fix and ignores a null one. Every non-null fix updates MapHelper and the
         * selected city, but only GPS or network fixes drive the bus search.
         */
        override fun onReceiveLocation(location: BDLocation?) {
            if (location == null) return

            try {
                // 记录定位结果
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + location.addrStr +
                        StringDecoder.decode("", "") + location.latitude +
                        StringDecoder.decode("", "") + location.longitude +
                        StringDecoder.decode("", "") + location.city +
                        StringDecoder.decode("", "") + location.cityCode +
                        StringDecoder.decode("", "") + location.locType)

                //  放到全局中
                MapHelper.instance.zoom = location.cityCode?.toInt() ?: 0
                // The line above converts cityCode with toInt: a null code becomes 0, and a
                // non-numeric one throws, so the catch below skips everything after it, including
                // the search.
                MapHelper.instance.centerLat = location.latitude
                MapHelper.instance.centerLng = location.longitude
                var loc = location.city
                // A non-empty city is saved as type 1, and the live data then shows the saved city
                // read back from SelectCityHelper; a null or empty city sets the live data to a
                // fixed StringDecoder value instead.
                if ((loc?.length ?: 0) > 0) {
                    SelectCityHelper.instance.saveSelectedCity(1, loc.toString(), null)
                    yoYoApplication().selectedCityNameLiveData.value =
                        SelectCityHelper.instance.getSavedCity().toString()
                } else {

                    yoYoApplication().selectedCityNameLiveData.value =
                        StringDecoder.decode("", "")
                }
                val locType = location.locType


                // 如果定位成功，立即触发实时公交搜索
                if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val currentLatLng = LatLng(latitude, longitude)

                    // isFirstLocation allows one full search per refresh. The first GPS or network
                    // fix sets the city id and position in busOption and searches, and every later
                    // fix only calls updateLocation. For example, fixes at 0 s, 10 s and 20 s give
                    // one search and two updates.
                    if (isFirstLocation) {
                        isFirstLocation = false
                        // 第一次定位，直接进行公交查询
                        busOption?.setCityID(location.cityCode?.toInt() ?: 0)
                        busOption?.setLatLng(LatLng(latitude, longitude))
                        RealTimeBusManager.getInstance().realTimeNearbyBusSearch(busOption)
                    } else {
                        // 后续定位，更新位置
                        RealTimeBusManager.getInstance().updateLocation(currentLatLng)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the client here ends the periodic fixes once the view is destroyed.
        locationClient?.stop()

    }

    /**
     * Resets isFirstLocation so the next usable fix searches again, clears the bus station state
     * in MapHelper and stops any running client. City types 1 and 2 then use the device location
     * and type 3 uses the saved city; any other type starts neither path and leaves the client
     * stopped.
     */
    fun refreshData() {
        try {
            isFirstLocation = true// 重置首次定位标记
            MapHelper.instance.destroyBusStation()
            locationClient?.stop()
            val cityType = SelectCityHelper.instance.getSelectedCityType()
            if (cityType == 1 || cityType == 2) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                startLocating()
            }
            if (cityType == 3) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                searchBusBySelectCity()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Geocodes the saved city name and searches around the coordinates it returns; a null or empty
     * name does nothing.
     */
    fun searchBusBySelectCity() {
        try {
            val cityName = SelectCityHelper.instance.getSavedCity()
            LogUtils.d(TAG, StringDecoder.decode("", "") + cityName)

            if (cityName != null && cityName.length > 0) {
                // 进行地理编码
                MapHelper.instance.geocodeAddress(cityName) { targetLat, targetLng ->
                    MapHelper.instance.targetLat = targetLat
                    MapHelper.instance.targetLng = targetLng


                    MapHelper.instance.mapType =
                        SelectCityHelper.instance.findCityByName(mActivity, cityName)?.cityId
                            ?: 0
                    //  放到全局中

                    // 使用地理编码结果
                    val realTimeBusListener = RealTimeBusListener(this@NearbyStationsFragment)

                    RealTimeBusManager.getInstance()
                        .registerRealTimeBusListener(realTimeBusListener)
                    busOption = RealTimeNearbyBusOption()

                    // 初始化公交查询参数
                    busOption?.setCityID(
                        SelectCityHelper.instance.findCityByName(mActivity, cityName)?.cityId
                            ?: 0
                    )
                    busOption?.setLatLng(LatLng(targetLat, targetLng))
                    RealTimeBusManager.getInstance().realTimeNearbyBusSearch(busOption)
                    // The city name is shown only once geocoding has returned and the search has
                    // been started.
                    yoYoApplication().selectedCityNameLiveData.value = cityName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
