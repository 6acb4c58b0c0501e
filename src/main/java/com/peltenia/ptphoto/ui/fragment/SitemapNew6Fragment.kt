/*
 * Shows a map of stations near the device and lists them, falling back to a fixed default position
 * when location permission is missing. With permission, startLocationAndMap wires the map
 * callbacks, a heading sensor and the location client; each fix goes through
 * SitemapLocationListener, which updates the shared latitude, longitude and accuracy, centers the
 * map once and calls searchNearbyPois. The answer arrives in poiSearchListener, which fills
 * poiInfos and calls refreshPoiMarkers to draw markers, build stationBeans for the list adapter
 * and install the marker click handler. The sensor listener reuses those shared coordinates to
 * redraw the heading, so the two listeners depend on each other's fields. The lifecycle overrides
 * pause, resume and release the map view, location client, sensor and search.
 */
package com.peltenia.ptphoto.ui.fragment

import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.map.TitleOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.app.yoYoApplication
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew6Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation3Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew3Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import e.g.b.g0
import javax.microedition.khronos.opengles.GL10
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class SitemapNew6Fragment :
    BaseFragment1<BaseViewModel, FragmentSitemapNew6Binding>()
    {

    /**
     * Passed to the search destination when navigating and read by adjustMapHeight once the map
     * has loaded; nothing in this class assigns it, so here it stays false.
     */
    var followLocation=false

    /**
     * Time of the last sensor sample that passed the throttle; it starts at 0, so the first sample
     * always passes.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Reading of the previous handled sample, compared with the next one to decide whether the
     * heading is redrawn.
     */
    private var lastSensorValue: Double = 0.0
    /**
     * Latest heading, also copied into each location fix so a new fix keeps the current heading.
     */
    private var direction: Float = 0f
    /**
     * Built only by the sensor listener; the location listener builds its own data instead of
     * reusing this.
     */
    private var myLocationData: MyLocationData? = null
    /**
     * Accuracy radius of the latest fix, kept so that redraws driven by the sensor show the same
     * accuracy as the last fix.
     */
    private var accuracy: Float = 0f

            private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
            private val historyRecordViewModel: BusLineSearchRecordViewModel by viewModels()
            private val weatherViewModel: BusLineWeatherViewModel by viewModels()
    
            private val tag = SitemapNew6Fragment::class.java.simpleName
    
            /**
             * Defaults used before any fix arrives; searchNearbyPois and the navigation actions
             * always read whatever pair is current here.
             */
            private var latitude: Double = 39.915446
            private var longitude: Double = 116.403869
            /**
             * With this value at most two samples per second are handled, whatever rate the sensor
             * delivers.
             */
            private val minIntervalMillis = 500L // 传感器刷新间隔（毫秒）
            /**
             * Handed to MyLocationConfiguration in startLocationAndMap; nothing here reassigns it.
             */
            private var locationMode: MyLocationConfiguration.LocationMode =
                MyLocationConfiguration.LocationMode.FOLLOWING
            /**
             * One icon shared by every POI marker added in addPoiMarker.
             */
            private val locationIcon =
                BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    
            /**
             * Built on first use; it falls back to the application context when the fragment has
             * none, and shares searchRecordViewModel with the marker click handler.
             */
            private val busLineStationAdapter by lazy {
                BusLineStation3Adapter(context ?: YoYoApplication.instance, viewModel = searchRecordViewModel)
            }
            private val destinationHistoryAdapter by lazy {
                BusLineSuggestDestinationHistoryAdapter(context ?: YoYoApplication.instance)
            }
    
    
            /**
             * Flipped by the z and B click handler and rendered by updateViewMode, where any value
             * other than 0 takes the second branch.
             */
            private var viewMode: Int = 0 // 0=无最近记录模式，1=有最近记录模式
    
            /**
             * Page index sent with each nearby search; it is only reset to 0 on a not-found result
             * and is never advanced here.
             */
            private var pageNum = 0
    
            /**
             * A single instance reused for every marker click, so its isAdded flag can block a
             * second dialog while one is showing.
             */
            private val stationBusLineDialog by lazy { StationBusLineDialog() }
            /**
             * Kept so onPermissionResult can dismiss the explanation dialog when the system answer
             * comes back; it stays null until the user first picks type 1 in the tips dialog.
             */
            private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Created on first access with requireContext, so it must not be touched before the fragment
     * is attached.
     */
    private val locationClient by lazy {
        LocationClient(requireContext())
    }

    
            /**
             * High-accuracy mode with GPS on; fixes come back as bd09ll latitude and longitude,
             * which are passed straight to the map and the nearby search.
             */
            private val locationClientOption by lazy {
                LocationClientOption().apply {
                    setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    setCoorType("bd09ll")
                    setOpenGps(true)
                }
            }

    /**
     * An inner class instance, so it reads and writes this fragment's latitude, longitude,
     * accuracy and centerPending directly.
     */
    private val locationListener by lazy {
        SitemapLocationListener()
    }
    
            private val sensorManager by lazy {
                requireContext().getSystemService(StringDecoder.decode("", "")) as SensorManager
            }
    
            /**
             * Throttled heading updates: a sample is handled only if at least 500 ms have passed
             * since the last handled one, and the map's location data is rebuilt only if the first
             * sensor value moved by more than 1.0 from the previous handled sample.
             */
            private val sensorListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event == null) return
                    try {
                        val currentTime = System.currentTimeMillis()
                        // Samples at 0, 200 and 600 ms after a handled one: the 200 ms sample is
                        // dropped, the 600 ms one is handled because 600 is not below 500.
                        if (currentTime - lastUpdateTime < minIntervalMillis) return
                        lastUpdateTime = currentTime
    
                        val x = event.values[0].toDouble()
                        val delta = kotlin.math.abs(x - lastSensorValue)
                        // 高阈值，减少频繁刷新
                        if (delta > 1.0) {
                            direction = x.toFloat()
                            // Built from the shared latitude, longitude and accuracy, so only the
                            // heading changes on the map.
                            myLocationData =
                                MyLocationData.Builder().accuracy(accuracy).direction(direction)
                                    .latitude(latitude)
                                    .longitude(longitude).build()
                            getMViewBind().F.getMap()
                                .setMyLocationData(myLocationData)
                            LogUtils.d(tag, StringDecoder.decode("", ""))
                        }
                        lastSensorValue = x
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    LogUtils.d(tag, StringDecoder.decode("", "") + sensor)
                }
            }
    

    
            /**
             * POIs from the latest successful search; the marker click handler looks stations up
             * here by name.
             */
            private val poiInfos = mutableListOf<PoiInfo>()
            /**
             * Handed to the station adapter and rebuilt from poiInfos on each refresh; when it is
             * empty the location listener searches again on the next fix.
             */
            private var stationBeans = mutableListOf<BusLineStationBean>()
    
    
            /**
             * Handles nearby-search answers: not found or null clears the map and resets pageNum,
             * success replaces poiInfos and redraws, and an ambiguous keyword shows the suggested
             * cities; any other error code is ignored.
             */
            private val poiSearchListener = object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult?) {
                    // The answer can arrive after the view is gone; returning here keeps the
                    // binding from being used then.
                    if (view == null) return
                    lifecycleScope.launch {  }
                    LogUtils.d(tag, StringDecoder.decode("", "") + result)
    
                    val error = result?.error
                    // A null result also lands in this branch, so the branches below use result
                    // without a null check.
                    if (error == SearchResult.ERRORNO.RESULT_NOT_FOUND || result == null) {
                        pageNum = 0
                        getMViewBind().F.getMap().clear()
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        return
                    }
    
                    if (error == SearchResult.ERRORNO.NO_ERROR) {
                        // Overlays are cleared before the redraw so markers from the previous
                        // search do not remain.
                        getMViewBind().F.getMap().clear()
                        poiInfos.clear()
                        poiInfos.addAll(result.allPoi)
                        refreshPoiMarkers()
                        return
                    }
    
                    if (error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                        var strInfo = StringDecoder.decode("", "")
                        // Each suggested city name is appended to the toast text in list order.
                        for (cityInfo in result.getSuggestCityList()) {
                            strInfo += cityInfo.city.toString() + ""
                        }
                        ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
                    }
                }
    
                override fun onGetPoiDetailResult(result: PoiDetailResult) {}
                override fun onGetPoiDetailResult(result: PoiDetailSearchResult) {}
                override fun onGetPoiIndoorResult(result: PoiIndoorResult) {}
            }
    
            /**
             * Created on first use with the result listener attached; it is destroyed in onDestroy
             * rather than onDestroyView, so it outlives a recreated view.
             */
            private val poiSearch by lazy { PoiSearch.newInstance().apply { setOnGetPoiSearchResultListener(poiSearchListener) } }
            /**
             * Only dismissed and reset in this class, through resetSearchState before each nearby
             * search.
             */
            private val loadingDialog by lazy { LoadingDialog2(activity, R.layout.custom_center_toast_bus_line_loading, 0) }


    
            /**
             * Makes s visible, records an event and starts a pulse animation on t, which
             * hideSearchPanel stops again.
             */
            private fun showSearchPanel() {
                getMViewBind().s.visibility = View.VISIBLE
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
                AnimationHelper.startScalePulse(getMViewBind().t)
            }
    
    
    

    
            /**
             * Registration has to happen during initialization, so the launcher is a field
             * initializer; every answer is forwarded to onPermissionResult.
             */
            private val permissionLauncher: ActivityResultLauncher<Array<String>> =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { outcome: Map<String, Boolean> ->
                    onPermissionResult(outcome)
                }
    
    
            /**
             * True until the first handled fix; that fix centers and zooms the map, and later
             * fixes only search again when the position moved or no stations are listed.
             */
            private var centerPending = true
    
            /**
             * Shows the tips dialog: choosing type 1 opens the explanation dialog and launches the
             * system request for two permissions, any other choice only shows a toast; each branch
             * records its own event, and one more event is recorded as soon as the dialog is
             * shown.
             */
            private fun showLocationPermissionTips() {
                LocationPermissionTipsDialog(requireContext()) { type ->
                    if (type == 1) {    //申请授权
                        permissionDialog = PermissionDescriptionDialog(
                            requireContext(),
                            arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                        )
                        // Shown alongside the system request and dismissed in onPermissionResult
                        // when the answer arrives.
                        permissionDialog?.show()
                        //启动权限申请
                        permissionLauncher.launch(
                            arrayOf(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        )
    
                        //埋点
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
    
                    } else {    //不开定位权限
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        //埋点
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                }.show()
    
                //埋点
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
    
            }
    
    
            /**
             * Copies a fix into MapHelper and the selected city: region falls back to town when
             * district is empty, a non-empty city is saved through SelectCityHelper and published
             * through selectedCityLiveData, and otherwise a fallback text is published.
             */
            private fun applyLocation(location: BDLocation) {
                LogUtils.d(tag, StringDecoder.decode("", "") + location)
                MapHelper.instance.zoom = location.getCityCode()?.toInt() ?: 0
                MapHelper.instance.centerLat = location.latitude
                MapHelper.instance.centerLng = location.longitude
                MapHelper.instance.cityName = location.city
                var region = location.district
                // TextUtils.isEmpty treats null and an empty string alike, so both fall back to
                // town.
                if (TextUtils.isEmpty(region)) {
                    region = location.town
                }
                MapHelper.instance.region = region
                // A null city counts as length 0 and takes the else branch.
                if ((location.city?.length ?: 0) > 0) {
                    SelectCityHelper.instance.saveSelectedCity(1, location.city.toString(), null)
                    // Publishes what SelectCityHelper returns after the save, not location.city
                    // directly.
                    yoYoApplication().selectedCityLiveData
                        .setValue(SelectCityHelper.instance.getSavedCity().toString())
                } else {
                    yoYoApplication().selectedCityLiveData.setValue(StringDecoder.decode("", ""))
                }
            }
    
            /**
             * Rebuilds stationBeans from poiInfos, adding one marker per POI and caching its
             * arrivals, hands the list to the adapter, then sets the marker click handler that
             * maps a marker back to its station.
             */
            private fun refreshPoiMarkers() {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                // Cleared first so that repeated searches do not append duplicate stations.
                stationBeans.clear()
                for (info in poiInfos) {
                    Log.d(tag, StringDecoder.decode("", "") + info)
                    addPoiMarker(info)
                    val bean = BusLineStationBean(info)
                    TransitLineHelper.cachePoiArrivals(info)
                    stationBeans.add(bean)
                }
                busLineStationAdapter.updateStations(stationBeans)
                getMViewBind().F.getMap()
                    .setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
                        // Returns true on every path, so the map treats each marker click as
                        // handled.
                        override fun onMarkerClick(marker: Marker?): Boolean {
                            //通过marker获取当前title
                            val text = marker?.titleOptions?.text.orEmpty()
    
                            //通过当前title获取站点信息
                            val poi = poiInfos.firstOrNull { it.name == text } ?: run {
                                LogUtils.w(tag, StringDecoder.decode("", "") + text)
                                return true
                            }
    
                            // 从Poi地址信息中获取公交线路
                            val lines = searchRecordViewModel.parseKeywords(poi.address)
    
                            //防止重复弹窗
                            if (stationBusLineDialog.isAdded) {
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                                return true
                            }
                            // Shown only while an activity is present; without one only the log
                            // and event below run.
                            activity?.supportFragmentManager?.let { fm ->
                                stationBusLineDialog.apply {
                                    setTitle(text)
    
                                    setLines(lines)
                                    // The chosen line becomes a PoiInfo carrying only its name,
                                    // paired with the clicked station; a missing context skips the
                                    // launch.
                                    setOnConfirm { line ->
                                        BusLineBusRouteDetailActivity.start(
                                            this@SitemapNew6Fragment.context ?: return@setOnConfirm,
                                            PoiInfo().apply { name = line.name },
                                            poi
                                        )
                                    }
                                }.showDialog(fm, text)
                            }
    
                            LogUtils.d(tag, StringDecoder.decode("", "") + text + StringDecoder.decode("", "") + lines)
                            AnalyticsTracker.trackEventWithProps(
                                StringDecoder.decode("", ""),
                                arrayMapOf(
                                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                                )
                            )
                            return true
                        }
                    })
            }
    
            /**
             * Adds one clickable marker at the POI's location whose title text is the POI name,
             * which is exactly what the click handler matches on.
             */
            private fun addPoiMarker(info: PoiInfo) {
                val latLng = LatLng(info.location.latitude, info.location.longitude)
                val titleOptions = TitleOptions()
                    .titleBgColor((0xAAFFFF00).toInt())
                    .titleFontSize(com.hyy.highlightpro.c.a.c(18))
                    .titleFontColor(resources.getColor(R.color.theme_color))
                    .text(info.name)
    
                val marketOptions = MarkerOptions()
                    .clickable(true)
                    .position(info.location)
                    .icon(locationIcon)
                    .titleOptions(titleOptions)
    
                getMViewBind().F.getMap().addOverlay(marketOptions)
    
            }

    
            /**
             * Acts only while s is visible, so the animation stop and ad 227 happen once per hide;
             * later calls, such as from onResume, do nothing.
             */
            private fun hideSearchPanel() {
                if (getMViewBind().s.visibility == View.VISIBLE) {
                    getMViewBind().s.visibility = View.GONE
                    AnimationHelper.stopAnimation(getMViewBind().t)
                    AdLoader.showAdById(
                        activity,
                        227,
                        null
                    )
                }
            }
    
            /**
             * Starts the heading sensor, registers the map callbacks and attaches the option and
             * listener to the location client, but does not start the client; onPermissionResult
             * and onResume start it afterwards. An exception is printed and skips the remaining
             * setup steps.
             */
            private fun startLocationAndMap() {
                try {
                    // Set before locationClient is first touched at the end of this method.
                    LocationClient.setAgreePrivacy(true)
                    // 启动传感器
                    sensorManager.registerListener(
                        sensorListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                        SensorManager.SENSOR_DELAY_UI
                    )
                    // Built here but applied only in onMapLoaded, so the follow mode and animation
                    // settings take effect once the map has loaded.
                    val configuration =
                        MyLocationConfiguration.Builder(locationMode, true)
                            .setAnimation(true)
                            .setMarkerRotation(false)
                            .build()
                    val mapView = getMViewBind().F
                    mapView.getMap().setOnMapLoadedCallback(object : BaiduMap.OnMapLoadedCallback {
                        override fun onMapLoaded() {
                            LogUtils.d(tag, StringDecoder.decode("", ""))
                            // The location layer is enabled together with its configuration, only
                            // after the map has loaded.
                            mapView.getMap().setMyLocationEnabled(true)
                            mapView.getMap().setMyLocationConfiguration(configuration)
                            //设置个倾角
                            val mapStatus = MapStatus.Builder()
                                .overlook(0f)
                                .build()
                            mapView.getMap().animateMapStatus(
                                MapStatusUpdateFactory.newMapStatus(
                                    mapStatus
                                )
                            )
                            // 确保在需要时调整地图高度
                            adjustMapHeight(followLocation)
                        }
                    })
    
                    mapView.getMap()
                        .setOnMapRenderCallbadk(object : BaiduMap.OnMapRenderCallback {
                            override fun onMapRenderFinished() {
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                            }
                        })
                    mapView.getMap()
                        .setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                            override fun onMapStatusChangeStart(status: MapStatus) {
                                getMViewBind()
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                            }

                            override fun onMapStatusChange(status: MapStatus) {
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                            }
    
                            override fun onMapStatusChangeFinish(status: MapStatus) {
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                            }
    
                            override fun onMapStatusChangeStart(status: MapStatus, reason: Int) {
                                LogUtils.d(tag, StringDecoder.decode("", ""))
                            }
                        })
    
                    mapView.getMap().setOnMapDrawFrameCallback(object : BaiduMap.OnMapDrawFrameCallback {
                        override fun onMapDrawFrame(gl: GL10?, status: MapStatus?) {
                        }

                        override fun onMapDrawFrame(status: MapStatus?) {
                        }
                    })
                    locationClient.setLocOption(locationClientOption)
                    locationClient.registerLocationListener(locationListener)
    
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    
            /**
             * Sets p's height to a share of the screen height, 40 percent when isVisible and 30
             * percent otherwise; a 2400 px screen gives 960 or 720 px.
             */
            private fun adjustMapHeight(isVisible: Boolean) {
                val mapContainer = getMViewBind().p
                val mapHeight =
                    if (isVisible) (ScreenUtils.getScreenHeight() * 0.40f).toInt()
                    else (ScreenUtils.getScreenHeight() * 0.30f).toInt()
    
                // The params are assigned back instead of only being changed, so the view takes
                // the new height in its next layout pass.
                val layoutParams = mapContainer.layoutParams
                layoutParams.height = mapHeight
                mapContainer.layoutParams = layoutParams
                LogUtils.d(tag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapContainer.layoutParams.height)
            }
    
            /**
             * All listed views share one debounced handler; u, v, A and s all open the same search
             * destination with zoom 18, the current coordinates and the city name, or an empty
             * string when none is known.
             */
            private fun setupClickListeners() {
                setOnclickNoRepeat(
                    getMViewBind().q,//返回键
                    getMViewBind().u,//没有最近搜索时，跳转BusLineSearchActivity
                    getMViewBind().v,//最近搜索：跳转BusLineSearchActivity
                    getMViewBind().s,//搜索框panelSearch
                    getMViewBind().A,//最后的目的地
                    getMViewBind().C,//权限没弹出去：定位权限已授权。
                    getMViewBind().z,//最近搜索
                    getMViewBind().B //最常搜索
                ) {
                    when (it) {
                        getMViewBind().q -> findNavController().popBackStack()
                        getMViewBind().u, getMViewBind().v, getMViewBind().A -> {
                            // Uses the shared coordinates, so before any fix the search opens
                            // around the defaults.
                            var action =
                                SitemapNew6FragmentDirections.sitemapToBusLineSearch(
                                    followLocation = followLocation,
                                    zoom = 18f,
                                    centerLat = latitude,
                                    centerLng = longitude,
                                    cityName =MapHelper.instance.cityName.orEmpty()
                                )
                            findNavController().navigate(action)
                            AnalyticsTracker.trackEvent("NAVIGATE_TO_BUS_LINE_SEARCH_MAP")
                        }
    
                        getMViewBind().s -> {
                            //最近搜索
                            var action =
                                SitemapNew6FragmentDirections.sitemapToBusLineSearch(
                                    followLocation = followLocation,
                                    zoom = 18f,
                                    centerLat = latitude,
                                    centerLng = longitude,
                                    cityName =MapHelper.instance.cityName.orEmpty()
                                )
                            findNavController().navigate(action)
                            AnalyticsTracker.trackEvent("NAVIGATE_TO_BUS_LINE_SEARCH_MAP")
    
                        }
    
                        // C's visibility is taken from the permission state at tap time, before
                        // the dialog is answered; onPermissionResult and onResume hide it once
                        // permission is granted.
                        getMViewBind().C -> {
                            showLocationPermissionTips()
                            getMViewBind().C.visibility =
                                if (hasLocationPermission()) View.GONE else View.VISIBLE
                            AnalyticsTracker.trackEventWithProps(
                                "DETAIL_011_001",
                                arrayMapOf("fromPage" to "go_to_search")
                            )
                        }
    
                        getMViewBind().z, getMViewBind().B -> {
                            // 0 becomes 1 and any other value becomes 0, so z and B both toggle
                            // the same state.
                            viewMode = if (viewMode == 0) {
                                1 //最近搜索
                            } else {
                                0 //常用搜索
                            }
                            updateViewMode()
                            AnalyticsTracker.trackEvent("DETAIL_006")
                        }
                    }
                }
            }
    
            /**
             * Wires both lists: y shows stations with click handlers and a tick listener that
             * redraws it, and x shows destination history.
             */
            private fun setupRecyclerViews() {
                //搜索站点adapter
                getMViewBind().y.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = busLineStationAdapter
                    setItemViewCacheSize(10)
                    busLineStationAdapter.setListener(object :
                        BusLineStation3Adapter.OnStationActionListener {
                        override fun onStationClick(
                            pos: Int,
                            bean: BusLineStationBean,
                            holder: BusLineStation3Adapter.StationHolder
                        ) {
                            //若定位权限未开
                            if (!hasLocationPermission()) {
                                showLocationPermissionTips()
                                return
                            }
                            BusLineStationDetailActivity.start(context, bean.poiInfo)
                        }
    
                        override fun onBusLineClick(
                            pos: Int,
                            details: PoiInfo,
                            name: String,
                            holder: BusLineStationBusLineNew3Adapter.StationBusLineHolder
                        ) {
                            // 点击公交站点线路项，进入线路详情
                            val stationPoi = PoiInfo().apply { this.name = name }
                            BusLineBusRouteDetailActivity.start(
                                context,
                                stationPoi,
                                details
                            )
                        }
                    })
    
                    // Each tick redraws the whole station list; the key is the hash of y's class,
                    // and onDestroyView calls TransitLineHelper.reset.
                    TransitLineHelper.addListener(this@apply.javaClass.hashCode(),
                        object : TransitLineHelper.TickListener {
                            override fun onTick() {
                                busLineStationAdapter.notifyDataSetChanged()
                            }
                        })
                }
                //历史adapter
                getMViewBind().x.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = destinationHistoryAdapter
                    destinationHistoryAdapter.setListener(
                        object : BusLineSuggestDestinationHistoryAdapter.Listener {
                            override fun onDestinationClick(
                                suggestion: SuggestionResult.SuggestionInfo,
                                widget: View
                            ) {
                                // Opens route detail for the tapped history suggestion with the
                                // list's context.
                                BusLineBusRouteDetailActivity.startForDestination(
                                    context, suggestion
                                )
                            }
                        })
                }
            }
    
            /**
             * The changed flag is not used; every emission redraws the whole station list.
             */
            private fun onAdapterRefresh(changed: Boolean?) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                busLineStationAdapter.notifyDataSetChanged()
            }
    
    
    

            /**
             * For each weather update the temperature is appended to E at 20 sp and the
             * description at 14 sp, each with its own color; create() writes the combined text
             * into E.
             */
            override fun createObserver() {
                weatherViewModel.weatherLiveData.observe(this) {

                    val temp = it.temp
                    val text = it.text


                    val spanUtils = SpanUtils.with(getMViewBind().E)
                    spanUtils
                        .append(temp + "")
                        .setFontSize(20, true)
                        .setForegroundColor(Color.parseColor(StringDecoder.decode("", "")))
                    spanUtils
                        .append( text)
                        .setFontSize(14, true) // 字体大小
                        .setForegroundColor(Color.parseColor(StringDecoder.decode("", ""))) // 颜色
                    spanUtils.create() // 完成并应用
                }
            }

    
    
            /**
             * With permission it hides s and sets up location and map; without it shows C, centers
             * the default point at zoom 15, shows s, searches around the default coordinates and
             * shows ad 226. Then D and the click handlers are wired, the refresh observer is added
             * and view mode 0 is rendered.
             */
            override fun initView(savedInstanceState: Bundle?) {
                LogUtils.d(tag, StringDecoder.decode("", ""))
    
                setupRecyclerViews()
    
                //起始位置（默认进），若授权至查看搜索位置。
                if (hasLocationPermission()) {
                    hideSearchPanel()
                    startLocationAndMap()
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                    getMViewBind().C.visibility = View.GONE
                } else {
                    getMViewBind().C.visibility = View.VISIBLE
                    // The same pair as the coordinate defaults, so the search below runs around
                    // this point too.
                    val latLng = LatLng(39.915446, 116.403869)
                    val status = MapStatus.Builder().target(latLng).zoom(15f)
                    getMViewBind().F.getMap()
                        .animateMapStatus(MapStatusUpdateFactory.newMapStatus(status.build()))
                    showSearchPanel()
                    //开始请求站点

                    searchNearbyPois()
                    AdLoader.showAdById(
                        activity,
                        226,
                        null
                    )
                }
    
                // Shows the tips dialog and records one of two events depending on whether s is
                // visible at tap time.
                getMViewBind().D.clickNoRepeat {
                    showLocationPermissionTips()
                    if (getMViewBind().s.visibility == View.VISIBLE) {
                        //埋点
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    } else {
                        //埋点
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                }
                //监听点击
                setupClickListeners()
    
                // Each emission redraws the station list through onAdapterRefresh.
                yoYoApplication().updateSplashTheme()
                    .observeInFragment(this) { changed -> onAdapterRefresh(changed) }
    
                // 初始化为无最近记录模式
                setViewMode(0)
    
            }

            override fun initData() {

            }

            /**
             * Records an event and shows ad 62; no data is loaded here despite the name.
             */
            override fun lazyLoadData() {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
                AdLoader.showAdById(
                    activity,
                    62,
                    null
                )
            }

    
    
            /**
             * Returns what g0.f returns for the two permission strings; callers treat true as
             * permission granted before starting location, in onResume and before opening station
             * details.
             */
            private fun hasLocationPermission(): Boolean {
                return g0.f(
                    requireContext(),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            }
    
            /**
             * Dismisses the explanation dialog, then treats the request as granted only when every
             * entry is true: granted hides C and s and sets up and starts location, denied shows
             * one of two toasts chosen by g0.d; both branches record an event.
             */
            private fun onPermissionResult(result: Map<String, Boolean>) {
                permissionDialog?.dismiss()
    
                // A map of two true values gives true and one false value gives false; an empty
                // map also gives true, because all holds on no entries.
                val ok = result.values.all { it }
                if (ok) {
                    getMViewBind().C.visibility = View.GONE
                    hideSearchPanel()
                    startLocationAndMap()
                    locationClient.start()
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                } else {
                    // Without an activity the rationale is false and the second toast is shown.
                    val rationale = activity?.let { fragAct ->
                        g0.d(
                            fragAct,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } ?: false
                    if (rationale) {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""), arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
    
            // 更新视图模式
            private fun updateViewMode() {
                // Both modes style B and z the same way; they differ in which of o and w is
                // visible, and only mode 1 loads recent suggestions.
                when (viewMode) {
                    0 -> { // 无最近记录模式
                        getMViewBind().o.gone()
                        getMViewBind().w.visible()
                        getMViewBind().B.run {
                            getShapeDrawableBuilder().apply {
                                l(Color.parseColor(StringDecoder.decode("", ""))) // 背景色
                                e()
                            }
                            setTextColor(Color.parseColor(StringDecoder.decode("", ""))) // 字体颜色
                            setTextSize(18f) // 字体大小
                        }
    
                        getMViewBind().z.run {
                            getShapeDrawableBuilder().apply {
                                l(Color.parseColor(StringDecoder.decode("", ""))) // 背景色
                                e()
                            }
                            setTextColor(Color.parseColor(StringDecoder.decode("", ""))) // 字体颜色
                            setTextSize(14f) // 字体大小
                        }
                    }
    
                    else -> { // 有最近记录模式
                        getMViewBind().o.visible()
                        getMViewBind().w.gone()
                        getMViewBind().B.run {
                            getShapeDrawableBuilder().apply {
                                l(Color.parseColor(StringDecoder.decode("", ""))) // 背景色
                                e()
                            }
                            setTextColor(Color.parseColor(StringDecoder.decode("", ""))) // 字体颜色
                            setTextSize(18f) // 字体大小
                        }
                        getMViewBind().z.run {
                            getShapeDrawableBuilder().apply {
                                l(Color.parseColor(StringDecoder.decode("", ""))) // 背景色
                                e()
                            }
                            setTextColor(Color.parseColor(StringDecoder.decode("", ""))) // 字体颜色
                            setTextSize(14f) // 字体大小
                        }
                        // 从 ViewModel 获取最近记录
                        val  recordes= historyRecordViewModel.getRecentLineSuggestions()
                        // A null or empty result shows r and leaves the adapter untouched, so it
                        // keeps any earlier suggestions.
                        if (recordes.isNullOrEmpty()) {
                            getMViewBind().r.setVisibility(View.VISIBLE)
                        } else {
                            destinationHistoryAdapter.setSuggestions(recordes)
                            getMViewBind().r.setVisibility(View.GONE)
                        }
                    }
                }
            }
    
            /**
             * Resets the loading dialog, then searches within 800 m of the current coordinates for
             * one page of up to 50 results; the answer arrives later in poiSearchListener.
             */
            fun searchNearbyPois() {
                resetSearchState()

                LogUtils.d(tag, StringDecoder.decode("", ""))
                val location = LatLng(latitude, longitude)
                val option =
                    PoiNearbySearchOption().keyword(StringDecoder.decode("", "")).location(location).radius(800)
                        .pageNum(pageNum).pageCapacity(50).radiusLimit(false)
                        .scope(2)
                poiSearch.searchNearby(option)
            }
    
            // 公开方法：手动设置视图模式（0=无最近记录，1=有最近记录）
            fun setViewMode(mode: Int) {
                // Stores the mode and renders it at once; initView calls this with 0.
                viewMode = mode
                updateViewMode()
            }
    
            /**
             * Dismisses first, then resets, so the dialog is hidden before its state is cleared.
             */
            fun resetSearchState() {
                dismissLoadingDialog()
                loadingDialog?.reset()
            }
    
            fun dismissLoadingDialog() {
                loadingDialog?.dismiss()
            }
    
            /**
             * Stops location updates, disables the location layer, destroys the map view, stops
             * sensor updates and resets TransitLineHelper before the base class drops the view; an
             * exception is printed and skips the remaining steps, but super still runs.
             */
            override fun onDestroyView() {
                try {
                    locationClient.unRegisterLocationListener(locationListener)
                    locationClient.stop()
                    getMViewBind().F.getMap().setMyLocationEnabled(false)
                    getMViewBind().F.onDestroy()
                    sensorManager.unregisterListener(sensorListener)
                    TransitLineHelper.reset()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onDestroyView()
            }

            /**
             * The POI search is released with the fragment, not with its view.
             */
            override fun onDestroy() {
                try {
                    poiSearch.destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                super.onDestroy()
            }
    
            /**
             * The map view is paused before the base class pause runs.
             */
            override fun onPause() {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                getMViewBind().F.onPause()
                super.onPause()
            }
    
            /**
             * The map view resumes first; with permission the location setup runs again and the
             * client restarts, so each return to the screen asks for a fresh fix, while
             * hideSearchPanel does nothing if s is already hidden.
             */
            override fun onResume() {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                getMViewBind().F.onResume()
                super.onResume()
                if (hasLocationPermission()) {
                    getMViewBind().C.visibility = View.GONE
                    hideSearchPanel()
                    startLocationAndMap()
                    locationClient.start()
                }
            }
    
    /**
     * Handles each fix: it drops null fixes or ones without a district, updates the shared
     * coordinates and the location layer, centers at zoom 18 with a search and weather fetch on
     * the first fix, searches again later only on movement or an empty list, writes the district
     * into A and stops the client.
     */
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        private val mapView: TextureMapView get() = getMViewBind().F
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                location ?: return
                // A fix without a district is dropped entirely, so the map and coordinates stay as
                // they were and the client keeps running.
                location.district ?: return
                mapView ?: return
                Log.d(tag, StringDecoder.decode("", "") + location)
                Log.d(tag, StringDecoder.decode("", "") + location.radius)
                Log.d(
                    tag,
                    StringDecoder.decode("", "") + location.getDirection() + StringDecoder.decode("", "") + location.latitude + StringDecoder.decode("", "") + location.longitude
                )

                // Computed before the fields are overwritten; any difference counts, so a fix at
                // exactly 39.915446, 116.403869 after the defaults gives false.
                var hasChanged = latitude != location.latitude || longitude != location.longitude

                applyLocation(location)

                //地图
                latitude = location.latitude
                longitude = location.longitude
                accuracy = location.radius
                val locationData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()

                mapView
                    .getMap()
                    .setMyLocationData(locationData)
                // First fix: the map moves to the fix at zoom 18, a search starts and weather is
                // fetched; later fixes never recenter.
                if (centerPending) {
                    centerPending = false
                    val ll = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(ll).zoom(18.0f)
                    mapView
                        .getMap()
                        .animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                    //启动搜索
                    searchNearbyPois()
                    weatherViewModel.fetchWeatherForCurrentCity(context ?: YoYoApplication.instance)

                } else if (hasChanged || stationBeans.size == 0) {
                    searchNearbyPois()
                }

                getMViewBind()?.A?.let { view-> view.setText(location.district.toString()) }

                // Each handled fix stops the client, so updates pause until onResume or
                // onPermissionResult start it again.
                locationClient.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
