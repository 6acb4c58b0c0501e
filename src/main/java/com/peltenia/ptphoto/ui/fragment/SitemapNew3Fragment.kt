/*
 * Shows a Baidu map with the user's position, a nearby search around that position drawn as
 * markers, and the same results in a two-column station list. initView builds the list and
 * branches on location permission. With permission, startLocation wires the sensor, map callbacks
 * and location listener, and onResume or a permission grant then starts the client.
 * SitemapLocationListener stores each usable fix in searchLatitude, searchLongitude and accuracy,
 * centres the map once, runs searchNearby and stops the client. poiListener receives the search
 * result, refills poiInfos and calls refreshPoiMarkers, which redraws the markers and the list.
 * The orientation sensor listener redraws the location dot's heading from those stored
 * coordinates, and the map view's lifecycle is forwarded from onPause, onResume and onDestroyView.
 */
package com.peltenia.ptphoto.ui.fragment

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
import androidx.recyclerview.widget.StaggeredGridLayoutManager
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
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.ptapp
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew3Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLine1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import e.g.b.g0
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 地图主页
 */
class SitemapNew3Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew3Binding>() {
    /**
     * Kept so onPermissionResult can dismiss the description dialog once the system prompt has
     * been answered.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Page index sent with every nearby search; it is reset to 0 when a search comes back empty or
     * not found.
     */
    private var pageNum = 0
    /**
     * Previous raw heading from the orientation sensor, used to skip changes of 1 degree or less.
     */
    private var sensorDirection = 0.0
    /**
     * Heading last pushed to the map; the location listener reuses it so a new fix keeps the
     * current arrow direction.
     */
    private var lastDirection = 0.0f
    /**
     * Location data last built by the sensor listener from the stored coordinates and heading.
     */
    private var myLocationData: MyLocationData? = null
    /**
     * Radius of the last accepted fix; sensor updates reuse it until the next fix arrives, and it
     * stays 0 before any fix.
     */
    private var accuracy = 0.0f
    /**
     * Map height state read by adjustMapHeight: true gives 60% of the screen height, false gives
     * 50%.
     */
    private var expanded = false
    /**
     * Starts at 0, so the first sensor event always passes the throttle.
     */
    private var lastSensorTime = 0L  // 上次传感器事件触发时间

    /**
     * Shared with stationAdapter and used by the marker click handler to turn a POI address into
     * bus lines.
     */
    private val viewModel: BusLineSearchRecordViewModel by viewModels()
    
    /** 日志标签 - 使用类名 */
    private val tag = SitemapNew3Fragment::class.java.simpleName

    /**
     * These start at fixed defaults, the same point initView shows without permission. Each
     * accepted fix overwrites them, and both searchNearby and the sensor listener read them.
     */
    private var searchLatitude = 39.915446
    private var searchLongitude = 116.403869
    private val sensorIntervalMs = 500L  // 传感器事件最小间隔(毫秒)
    

    /**
     * Created on first use; if the fragment is not attached at that moment, the application
     * instance is passed in place of the context.
     */
    private val stationAdapter: BusLineStation1Adapter by lazy {
        BusLineStation1Adapter(context ?: YoYoApplication.instance, viewModel = viewModel)
    }

    /**
     * Passed to MyLocationConfiguration in startLocation, so the map follows the location dot.
     */
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING

    // 添加图标资源
    private val locationIcon =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    /**
     * Only the first accepted fix after creation moves the camera. The flag is never set back to
     * true, so later fixes only move the dot.
     */
    private var needsCenter: Boolean = true

    /**
     * A single dialog instance is reused for every marker click; its isAdded check stops it from
     * being shown twice.
     */
    private val busLineDialog: StationBusLineDialog by lazy {
        StationBusLineDialog()
    }

    /**
     * Built on first access with requireContext, so that first access must happen while the
     * fragment is attached; startLocation touches it only after setting the privacy flag.
     */
    private val locationClient: LocationClient by lazy {
        LocationClient(requireContext())
    }

