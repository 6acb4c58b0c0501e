/*
 * Shows a map of the current position with nearby stops as markers, and the same stops as a list
 * below it. It also shows a weather strip and a location-permission prompt. When permission is
 * granted, a single location fix updates the shared MapHelper state and centres the map; a compass
 * sensor keeps the heading current. Each fix or permission outcome triggers an 800 m nearby
 * search. The search result replaces poiList, which updateSitemap turns into markers and adapter
 * rows. The latitude, longitude, accuracy and direction fields are shared by the sensor and
 * location listeners, so each one rebuilds the map's location data from both.
 */
package com.peltenia.ptphoto.ui.fragment

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew5Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation2Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2
import com.peltenia.ptphoto.utils.WeatherIconMapper
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineWeatherViewModel
import com.peltenia.ptphoto.StringDecoder
import ext.permission.util.PermissionUtil
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

class SitemapNew5Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew5Binding>() {
    /**
     * Created only when the user agrees in LocationPermissionTipsDialog, and dismissed in
     * permissionLauncher's result callback, so it stays on screen while the system permission
     * request is open.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()

    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()

    private val weatherViewModel: BusLineWeatherViewModel by viewModels()

    private val tag = SitemapNew5Fragment::class.java.simpleName

    /**
     * One dialog instance is reused for every marker tap; the isAdded check in the marker listener
     * stops it from being shown twice.
     */
    private val busLineDialog by lazy {
        StationBusLineDialog()
    }

    /**
     * Lazy, so the client is built the first time it is touched. In startLocationUpdates that
     * happens after LocationClient.setAgreePrivacy(true) has run.
     */
    private val locationClient by lazy { LocationClient(requireContext()) }
    private val locationOption by lazy { LocationClientOption() }

    /**
     * Passed as the page number of every nearby search. It is reset to 0 when a search finds
     * nothing.
     */
    private var searchPage = 0

    /**
     * Read in the map-loaded callback of startLocationUpdates to choose the map height. Writing
     * isExpanded later does not resize the map by itself.
     */
    private var expanded = false
    private val locationListener by lazy { MapLocationListener() }

    private val sensorManager by lazy { requireContext().getSystemService(StringDecoder.decode("", "")) as SensorManager }

    var isExpanded: Boolean
        get() = expanded
        set(value) {
            expanded = value
        }

    /**
     * Registered in startLocationUpdates and unregistered in onDestroyView.
     */
    private val sensorListener = SensorListener()

    // 传感器节流：
    // 限制传感器更新频率（每500ms处理一次）
    // 只有方向变化超过1度时才更新地图
    private var lastSensorDirection = 0.0
    /**
     * Holds the wall-clock time of the last sensor event that passed the 500 ms gate, not of the
     * last map update.
     */
    private var lastSensorTime = 0L
    private val sensorIntervalMs = 500L  // 传感器更新间隔500ms
    /**
     * Rebuilt by the sensor listener with its new heading and the latest position fields. The
     * location listener builds its own instance instead.
     */
    private var myLocationData: MyLocationData? = null
    private  var direction: Float = 0.0f
    /**
     * Stay at these defaults until the first fix. Without permission, searchNearbyPois therefore
     * searches around these coordinates.
     */
    private  var latitude: Double = 39.915446
    private  var longitude: Double = 116.403869
    private  var accuracy: Float = 0.0f
    /**
     * Turns heading readings into map updates. Example with the 500 ms gate: events at 1000 ms and
     * 1300 ms after an accepted one at 800 ms give 200 ms (dropped) and 500 ms (accepted). The
     * catch keeps a late event from crashing the fragment after the view is gone.
     */
    inner class SensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            try { // 捕获所有可能的异常，防止崩溃
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastSensorTime < sensorIntervalMs) {
                    return // 限制更新频率至每500ms一次
                }
                lastSensorTime = currentTime

                val sensorX = event.values[0].toDouble()
                // The 1-degree test compares against the previous accepted reading, not the last
                // drawn one. So 90.0, then 90.6, then 91.2 each differ by 0.6, and none of them
                // redraws.
                if (Math.abs(sensorX - lastSensorDirection) > 1) { // 只有方向变化超过1度时才更新
                    direction = sensorX.toFloat()
                    myLocationData = MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build()
                    mViewBind.mapView.map.setMyLocationData(myLocationData)

                    LogUtils.d(tag, StringDecoder.decode("", ""))
                }
                // Updated on every accepted event, whether or not the map was redrawn.
                lastSensorDirection = sensorX
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
            LogUtils.d(tag, StringDecoder.decode("", "") + sensor)
        }
    }

    /**
     * Falls back to the application context when the fragment is detached. It shares
     * searchRecordViewModel with the marker click path.
     */
    private val stationAdapter by lazy { BusLineStation2Adapter(context ?: YoYoApplication.instance, viewModel = searchRecordViewModel) }
    private var stationList: MutableList<BusLineStationBean> = mutableListOf()

    /**
     * Holds the last successful search page. updateSitemap builds markers and list rows from it,
     * and the marker listener matches tapped titles against it.
     */
    private val poiList = mutableListOf<PoiInfo>()

    /**
     * Receives the asynchronous result of searchNearbyPois. Only the plain POI callback is
     * handled; the detail and indoor callbacks are empty.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            if (view == null) return
            // Every result, including errors, ends the loading dialog that searchNearbyPois
            // opened.
            lifecycleScope.launch {
                dismissLoadingDialog()
            }
            LogUtils.d(tag, StringDecoder.decode("", "") + result)
            // A null result is treated like "not found": markers are cleared and the page resets.
            // The station list still shows the previous rows.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                searchPage = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            // Success replaces poiList wholesale rather than appending, so a later page would
            // replace an earlier one. For any error code other than those checked here, only the
            // dialog is dismissed.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.mapView.map.clear()
                poiList.clear()
                poiList.addAll(result.getAllPoi())
                updateSitemap()
                return
            }
            // Joins each suggested city name onto the base text with no separator, then shows the
            // result as one toast.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                var strInfo: String = StringDecoder.decode("", "")
                for (cityInfo in result.getSuggestCityList()) {
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + StringDecoder.decode("", ""))
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {}
    }

    /**
     * Lazy, and the listener is attached at creation, so every search issued through this instance
     * reports to poiSearchListener.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    /**
     * Used only through showLoadingDialog and dismissLoadingDialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog2(activity, R.layout.custom_center_toast_bus_line_loading, 0)
    }

    /**
     * Renders whatever weather object the view model publishes. A request is made only on the
     * first location fix, so without permission this strip keeps its layout defaults.
     */
    override fun createObserver() {
        weatherViewModel.getWeatherNow().observe(this) {
            val temp = it.temp
            val text = it.text
            val icon = it.icon
            val windDir = it.windDir
            val humidity = it.humidity
            // The icon code is mapped to a drawable resource by WeatherIconMapper. Temperature,
            // humidity and wind are joined to fixed text, not formatted.
            val weatherIcon = WeatherIconMapper.getWeatherIcon(icon)
            mViewBind.weatherIcon.setImageResource(weatherIcon)
            mViewBind.humidityText.text = StringDecoder.decode("", "") + humidity
            mViewBind.temperatureText.text = temp + StringDecoder.decode("", "")
            mViewBind.windText.text = StringDecoder.decode("", "") + windDir
        }
    }

    /**
     * Runs when the fragment's data is first loaded and only records an analytics event and loads
     * an ad slot. Stations and location are started from initView.
     */
    override fun lazyLoadData() {
        LogUtils.d("$tag", StringDecoder.decode("", ""))
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))

        AdLoader.load(activity, 62, null)

    }

    /**
     * Splits on permission. With permission, location updates start, and the nearby search follows
     * from the first fix. Without it, the map centres on the default coordinates at zoom 15 and
     * searches there at once.
     */
    private fun initView() {
        initStationList()
        if (hasLocationPermission()) {
            hideTipView()
            startLocationUpdates()
            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            mViewBind.permissionLayout.visibility = View.GONE
        } else {
            mViewBind.permissionLayout.visibility = View.VISIBLE
            // Same coordinates as the latitude and longitude defaults, so the camera and the
            // search centre agree.
            val latLng = (LatLng(39.915446, 116.403869))
            val builder = MapStatus.Builder()
            builder.target(latLng).zoom(15.0f)
            mViewBind.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

            showTipView()
            searchNearbyPois()
            AdLoader.load(activity, 226, null)
        }
        // In simple mode only the header is hidden; the rest of the setup still runs.
        if (MapHelper.instance.isSimpleMode()) {
            mViewBind.headerLayout.gone()
        }
        // The analytics event differs depending on whether the animated tip is still visible when
        // the button is pressed.
        mViewBind.permissionButton.clickNoRepeat {
            showPermissionDialog()
            if (mViewBind.tipLayout.visibility == View.VISIBLE) {
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            } else {
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
        }
        initClickListeners()

        // The event's Boolean payload is ignored; any emission rebinds the whole list.
        appViewModel.stationRefreshEvent.observeInFragment(this) {
            refreshStationAdapter(it)
        }
    }

    private fun initStationList() {
        val rv = mViewBind.stationRecyclerView
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = stationAdapter
        // Keeps up to 10 off-screen rows bound so scrolling back does not rebind them.
        rv.setItemViewCacheSize(10)
        // Opening a station needs location permission, and tapping without it only shows the
        // permission flow. Opening a bus line does not need it.
        stationAdapter.setOnItemClickListener(object : BusLineStation2Adapter.OnItemClickListener {
            override fun onStationClick(position: Int, stationBean: BusLineStationBean, holder: BusLineStation2Adapter.StationHolder) {
                if (!hasLocationPermission()) {
                    showPermissionDialog()
                    return
                }
                BusLineStationDetailActivity.start(rv.context, stationBean.poiInfo)
            }

            // Builds a PoiInfo carrying only the line name, as the first argument to the route
            // activity, alongside the line's own PoiInfo.
            override fun onBusLineClick(position: Int, busLinePoiInfo: PoiInfo, busLineName: String, holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder) {
                val info = PoiInfo().apply {
                    name = busLineName
                }
                BusLineBusRouteDetailActivity.start(rv.context, info, busLinePoiInfo)
            }
        })
        // Whenever TransitLineHelper invokes this callback, the whole adapter rebinds. The
        // registration is undone only through TransitLineHelper.clear() in onDestroyView.
        TransitLineHelper.registerCallback(rv.javaClass.hashCode(), object : TransitLineHelper.Callback {
            override fun onChanged() {
                stationAdapter.notifyDataSetChanged()
            }
        })
    }


    /**
     * Every one of these views only dismisses the tip. permissionLayout and permissionButton are
     * separate views, so the button keeps its own handler.
     */
    private fun initClickListeners() {
        mViewBind.apply {
            setOnclickNoRepeat(searchLayout, locationButton, refreshButton, tipLayout, locationText, permissionLayout) {
                hideTipView()
            }
        }
    }


    /**
     * Shown only on the no-permission path of initView. The pulse runs until hideTipView stops it.
     */
    private fun showTipView() {
        mViewBind.tipLayout.visibility = View.VISIBLE
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        AnimationHelper.startScalePulse(mViewBind.tipIcon)
    }

    /**
     * The visibility check makes repeated calls harmless: the animation stop and ad load happen
     * only on the first hide after the tip was shown.
     */
    private fun hideTipView() {
        if (mViewBind.tipLayout.visibility == View.VISIBLE) {
            mViewBind.tipLayout.visibility = View.GONE
            AnimationHelper.stopAnimation(mViewBind.tipIcon)
            AdLoader.load(activity, 227, null)
        }

    }

    /**
     * All cleanup shares one try, so an exception in an early step skips the later ones, including
     * the sensor unregister. super is always called.
     */
    override fun onDestroyView() {
        try {
            locationClient.unRegisterLocationListener(locationListener)
            locationClient.stop()
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            // 取消注册传感器监听
            sensorManager.unregisterListener(sensorListener)
            TransitLineHelper.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The search object is released here rather than with the view, because it belongs to the
     * fragment instance. Touching poiSearch creates it first if no search ever ran.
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
     * The map view needs the host's resume and pause forwarded to it.
     */
    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
    }

    /**
     * The base class calls this hook; the work is in the private overload.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        initView()
    }

    override fun initData() {
    }

    /**
     * Passed to the location layer configuration built in startLocationUpdates.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    private val locationIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    /**
     * True until the first fix arrives. That first fix alone moves the camera and requests
     * weather.
     */
    private var firstLocation = true


    /**
     * Receives fixes from locationClient. A fix without a district is dropped entirely, with no
     * save and no search.
     */
    inner class MapLocationListener : BDAbstractLocationListener() {

        private val mapView: TextureMapView get() = mViewBind.mapView
        @SuppressLint("")
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                if (location == null || location.district == null || mapView == null) return

                Log.d(tag, StringDecoder.decode("", "") + location)
                Log.d(tag, StringDecoder.decode("", "") + location.radius)
                Log.d(tag, StringDecoder.decode("", "") + location.direction + StringDecoder.decode("", "") + location.latitude + StringDecoder.decode("", "") + location.longitude)

                // Computed before latitude and longitude are overwritten below, so it compares the
                // new fix with the previous one, or with the defaults on the first fix.
                val locationChanged = location.let {
                    (it.latitude != latitude || it.longitude != longitude)
                }

                // 保存位置信息
                saveLocation(location)
                //更新当前位置信息
                latitude = location.latitude
                longitude = location.longitude
                accuracy = location.radius
                // Carries the sensor's latest heading with the new position, so a fix does not
                // reset the arrow.
                val locationData = MyLocationData.Builder()
                    .accuracy(location.radius)
                    .direction(direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()
                mapView.map.setMyLocationData(locationData)
                // 首次定位时移动地图中心到定位点
                if (firstLocation) {
                    firstLocation = false
                    val latLng = (LatLng(location.latitude, location.longitude))
                    val builder = MapStatus.Builder()
                    builder.target(latLng).zoom(18.0f)
                    mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

                    searchNearbyPois()
                    weatherViewModel.requestWeather(context ?: YoYoApplication.instance)
                } else {
                    // Later fixes search again only when coordinates moved or the last search
                    // produced no stations.
                    if (locationChanged || stationList.size == 0) {
                        searchNearbyPois()
                    }
                }


                // Reads the name from MapHelper, which saveLocation has just updated.
                mViewBind.locationText.text = MapHelper.instance.getLocationName()
                // 停止定位，实现单次定位
                locationClient.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    /**
     * Example: with a 2000 px screen the container becomes 1000 px when expanded and 600 px
     * otherwise.
     */
    private fun setMapHeight(expanded: Boolean) {
        // 计算目标高度（50%或30%）
        val targetHeight = (ScreenUtils.getScreenHeight() * (if (expanded) 0.5f else 0.3f)).toInt()

        // 获取地图视图并设置高度
        val mapContainer = mViewBind.mapContainer
        val layoutParams = mapContainer.layoutParams
        layoutParams.height = targetHeight
        mapContainer.layoutParams = layoutParams
        LogUtils.d(tag, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + mapContainer.layoutParams.height)
    }


    /**
     * Called from initView and from the permission result. The listener is registered on every
     * call, and the whole setup is wrapped so a failure here only logs.
     */
    private fun startLocationUpdates() {
        try {
            LocationClient.setAgreePrivacy(true)
            // Uses the orientation sensor, whose first value is the heading read by
            // SensorListener, at UI rate. The 500 ms gate then thins it further.
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI)
            // 配置定位图层显示方式
            val builder = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
            val locationConfiguration = builder.build()

            val mapView = mViewBind.mapView
            // The configuration, tilt reset and height change are deferred to the map-loaded
            // callback below. Only enabling the location layer happens at once.
            mapView.map.isMyLocationEnabled = true
            // 地图加载完成后执行回调（保证 baiduMap 准备就绪)
            mapView.map.setOnMapLoadedCallback {
                LogUtils.d(tag, StringDecoder.decode("", ""))
                mapView.map.setMyLocationConfiguration(locationConfiguration)
                val mapStatus = MapStatus.Builder().overlook(0f).build()
                mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                setMapHeight(expanded)
            }
            // locationOption is a fresh LocationClientOption with nothing set on it. Each start
            // yields fixes until onReceiveLocation stops the client.
            locationClient.apply {
                setLocOption(locationOption)
                registerLocationListener(locationListener)
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True only when both permissions named here are granted.
     */
    private fun hasLocationPermission() = PermissionUtil.isGranted(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        permissionDialog?.dismiss()
        // An empty result map counts as granted. Otherwise every requested permission must be
        // true.
        val granted = permissions.isEmpty() || permissions.all { it.value }
        if (granted) {
            mViewBind.permissionLayout.visibility = View.GONE
            hideTipView()
            startLocationUpdates()
            locationClient.start()
            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        } else {
            // 检查是否为"永久拒绝"状态（不再询问）
            val isPermanentlyDenied = activity?.let {
                PermissionUtil.isPermanentlyDenied(it, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            } ?: false
            // The toast and analytics event differ between "denied" and "denied and don't ask
            // again". In both cases the permission layout stays visible.
            if (isPermanentlyDenied) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
        }
    }

    /**
     * Two steps: a tips dialog asks first, and only an answer of 1 opens the system request.
     */
    private fun showPermissionDialog() {
        val context = requireContext()
        val onAction: (Int) -> Unit = { which ->
            if (which == 1) {
                // The description dialog is shown over the system prompt and closed by
                // permissionLauncher when the result returns.
                permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE))
                permissionDialog?.show()
                permissionLauncher.launch(arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", "")))
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
            }
        }
        // The dialog reports the user's choice through onAction.
        LocationPermissionTipsDialog(context, onAction).show()
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
    }

    /**
     * Writes the fix into the shared MapHelper and SelectCityHelper state and publishes the city
     * name to appViewModel.
     */
    private fun saveLocation(location: BDLocation) {
        LogUtils.d(tag, StringDecoder.decode("", "") + location)
        // A missing city code stores 0. A non-numeric code throws, and the catch in
        // onReceiveLocation then skips the rest of that fix.
        MapHelper.instance.setCityCode(location.cityCode?.toInt() ?: 0)
        MapHelper.instance.setLatitude(location.latitude)
        MapHelper.instance.setLongitude(location.longitude)
        MapHelper.instance.setCity(location.city)
        // Falls back to the town when the district is null or empty.
        val district = if (TextUtils.isEmpty(location.district)) {
            location.town
        } else {
            location.district
        }
        MapHelper.instance.setDistrict(district)
        // A non-empty city is saved as the selected city, and the published name is read back from
        // SelectCityHelper rather than taken from the fix.
        if ((location.city?.length ?: 0) > 0) {
            SelectCityHelper.instance.saveSelectedCity(1, location.city.toString(), null)
            appViewModel.cityName.value = SelectCityHelper.instance.getSavedCity().toString()
        } else {
            appViewModel.cityName.value = StringDecoder.decode("", "")
        }
    }

    /**
     * Starts an asynchronous search whose result arrives in poiSearchListener. The dialog opened
     * here is closed there.
     */
    fun searchNearbyPois() {
        showLoadingDialog()
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // Uses the fields, not MapHelper, so the centre is the last fix or the default
        // coordinates.
        val latLng = (LatLng(latitude, longitude))
        val radius = 800
        // Searches an 800 m radius for up to 50 results on page searchPage. With
        // radiusLimit(false), results are not strictly limited to that radius.
        val nearbySearchOption = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", "")).location(latLng)
            .radius(radius).pageNum(searchPage)
            .pageCapacity(50).radiusLimit(false)
            .scope(2)
        poiSearch.searchNearby(nearbySearchOption)
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismissLoading()
    }

    /**
     * Dismissing first means overlapping searches leave a single dialog showing.
     */
    fun showLoadingDialog() {
        // 防止上一次未停止
        dismissLoadingDialog()
        loadingDialog.showLoading()
    }

    /**
     * Rebuilds markers and list rows from poiList; the caller has already cleared the map's
     * overlays.
     */
    private fun updateSitemap() {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        // The list is cleared in place, so the adapter receives the same list object again after
        // it is refilled.
        stationList.clear()
        poiList.forEach { poiInfo ->
            Log.d(tag, StringDecoder.decode("", "") + poiInfo)
            addPoiOverlay(poiInfo)
            val station = BusLineStationBean(poiInfo)
            // 开启线路显示
            TransitLineHelper.fetchLines(poiInfo)
            // Each row corresponds to one marker, in the same order as poiList.
            stationList.add(station)
        }
        stationAdapter.setData(stationList)
        //地图marker点击显示线路列表
        mViewBind.mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            // Every path returns true, so the map's default marker handling never runs.
            override fun onMarkerClick(marker: Marker?): Boolean {
                val locationContent = marker?.titleOptions?.text ?: ""
                // Markers are matched by their title text, which addPoiOverlay sets to the POI
                // name. When names repeat, the first POI with that name wins; a missing title
                // becomes "" and normally matches nothing.
                val poiInfo = poiList.firstOrNull { it.name == locationContent }
                if (poiInfo == null) {
                    LogUtils.w(tag, StringDecoder.decode("", "") + locationContent)
                    return true
                }
                // Lines are looked up by the POI address, not its name.
                val busLineList = searchRecordViewModel.getBusLines(poiInfo.address)
                // 显示线路详情弹窗
                if (busLineDialog != null && busLineDialog.isAdded) {
                    LogUtils.d(tag, StringDecoder.decode("", ""))
                    return true
                }
                // Nothing is shown when the fragment has no activity. Closing the dialog also
                // dismisses the loading dialog.
                activity?.let {
                    val fm = it.supportFragmentManager
                    busLineDialog.setTitle(locationContent)
                    busLineDialog.setBusLines(busLineList)
                    busLineDialog.setOnCloseListener {
                        dismissLoadingDialog()
                    }
                    busLineDialog.showDialog(fm, locationContent)
                }
                LogUtils.d(tag, StringDecoder.decode("", "") + locationContent + StringDecoder.decode("", "") + busLineList)

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                return true
            }
        })
    }

    /**
     * Rebinds every row whatever the value of changed.
     */
    private fun refreshStationAdapter(changed: Boolean?) {
        LogUtils.d(tag, StringDecoder.decode("", ""))
        stationAdapter.notifyDataSetChanged()
    }

    /**
     * Each marker uses the shared locationIcon. Its title, the POI name, is the key the marker
     * click listener uses to find the POI again.
     */
    private fun addPoiOverlay(poiInfo: PoiInfo) {
        val latLng = LatLng(poiInfo.location.latitude, poiInfo.location.longitude)

        //标题
        val titleOptions = TitleOptions()
            .titleBgColor(0xAAFFFF00.toInt())
            .titleFontSize(com.hyy.highlightpro.c.a.c(18))
            .titleFontColor(resources.getColor(R.color.theme_color))
            .text(poiInfo.name)
        // Clickable is set so taps reach the listener installed in updateSitemap.
        val overlayOptions: MarkerOptions = MarkerOptions()
            .clickable(true)
            .position(poiInfo.location)
            .icon(locationIcon)
            .titleOptions(titleOptions)
        mViewBind.mapView.map.addOverlay(overlayOptions)
    }

}