    /**
     * A 20 s interval is set, but the listener stops the client after the first fix that has a
     * district. Further fixes come only when onResume or a permission grant starts the client
     * again.
     */
    private val locationClientOption: LocationClientOption by lazy {
        LocationClientOption().apply {
            setOpenGps(true) // 打开GPS
            coorType = StringDecoder.a("", "")  // 设置坐标类型
            setScanSpan(20000) // 设置20秒定位一次
            locationMode = LocationClientOption.LocationMode.Hight_Accuracy
            setIsNeedAddress(true) // 设置需要地址信息
        }
    }

    

    // 初始化定位监听器
    private val locationListener by lazy { SitemapLocationListener() }

    /**
     * Registers the sensor, installs the map callbacks, and sets the options and listener on the
     * client, but does not start it. Callers call locationClient.start() afterwards, as onResume
     * and onPermissionResult do.
     */
    private fun startLocation() {
        try {
            // Runs before the lazy locationClient is first touched further down, so the privacy
            // flag is set before the client is constructed.
            LocationClient.setAgreePrivacy(true)
            // SENSOR_DELAY_UI sets the delivery rate; sensorListener then drops events that arrive
            // less than 500 ms apart.
            sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI
            )

            // The configuration is only built here; it is applied in onMapLoaded, after the map
            // has finished loading.
            val configuration = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()
            with(mViewBind.mapView) {
                // Waits for the map to load so the location layer and configuration are applied to
                // a ready map.
                map.setOnMapLoadedCallback {
                    onMapLoaded(this, configuration)
                }

                map.setOnMapRenderCallbadk {
                    onMapRender()
                }

                // Every callback in this listener only writes a debug log; none of them changes
                // the map state.
                map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                    override fun onMapStatusChangeStart(status: MapStatus?) {
                        mViewBind
                        LogUtils.d(tag, StringDecoder.a("", ""))
                    }

                    override fun onMapStatusChange(mapStatus: MapStatus) {
                        LogUtils.d(tag, StringDecoder.a("", ""))
                    }

                    override fun onMapStatusChangeFinish(mapStatus: MapStatus) {
                        LogUtils.d(tag, StringDecoder.a("", ""))
                    }

                    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
                        LogUtils.d(tag, StringDecoder.a("", ""))
                    }
                })

                // Only the single-argument frame callback logs; the GL overload does nothing.
                map.setOnMapDrawFrameCallback(object : BaiduMap.OnMapDrawFrameCallback {
                    override fun onMapDrawFrame(mapStatus: MapStatus?) {
                        LogUtils.d(tag, StringDecoder.a("", ""))
                    }
                    override fun onMapDrawFrame(gl: GL10?, status: MapStatus?) {

                    }
                })

                // 设置定位参数
                locationClient.setLocOption(locationClientOption)

                // 注册定位监听
                locationClient.registerLocationListener(locationListener)
            }
        } catch (e: Exception) {
            // Any exception during setup is printed and swallowed, so setup may stop partway
            // through with no error shown to the user.
            e.printStackTrace()
        }
    }

    /**
     * Enables the location layer, applies the configuration, flattens the camera tilt and
     * reapplies the current height.
     */
    private fun onMapLoaded(
        mapView: TextureMapView, configuration: MyLocationConfiguration
    ) {
        LogUtils.d(tag, StringDecoder.a("", ""))
        with(mapView.map) {
            setMyLocationEnabled(true)
            setMyLocationConfiguration(configuration)

            val mapStatusBuilder = MapStatus.Builder()

            // An overlook of 0 resets the tilt to a straight top-down view.
            mapStatusBuilder.overlook(0f)

            animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build())
            )

            // Reapplied here so a reloaded map keeps the expanded or collapsed height chosen
            // earlier.
            adjustMapHeight(expanded)
        }
    }

    private fun onMapRender() {
        LogUtils.d(tag, StringDecoder.a("", ""))
    }


    /**
     * Example: with a screen height of 2400 px, expanded gives 2400 × 0.6 = 1440 px and collapsed
     * gives 1200 px; toInt drops any fraction.
     */
    private fun adjustMapHeight(expand: Boolean) {
        val mapContainer = mViewBind.flMapContainer
        val heightMultiplier = if (expand) 0.6f else 0.5f
        val targetHeight = (ScreenUtils.getScreenHeight() * heightMultiplier).toInt()
        mapContainer.layoutParams = mapContainer.layoutParams.apply {
            height = targetHeight
        }
        LogUtils.d(tag, StringDecoder.a("", "") + ScreenUtils.getScreenHeight() + StringDecoder.a("", "") + mapContainer.layoutParams.height)
    }

    private fun initClickListeners() {
        with(mViewBind) {
            // A single no-repeat click handler serves all eight views and dispatches by comparing
            // the clicked view with each binding view.
            setOnclickNoRepeat(
                *arrayOf(
                    btnSearchBusLine,
                    btnSearchNearby,
                    btnToggleExpand,
                    ivClose,
                    tvCity,
                    btnEnableLocation,
                    tvCollect,
                    tvReport
                )
            ) {
                // return@let leaves only the let block, so without permission neither the activity
                // nor the tracking event runs.
                if (it == btnSearchBusLine) {
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            showPermissionDialog()
                            return@let
                        }
                        BusLineSearchDestinationActivity.start(ctx)
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.a("", ""), arrayMapOf(
                                StringDecoder.a("", "") to StringDecoder.a("", ""),
                                StringDecoder.a("", "") to StringDecoder.a("", "")
                            )
                        )
                    }
                } else if (it == btnEnableLocation) {
                    // Only prompts when permission is missing; with permission granted the button
                    // does nothing.
                    if (!hasLocationPermission()) {
                        showPermissionDialog()
                    }
                } else if (it == btnSearchNearby) {
                    // Searches around the stored coordinates, which are still the defaults if no
                    // fix has arrived yet.
                    searchNearby()
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.a("", ""), arrayMapOf(
                            StringDecoder.a("", "") to StringDecoder.a("", ""),
                            StringDecoder.a("", "") to StringDecoder.a("", "")
                        )
                    )
                } else if (it == btnToggleExpand) {
                    // Flips the state first, then picks the icon and the height from the new
                    // value.
                    setExpanded(!isExpanded())
                    if (isExpanded()) {
                        btnToggleExpand.setImageResource(R.drawable.ic_bus_line_map_fold)
                    } else {
                        btnToggleExpand.setImageResource(R.drawable.ic_bus_line_map_spread)
                    }
                    adjustMapHeight(isExpanded())
                } else if (it == ivClose) {
                    // 关闭提示面板
                    hideMapPanel()
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.a("", ""), arrayMapOf(
                            StringDecoder.a("", "") to StringDecoder.a("", ""),
                            StringDecoder.a("", "") to StringDecoder.a("", "")
                        )
                    )
                } else if (it == tvCity) {
                    // Behaves like btnEnableLocation: it only prompts when permission is missing.
                    if (!hasLocationPermission()) {
                        showPermissionDialog()
                    }
                } else if (it == tvCollect) {
                    BusLineCollectListActivity.start()
                } else if (it == tvReport) {
                    // Navigates through the fragment's NavController using the action id.
                    nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)
                }
            }
        }
    }

    
    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        // A vertical staggered grid with two columns, caching 10 item views offscreen.
        mViewBind.rvStations.apply {
            layoutManager = StaggeredGridLayoutManager(
                2, 
                StaggeredGridLayoutManager.VERTICAL
            )
            adapter = stationAdapter
            setItemViewCacheSize(10)
        }
        
        // 设置点击事件
        stationAdapter.listener = (object : BusLineStation1Adapter.Station1ItemListener {
            override fun onBusLineClick(
                pos: Int,
                info: PoiInfo,
                line: String,
                holder: BusLineStationBusLine1Adapter.StationBusLineHolder
            ) {
                // The route page gets a fresh PoiInfo that carries only the line name, plus the
                // station's own PoiInfo.
                BusLineBusRouteDetailActivity.start(
                    mViewBind.rvStations.context, PoiInfo().apply {
                        name = line
                    }, info
                )
            }

            override fun onStationClick(
                pos: Int,
                info: BusLineStationBean,
                holder: BusLineStation1Adapter.StationHolder
            ) {
                // A station tap opens details only when permission is held; otherwise it shows the
                // permission flow.
                if (!hasLocationPermission()) {
                    showPermissionDialog()
                    return
                }
                BusLineStationDetailActivity.start(mViewBind.rvStations.context, info.poiInfo)
            }
        })
    }

    private val sensorManager: SensorManager by lazy {
        // Resolved from requireContext on first use, which happens in startLocation, so the
        // fragment must be attached by then.
        requireContext().getSystemService(StringDecoder.a("", "")) as SensorManager
    }

    /**
     * 传感器监听器，带节流控制
     */
    private val sensorListener = object : SensorEventListener {
        // A null event is ignored; everything else runs inside a try that prints and swallows
        // errors.
        override fun onSensorChanged(sensorEvent: SensorEvent?) {
            if (sensorEvent == null) return
            
            try {
                // 节流控制：限制传感器事件处理频率
                val currentTime = System.currentTimeMillis()
                // Example: events at 0, 300 and 600 ms are handled at 0 and 600 ms only, because
                // 300 − 0 is below 500.
                if (currentTime - lastSensorTime < sensorIntervalMs) {
                    return
                }
                lastSensorTime = currentTime
                
                // For TYPE_ORIENTATION, values[0] is the azimuth in degrees.
                val x = sensorEvent.values[0].toDouble()
                // The comparison is against the previous processed reading, not the last drawn
                // heading. Example: 90.0 then 90.8 gives no redraw, yet sensorDirection becomes
                // 90.8.
                if (abs(x - sensorDirection) > 1) {
                    lastDirection = x.toFloat()
                    myLocationData = MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(lastDirection)
                        .latitude(searchLatitude)
                        .longitude(searchLongitude)
                        .build()
                    
                    // Pushes the new heading together with the stored coordinates and accuracy,
                    // which are the defaults and 0 before any fix.
                    mViewBind.mapView.map.setMyLocationData(myLocationData)
                    LogUtils.d(tag, StringDecoder.a("", ""))
                }
                // Updated on every processed event, whether or not the map was redrawn.
                sensorDirection = x
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // Accuracy changes are only logged.
            LogUtils.d(tag, StringDecoder.a("", "") + sensor)
        }
    }

    // 数据集
    private val poiInfos: MutableList<PoiInfo> = ArrayList()
    /**
     * Rebuilt from poiInfos on each refresh and handed to the adapter.
     */
    private var busLineStations: MutableList<BusLineStationBean> = ArrayList()

    private val poiListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult?) {
            // A result can arrive after the view is gone; returning early keeps the code away from
            // mViewBind.
            if (view == null) return
            dismissLoadingDialog()
            LogUtils.d(tag, StringDecoder.a("", "") + poiResult)
            // Only the map overlays are cleared here; poiInfos and the adapter keep the previous
            // results.
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.a("", ""))
                return
            }
            // 搜索成功，添加数据
            if (poiResult.error === SearchResult.ERRORNO.NO_ERROR) {
                // 清除地图上之前的POI标记
                mViewBind.mapView.map.clear()
                // 清空POI列表
                poiInfos.clear()
                // 添加新的POI列表
                poiInfos.addAll(poiResult.allPoi)
                // 刷新POI标记
                refreshPoiMarkers()
            } else if (poiResult.error === SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                var cityResult = StringDecoder.a("", "")
                // Appends each suggested city name to the toast text; error codes other than the
                // three checked here only dismiss the loading dialog.
                for (s in poiResult.suggestCityList) {
                    cityResult += s.city
                    cityResult += ""
                }
                ToastUtils.showShort(cityResult + StringDecoder.a("", ""))
            }
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult?) {
            // 不需要详情， 此处必须实现
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult?) {
            // 不需要详情， 可不管
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult?) {
            // 不需要，可不管
        }
    }

    /**
     * Created on first use with poiListener already attached; it is destroyed in onDestroy, not
     * onDestroyView.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiListener)
        }
    }

    /**
     * The argument is ignored; every change triggers a full adapter refresh.
     */
    private fun onDataChanged(updatedBusLineStations: Boolean?) {
        LogUtils.d(tag, StringDecoder.a("", ""))
        stationAdapter.notifyDataSetChanged()
    }

    /**
     * 检查定位权限
     */
    private fun hasLocationPermission(): Boolean {
        // Returns g0.f for the context and two decoded strings; every permission gate in this
        // fragment uses this result.
        return g0.f(
            requireContext(),
            StringDecoder.a("", ""),
            StringDecoder.a("", "")
        )
    }


    /**
     * 权限請求
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    /**
     * Requires every value in the map to be true. An empty map counts as granted, because all() on
     * no values is true.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        permissionDialog?.dismiss()
        // 处理权限结果
        val allGranted = permissions.values.all { it }
        if (allGranted) {
            // 权限已授予
            mViewBind.btnEnableLocation.visibility = View.GONE
            hideMapPanel()
            startLocation()
            locationClient.start()
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.a("", ""), arrayMapOf(
                    StringDecoder.a("", "") to StringDecoder.a("", ""),
                    StringDecoder.a("", "") to StringDecoder.a("", "")
                )
            )
        } else {
            // 权限被拒绝
            if (activity?.let {
                    // g0.d decides which of the two toasts is shown; when the activity is null the
                    // elvis yields false and the second toast is shown.
                    g0.d(
                        it,
                        StringDecoder.a("", ""),
                        StringDecoder.a("", "")
                    )
                } ?: false
            ) {
                // 权限被永久拒绝
                ToastUtils.showShort(StringDecoder.a("", ""))
            } else {
                // 普通拒绝
                ToastUtils.showShort(StringDecoder.a("", ""))
            }
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.a("", ""), arrayMapOf(
                    StringDecoder.a("", "") to StringDecoder.a("", ""),
                    StringDecoder.a("", "") to StringDecoder.a("", "")
                )
            )
        }
    }

    /**
     * Shows a tips dialog first; only choice 1 goes on to the description dialog and the system
     * request, and any other choice shows a toast.
     */
    private fun showPermissionDialog() {
        val context = requireContext()
        LocationPermissionTipsDialog(context) { choice ->
            if (choice == 1) {
                val purposeList = arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                // Stored in the field so the dismiss in onPermissionResult can reach it after the
                // system prompt returns.
                permissionDialog = PermissionDescriptionDialog(context, purposeList)
                permissionDialog?.show()
                // 请求权限
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.a("", ""),
                        StringDecoder.a("", "")
                    )
                )
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.a("", ""), arrayMapOf(
                        StringDecoder.a("", "") to StringDecoder.a("", ""),
                        StringDecoder.a("", "") to StringDecoder.a("", "")
                    )
                )
            } else {
                ToastUtils.showShort(StringDecoder.a("", ""))
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.a("", ""), arrayMapOf(
                        StringDecoder.a("", "") to StringDecoder.a("", ""),
                        StringDecoder.a("", "") to StringDecoder.a("", "")
                    )
                )
            }
        }.show()
        // This event is tracked as soon as the tips dialog is shown, before any choice is made.
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.a("", ""), arrayMapOf(
                StringDecoder.a("", "") to StringDecoder.a("", "")
            )
        )
    }


    // 定位监听器内部类
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        /**
         * A getter, so each access reads the current binding instead of holding on to an old view.
         */
        private val mapView: TextureMapView get() = mViewBind.mapView
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                // A fix without a district is skipped entirely, and the client keeps running at
                // its interval until a fix with a district arrives. That fix is handled and then
                // the client is stopped.
                if (location != null && location.district != null && mapView != null) {

                    Log.d(tag, StringDecoder.a("", "") + location)
                    Log.d(tag, StringDecoder.a("", "") + location.radius)
                    Log.d(tag, StringDecoder.a("", "") + location.direction + StringDecoder.a("", "") + location.latitude + StringDecoder.a("", "") + location.longitude)
                    // If updateLocationInfo throws, the catch below skips the rest of this fix,
                    // including the map update and the search.
                    updateLocationInfo(location)
                                       
                    // Stored for searchNearby and for the sensor listener's later redraws.
                    searchLatitude = location.latitude
                    searchLongitude = location.longitude
                    accuracy = location.radius

                    // 更新地图上的位置信息
                    val locData: MyLocationData = MyLocationData.Builder()
                        .accuracy(location.radius) // 设置定位精确度
                        .direction(lastDirection) // 设置方向
                        .latitude(location.latitude) // 设置纬度
                        .longitude(location.longitude) // 设置经度
                        .build()

                    val mBaiduMap: BaiduMap = mapView.getMap()
                    // Keeps the heading from the sensor while replacing the position and accuracy.
                    mBaiduMap.setMyLocationData(locData)

                    // 设置地图中心点
                    if (needsCenter) {
                        // Cleared before animating so later fixes update only the dot; zoom 18
                        // gives a street-level view.
                        needsCenter = false
                        val latLng = LatLng(location.latitude, location.longitude)
                        val mapStatusBuilder = MapStatus.Builder()
                        mapStatusBuilder.target(latLng).zoom(18f)
                        mBaiduMap.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                mapStatusBuilder.build()
                            )
                        )
                    }

                    // 开始搜索
                    searchNearby()

                    // The district name from the fix is what appears in tvCity.
                    mViewBind?.tvCity?.text = location.district.toString()

                    // 停止定位
                    locationClient.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the fix into the shared MapHelper instance and publishes the city through
     * ptapp.selectedCity.
     */
    private fun updateLocationInfo(location: BDLocation) {
        LogUtils.d(tag, StringDecoder.a("", "") + location)
        // cityCode is parsed as an Int, and null becomes 0. A non-numeric code throws, and
        // onReceiveLocation's catch swallows that.
        MapHelper.instance.zoom = location.cityCode?.toInt() ?: 0
        MapHelper.instance.centerLat = location.latitude
        MapHelper.instance.centerLng = location.longitude
        MapHelper.instance.cityName = location.city

        // Falls back to the town when the district is null or empty.
        var region = location.district

        if (TextUtils.isEmpty(region)) {
            region = location.town
        }
        MapHelper.instance.region = region
        val cityRealTime = location.city
        // A non-empty city is saved first, and the saved value is what gets published; otherwise a
        // decoded fallback string is published.
        if (cityRealTime != null && cityRealTime.isNotEmpty()) {
            // 保存城市并广播，
            SelectCityHelper.instance
                .saveSelectedCity(1, "${location.city}", null)
            ptapp.selectedCity.value = "${SelectCityHelper.instance.getSavedCity()}"
        } else {
            ptapp.selectedCity.value = StringDecoder.a("", "")
        }
    }

    // 添加POI标记的方法
    private fun addPoiMarker(poiInfo: PoiInfo) {
        // The title text is the POI name, and the marker click handler finds the POI again by
        // matching on this text.
        val markerLatLng = LatLng(poiInfo.location.latitude, poiInfo.location.longitude)

        val markerTitle = TitleOptions()
            .titleBgColor(0xAAFFFF00.toInt())
            .titleFontSize(com.hyy.highlightpro.c.a.c(18))
            .titleFontColor(resources.getColor(R.color.theme_color))
            .text(poiInfo.name)

        // Clickable, so taps reach the listener set in refreshPoiMarkers.
        val markerOptions = MarkerOptions()
            .clickable(true)
            .position(poiInfo.location)
            .icon(locationIcon)
            .titleOptions(markerTitle)

        mViewBind.mapView.map.addOverlay(markerOptions)
    }

    /**
     * Built lazily with the current activity and reused for every search.
     */
    private val loadingDialog: LoadingDialog2 by lazy {
        (LoadingDialog2(activity, R.layout.custom_center_toast_bus_line_loading, 0))
    }
    
    /**
     * Hides any open loading dialog before showing it again; searchNearby calls this at the start
     * of every search.
     */
    fun resetSearch() {
        dismissLoadingDialog()
        loadingDialog.showLoading()
    }

    /**
     * Called from poiListener when a result arrives.
     */
    fun dismissLoadingDialog() {
        loadingDialog.hideLoading()
    }

    // 刷新POI标记的方法
    private fun refreshPoiMarkers() {
        LogUtils.d(tag, StringDecoder.a("", ""))
        
        // 先添加数据到列表
        busLineStations.clear()

        // Adds one marker and one list entry per POI, in the same order as poiInfos.
        for (poiInfo in poiInfos) {
            Log.d(tag, StringDecoder.a("", "") + poiInfo)
            addPoiMarker(poiInfo)

            busLineStations.add(BusLineStationBean(poiInfo))
        }
        
        // 更新适配器数据
        stationAdapter.setStations(busLineStations)

        // The click listener is replaced on every refresh so it always reads the current poiInfos.
        mViewBind.mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // A marker with no title gives an empty string, which matches no POI unless a POI
                // name is empty.
                val title = marker?.titleOptions?.text ?: ""

                // Matches by name, so when two POIs share a name the first one in the list wins.
                val poiInfo = poiInfos.find { it.name == title }
                poiInfo?.let {
                    // The bus lines come from the POI address through the view model.
                    val busLines = viewModel.parseKeywords(it.address)

                    // If the dialog is already showing, the click is consumed without opening it
                    // again.
                    if (busLineDialog.isAdded) {
                        LogUtils.d(tag, StringDecoder.a("", ""))
                        return true
                    } else {
                        // With no activity the dialog is skipped, but the log and the tracking
                        // below still run.
                        activity?.supportFragmentManager?.let { fm ->
                            busLineDialog.setTitle(title)
                            busLineDialog.setLines(busLines)
                            busLineDialog.setOnConfirm { ->
                                context?.let { ctx ->
                                    BusLineSearchDestinationActivity.start(ctx)
                                }
                            }
                            busLineDialog.showDialog(fm, title)
                        }
                    }

                    LogUtils.d(tag, StringDecoder.a("", "") + title + StringDecoder.a("", "") + busLines)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.a("", ""), arrayMapOf(
                            StringDecoder.a("", "") to StringDecoder.a("", ""),
                            StringDecoder.a("", "") to StringDecoder.a("", "")
                        )
                    )
                    // Returning true consumes the click in every case, matched or not.
                    return true
                }
                LogUtils.w(tag, StringDecoder.a("", "") + title)

                return true
            }
        })
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Runs in this order: list setup, the permission branch, the permission row handler, the data
     * observer, then the button handlers.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.a("", ""))
        
        // 初始化RecyclerView
        initRecyclerView()
        
        // locationClient.start() is not called here; the permission branch in onResume starts it.
        if (hasLocationPermission()) {
            hideMapPanel()
            // 初始化定位
            startLocation()
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.a("", ""), arrayMapOf(
                    StringDecoder.a("", "") to StringDecoder.a("", ""),
                    StringDecoder.a("", "") to StringDecoder.a("", "")
                )
            )
            mViewBind.btnEnableLocation.visibility = View.GONE
        } else {
            // 无定位权限状态
            mViewBind.btnEnableLocation.visibility = View.VISIBLE
            // 显示默认位置（北京）
            val defaultLatLng = LatLng(39.915446, 116.403869)
            // Uses the same coordinates as the initial searchLatitude and searchLongitude at zoom
            // 15, so the search below runs around the point being shown.
            val mapStatusBuilder = MapStatus.Builder()
            mapStatusBuilder.target(defaultLatLng).zoom(15f)
            mViewBind.mapView.map.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    mapStatusBuilder.build()
                )
            )

            showMapPanel()
            // 使用默认位置进行搜索
            searchNearby()

            AdLoader.showAdById(activity, 226, null)
        }
        // The tracking event chosen depends on whether the panel's close icon is currently
        // visible.
        mViewBind.llLocationPermission.clickNoRepeat {
            showPermissionDialog()
            if (mViewBind.ivClose.visibility == View.VISIBLE) {
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.a("", ""), arrayMapOf(
                        StringDecoder.a("", "") to StringDecoder.a("", ""),
                        StringDecoder.a("", "") to StringDecoder.a("", "")
                    )
                )
            } else {
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.a("", ""), arrayMapOf(
                        StringDecoder.a("", "") to StringDecoder.a("", ""),
                        StringDecoder.a("", "") to StringDecoder.a("", "")
                    )
                )
            }
        }
        // Any change to the shared station data refreshes the adapter through onDataChanged.
        ptapp.busLineStationChanged.observeInFragment(this) {
            // 当数据源发生变化时，通知 Adapter 更新显示
            onDataChanged(it)
        }

        initClickListeners()
    }

    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.a("", ""))
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.a("", ""), arrayMapOf(
                StringDecoder.a("", "") to StringDecoder.a("", "")
            )
        )
        AdLoader.showAdById(activity, 62, null)
    }

    /**
     * Shows the close icon and starts a pulse animation on the guide image.
     */
    private fun showMapPanel() {
        mViewBind.ivClose.visibility = View.VISIBLE
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.a("", ""), arrayMapOf(
                StringDecoder.a("", "") to StringDecoder.a("", "")
            )
        )
        AnimationHelper.startScalePulse(mViewBind.ivGuide)
    }

    private fun hideMapPanel() {
        // Guarded by the close icon's visibility, so the animation stop and the ad run only once
        // per shown panel, and repeated calls from onResume do nothing.
        if (mViewBind.ivClose.visibility == View.VISIBLE) {
            mViewBind.ivClose.visibility = View.GONE
            AnimationHelper.stopAnimation(mViewBind.ivGuide)

            AdLoader.showAdById(activity, 227, null)
        }
    }

    /**
     * 周边搜索
     */
    fun searchNearby() {
        // Each call resets the loading dialog and sends a search for page pageNum: 800 m around
        // the stored coordinates, up to 50 results, radiusLimit off, scope 2. The result arrives
        // asynchronously in poiListener.
        resetSearch()
        LogUtils.d(tag, StringDecoder.a("", ""))

        // 设置搜索参数
        val option =
            PoiNearbySearchOption().keyword(StringDecoder.a("", ""))
                .location(LatLng(searchLatitude, searchLongitude)).radius(800).pageNum(pageNum)
                .pageCapacity(50).radiusLimit(false).scope(2)

        // 发起搜索
        poiSearch.searchNearby(option)
    }

    /**
     * Only stores the value; the toggle handler calls adjustMapHeight itself afterwards.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * 清理资源，防止内存泄漏
     */
    override fun onDestroyView() {
        // Everything runs inside one try, so a failure at any step skips the steps after it; super
        // is called last either way.
        try {
            // 注销定位监听
            locationClient.unRegisterLocationListener(locationListener)
            locationClient.stop()
            
            // 关闭地图定位图层
            mViewBind.mapView.map.setMyLocationEnabled(false)
            mViewBind.mapView.onDestroy()
            
            // 取消传感器监听
            sensorManager.unregisterListener(sensorListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * Touching the lazy poiSearch here creates it if it was never used, then destroys it.
     */
    override fun onDestroy() {
        try {
            // 销毁 POI 搜索
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * 在MapView的生命周期中调用，暂停和恢复地图绘制
     */

    override fun onPause() {
        LogUtils.d(tag, StringDecoder.a("", ""))
        // The map view is paused before the fragment's own onPause.
        mViewBind.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        LogUtils.d(tag, StringDecoder.a("", ""))
        // With permission, each resume hides the panel, reruns startLocation and starts the
        // client, which leads to one fresh fix and a new search. The camera does not recentre,
        // because needsCenter is already false.
        mViewBind.mapView.onResume()
        super.onResume()

        if (hasLocationPermission()) {
            mViewBind.btnEnableLocation.visibility = View.GONE
            hideMapPanel()
            startLocation()
            // 重新开始定位
            locationClient.start()
        }
    }

}
