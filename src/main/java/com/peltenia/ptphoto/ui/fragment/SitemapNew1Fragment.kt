/*
 * Shows a map of nearby points of interest. Once location permission is held, a location client
 * and an orientation sensor feed position and heading into the map's location layer, and each
 * handled fix starts a nearby search whose results become map markers and a two-column list.
 * Without permission, the map is animated to fixed default coordinates, the same search runs from
 * them, and a bottom panel and prompts lead to the system permission request. currentLat,
 * currentLng, accuracy and direction are shared by the location listener, the sensor listener and
 * the search. startLocationTracking only wires callbacks; fixes arrive after
 * mLocationClient.start(), which onPermissionResult and onResume call.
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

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
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew1Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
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

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * Views are reached through mViewBind from BaseFragment1, so any callback that can fire after the
 * view is gone must either check view or sit inside a try block, as the listeners here do.
 */
class SitemapNew1Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew1Binding>() {
    /**
     * Scoped to this fragment by viewModels(). It is shared with the list adapter and also used by
     * the marker click handler to parse line names out of a POI address.
     */
    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Built on first access, which is setupRecyclerView during initView. If the fragment has no
     * context at that moment, the application instance is used instead.
     */
    private val busLineStationListAdapter: BusLineStation1Adapter by lazy {
         val context = context ?: YoYoApplication.instance
        BusLineStation1Adapter(context, viewModel = recordViewModel)
    }

    //定位图标显示方式
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING


    private val TAG = SitemapNew1Fragment::class.java.simpleName

    /**
     * 在自定义Maker marker的时候需要用到的，相当于给Marker添加的一张图片
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(com.xzy.tqgjz.R.drawable.ic_local1)

    /**
     * 自动定位
     */
    private var autoCenter = true


    //region 弹窗Dialog
    private var permissionDialog: PermissionDescriptionDialog? = null

    //endregion

    private val busLineDialog: StationBusLineDialog by lazy { StationBusLineDialog() }

    //region 定位相关的属性
    private val mLocationClient by lazy { LocationClient(requireContext()) }

    /**
     * Turns on GPS and high accuracy, and asks for address data so the city, district and town
     * fields of each fix are filled. scanSpan 20000 asks for a fix every 20 s, but the listener
     * stops the client after the first fix it handles.
     */
    private val locationClientOption: LocationClientOption by lazy {
        LocationClientOption().apply {
            isOpenGps = true
            coorType = StringDecoder.decode("", "")
            scanSpan = 20000
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setIsNeedAddress(true)
        }
    }
    /**
     * The same lazy instance is registered in startLocationTracking and unregistered in
     * onDestroyView; a new object would not match the registration.
     */
    private val sitemapLocationListener by lazy { SitemapLocationListener() }

    // 当前定位的纬度
    private var currentLat = 39.915446

    // 当前定位的经度
    private var currentLng = 116.403869

    //endregion

    //region 传感器相关
    private val mSensorManager: SensorManager by lazy {
        requireContext().getSystemService(StringDecoder.decode("", "")) as SensorManager
    }
    /**
     * Last location data built by the sensor listener; it combines the newest heading with the
     * coordinates and accuracy held at that moment.
     */
    private var locationData: MyLocationData? = null
    /**
     * Copied from the radius of each handled fix; stays 0 until the first one arrives.
     */
    private var accuracy: Float = 0.toFloat()
    /**
     * Last heading taken from the sensor, in degrees. Both the sensor path and the location path
     * build their location data with it.
     */
    private var direction = 0f

    // 私有变量记录上一次更新的角度，防止高频率微小改变导致不必要的更新
    private var lastSensorAngle: Double = 0.0

    // 时间强约束：记录上一次处理传感器的时间戳
    private var lastSensorTime: Long = 0
    // 节流阈值：500ms 内只处理一次传感器事件
    private val sensorIntervalMillis = 500L

    /**
     * 传感器监听
     */
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracyLevel: Int) {
            LogUtils.d(TAG, StringDecoder.decode("", "") + sensor)
        }

        // Two filters guard this method. Events closer than 500 ms to the last processed one are
        // dropped: with lastSensorTime starting at 0, events at 1000, 1200 and 1600 ms keep 1000
        // and 1600. A processed reading redraws only if it differs from the previous processed
        // reading by more than 1.0 degree.
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) {
                return
            }
            try {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastSensorTime < sensorIntervalMillis) {
                    // 未到间隔，忽略该事件
                    return
                }
                lastSensorTime = nowTime

                // The sensor is registered as TYPE_ORIENTATION, so values[0] is the azimuth in
                // degrees.
                val x = event.values[0].toDouble()
                // 角度变化不超过 1.0 度时不更新定位数据
                if (Math.abs(x - lastSensorAngle) > 1.0) {
                    direction = x.toFloat()
                    // Before any fix arrives, this uses the default coordinates set in the field
                    // initialisers, so the heading arrow can appear there.
                    locationData = MyLocationData.Builder().accuracy(accuracy).direction(direction)
                        .latitude(currentLat).longitude(currentLng).build()
                    // If the view is already destroyed, mViewBind throws here and the catch below
                    // absorbs it.
                    mViewBind.mapView.map.setMyLocationData(locationData)
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }
                // This runs even when no redraw happened, so the 1.0 degree test compares against
                // the last processed reading, not the last drawn one.
                lastSensorAngle = x
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    //endregion

    //region POI检索相关
    private val poiList = mutableListOf<PoiInfo>()
    /**
     * Rebuilt from poiList on every successful search and handed to the list adapter.
     */
    private val stationList = mutableListOf<BusLineStationBean>()
    /**
     * Passed as the page index of every nearby search; a search that finds nothing resets it to 0.
     */
    private var pageNum = 0 // page index start from 0
    /**
     * Registered on mPoiSearch. Results can arrive after the view is destroyed, so the first step
     * checks view.
     */
    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // Returns before touching mViewBind, which needs a live view.
            if (view == null) return
            //获取POI检索结果
            dismissLoadingDialog()
            LogUtils.d(TAG, StringDecoder.decode("", "") + result)
            // On no result, all map overlays are cleared and a toast is shown. poiList and the
            // list adapter keep their previous contents.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return
            }
            // The map is cleared before the new markers are added so markers from earlier searches
            // do not pile up, and poiList is replaced as a whole.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.mapView.map.clear()

                poiList.clear()
                poiList.addAll(result.allPoi)
                updateSitemap()
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

                //检索词有歧义，获取建议检索城市列表
                var strInfo = StringDecoder.decode("", "")
                // Each suggested city name is appended, with a separator after each, to form the
                // toast text.
                for (cityInfo in result.suggestCityList) {
                    strInfo += cityInfo.city
                    strInfo += ""
                }
                // Error codes other than the three handled here produce no message; the loading
                // dialog has already been dismissed above.
                ToastUtils.showShort("$strInfo" + StringDecoder.decode("", ""))
            }
        }

        // The detail and indoor callbacks are required by the listener interface. The shown code
        // issues only nearby searches, so these stay empty.
        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
            //获取Place详情页检索结果
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }
    }

    /**
     * Created on the first search with the listener attached. onDestroy touches it too, which
     * creates it if no search ever ran, just to destroy it.
     */
    private val mPoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }
    /**
     * Created with the activity on first use. showLoadingDialog and the search listener both work
     * through it.
     */
    private val sCustomLoadingDialog by lazy {
        LoadingDialog2(activity, com.xzy.tqgjz.R.layout.custom_center_toast_bus_line_loading, 0)
    }

    //endregion

    private var mapExpanded = false // 默认折叠状态

    //region 权限相关
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(result)
        }
    //endregion

    private fun addMarker(item: PoiInfo) {
        // 在自定义Marker之前需要先定义一个BitmapDescriptor，也就是Marker的样式
        val locData = item.location
        val ll = LatLng(locData.latitude, locData.longitude)
        // The title bubble carries the POI name. The marker click handler later matches this text
        // against poiList names to find the tapped POI.
        val titleOptions = TitleOptions().titleBgColor(-1426063616).titleFontSize(com.hyy.highlightpro.c.a.c(18)).titleFontColor(resources.getColor(
            com.xzy.tqgjz.R.color.theme_color)).text(item.name)
        val markerOptions = MarkerOptions()
            .clickable(true) // 设置 Marker 可点击
            .position(item.location).icon(markerIcon).titleOptions(titleOptions)
        // Added markers stay until the search listener calls clear on the map.
        mViewBind.mapView.map.addOverlay(markerOptions)
    }

    /**
     * Runs its body only when the panel is visible, so the pulse stop and the AdLoader call happen
     * once per visible-to-hidden change, however often this is called.
     */
    private fun hideBottomPanel() {
        if (mViewBind.bottomPanel.visibility == View.VISIBLE) {
            mViewBind.bottomPanel.visibility = View.GONE
            AnimationHelper.stopAnimation(mViewBind.bottomPanelIcon)
            AdLoader.showAdById(activity, 227, null)
        }

    }

    /**
     * Registers the sensor, attaches the map callbacks and gives the location client its options
     * and listener, but does not start the client; callers must call mLocationClient.start()
     * afterwards. Any exception skips the remaining steps.
     */
    private fun startLocationTracking() {
        try {

            // 设置同意隐私政策
            LocationClient.setAgreePrivacy(true)
            // SENSOR_DELAY_UI sets the delivery rate; the 500 ms throttle in the listener thins it
            // further.
            mSensorManager.registerListener(sensorListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI)
            val builder = MyLocationConfiguration.Builder(locationMode, true).setAnimation(true).setMarkerRotation(false)
            val config = builder.build()
            val mapView = mViewBind.mapView
            // 使用 setOnMapLoadedCallback 确保地图完全加载
            mapView.map.setOnMapLoadedCallback { onMapLoaded(mapView, config) }
            // 地图渲染完成回调
            mapView.map.setOnMapRenderCallbadk { onMapRendered() }
            // 地图状态对象（位置移动、缩放大小等）发生改变时触发。
            mapView.map.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
                // The status-change callbacks only log. The interface requires both overloads of
                // onMapStatusChangeStart.
                override fun onMapStatusChangeStart(status: MapStatus?) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))

                }

                override fun onMapStatusChange(status: MapStatus?) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }

                override fun onMapStatusChangeFinish(status: MapStatus?) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }

                override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }
            })

            // 每一帧地图绘制完成时回调
            mapView.map.setOnMapDrawFrameCallback(object : BaiduMap.OnMapDrawFrameCallback {
                // Runs on every drawn frame, so this log line fires continuously while the map
                // animates.
                override fun onMapDrawFrame(status: MapStatus?) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                }

                override fun onMapDrawFrame(gl: GL10?, status: MapStatus?) {

                }
            })

            // Options are set before the listener is registered. Nothing is delivered until
            // start() is called elsewhere.
            mLocationClient.apply {
                setLocOption(locationClientOption)
                registerLocationListener(sitemapLocationListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns on the location layer and applies the configuration, then animates the tilt to 0 while
     * leaving target and zoom untouched. Finally it sets the initial container height from
     * mapExpanded, which starts false, so the map first takes 40 % of the screen.
     */
    private fun onMapLoaded(mapView: TextureMapView, config: MyLocationConfiguration) {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mapView.map.isMyLocationEnabled = true // 显式开启定位图层
        mapView.map.setMyLocationConfiguration(config)

        val mMapStatus = MapStatus.Builder().overlook(0f) // 俯仰角设为 0
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus.build())) // 应用状态

        updateMapHeight(mapExpanded)
    }

    private fun onMapRendered() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
    }

    /**
     * 动态设置地图高度（50% / 40% 切换）
     */
    private fun updateMapHeight(expanded: Boolean) {

        val mapContainer = mViewBind.mapContainer
        // On a 2000 px tall screen, expanded gives (2000 * 0.5).toInt() = 1000 px and collapsed
        // gives 800 px.
        val heightPercentage = if (expanded) 0.5f else 0.4f // 展开50%，折叠40%
        val newHeight = (ScreenUtils.getScreenHeight() * heightPercentage).toInt()
        // The changed params are assigned back to the view so it lays out again with the new
        // height.
        val layoutParams = mapContainer.layoutParams
        layoutParams.height = newHeight
        mapContainer.layoutParams = layoutParams
        LogUtils.d(TAG, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight() + StringDecoder.decode("", "") + layoutParams.height)

    }

    /**
     * 设置RecyclerView和网格布局
     */
    private fun setupRecyclerView() {
        val rv = mViewBind.rvStations
        // Two columns in a vertical staggered grid.
        rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv.adapter = busLineStationListAdapter
        // Keeps up to 10 off-screen item views so they can come back without rebinding.
        rv.setItemViewCacheSize(10)
        busLineStationListAdapter.listener = object : BusLineStation1Adapter.Station1ItemListener {
            // Builds a PoiInfo carrying only the line name and passes it, together with the
            // station POI, to the route detail screen.
            override fun onBusLineClick(position: Int, station: PoiInfo, busLineName: String, holder: BusLineStationBusLine1Adapter.StationBusLineHolder) {
                val poiInfo = PoiInfo()
                poiInfo.name = busLineName

                BusLineBusRouteDetailActivity.start(rv.context, poiInfo, station)
            }

            override fun onStationClick(position: Int, station: BusLineStationBean, holder: BusLineStation1Adapter.StationHolder) {
                // Opening a station's detail needs location permission; without it, the prompt is
                // shown instead.
                if (!hasLocationPermission()) {
                    showRequestPermissionDialog()
                    return
                }
                // 跳转
                BusLineStationDetailActivity.start(rv.context, station.poiInfo)

            }

        }

    }

    /**
     * Called before each location-dependent action and on every resume, so the current grant state
     * is read each time rather than cached.
     */
    private fun hasLocationPermission(): Boolean {
        return g0.f(requireContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    /**
     * Grants only when every returned value is true. Kotlin's all returns true for an empty map,
     * so an empty result counts as granted.
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // The explanation dialog was shown in showRequestPermissionDialog just before the system
        // request; it is closed here whatever the outcome.
        permissionDialog?.dismiss()
        val allGranted = result.values.all { it }
        if (allGranted) {
            mViewBind.locationPermissionTip.visibility = View.GONE

            hideBottomPanel()
            startLocationTracking()
            // Needed because startLocationTracking only configures the client.
            mLocationClient.start()
            // 上报事件
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
            )
        } else {
            val activity = activity
            // The toast is chosen by g0.d for the activity; with no activity attached, the second
            // toast is always used.
            if (activity != null && g0.d(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
            // 上报事件
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
            )
        }
    }

    /**
     * Starts the icon pulse that hideBottomPanel stops, and reports the display event each time it
     * is called.
     */
    private fun showBottomPanel() {
        mViewBind.bottomPanel.visibility = View.VISIBLE
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AnimationHelper.startScalePulse(mViewBind.bottomPanelIcon)

    }

    /**
     * Choice 1 shows the explanation dialog and launches the system request, whose result arrives
     * in onPermissionResult. Any other choice shows a toast. The trailing event is reported every
     * time the tips dialog opens, before the user chooses.
     */
    private fun showRequestPermissionDialog() {
        LocationPermissionTipsDialog(requireContext()) { choice ->
            if (choice == 1) {
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(), arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                )
                permissionDialog?.show()
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                )
                // 上报事件
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                // 上报事件
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
            }
        }.show()
        // 上报事件
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * Writes the fix into the MapHelper singleton. cityCode is parsed with toInt; a non-numeric
     * code throws, and the caller's catch then skips the map update that follows.
     */
    private fun onLocationReceived(location: BDLocation) {
        LogUtils.d(TAG, StringDecoder.decode("", "") + location)
        MapHelper.instance.zoom = location.cityCode?.toInt() ?: 0
        MapHelper.instance.centerLat = location.latitude
        MapHelper.instance.centerLng = location.longitude
        MapHelper.instance.cityName = location.city
        // Falls back to town when district is null or empty, since TextUtils.isEmpty treats null
        // as empty.
        val region = if (TextUtils.isEmpty(location.district)) {
            location.town

        } else {
            location.district
        }
        MapHelper.instance.region = region
        // With a non-empty city, it is saved and the saved value is published. A null or empty
        // city publishes a fixed value instead.
        if ((location.city?.length?:0) > 0) {
            //有位置，更新城市
            SelectCityHelper.instance.saveSelectedCity(1, location.city.toString(), null)
            appViewModel.currentCityName.setValue(SelectCityHelper.instance.getSavedCity().toString())
        } else {
            //无位置，清空城市名称
            appViewModel.currentCityName.setValue(StringDecoder.decode("", ""))
        }
    }

    /**
     * For each POI, adds a marker and a station bean. The marker click listener is set again on
     * every call, replacing the previous one, and it reads poiList at click time.
     */
    private fun updateSitemap() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        stationList.clear()
        for (poi in poiList) {
            Log.d(TAG, StringDecoder.decode("", "") + poi)
            addMarker(poi)
            val item = BusLineStationBean(poi)
            stationList.add(item)
        }
        busLineStationListAdapter.setStations(stationList)

        mViewBind.mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // A marker without title text maps to an empty title, which matches no POI unless
                // one has an empty name. If two POIs share a name, find returns the first.
                val title = marker?.titleOptions?.text ?: ""
                val poiInfo = poiList.find { it.name == title }
                if (poiInfo != null) {
                    val lines = recordViewModel.parseKeywords(poiInfo.address)
                    // The single dialog instance cannot be added twice, so a tap while it is
                    // showing only logs.
                    if (busLineDialog.isAdded) {
                        LogUtils.d(TAG, StringDecoder.decode("", ""))
                        return true
                    } else {
                        val fragmentManager = activity?.supportFragmentManager
                        if (fragmentManager != null) {
                            busLineDialog.setTitle(title)
                            busLineDialog.setLines(lines)
                            busLineDialog.setOnConfirm { ->
                                context?.let { ctx ->
                                    BusLineSearchDestinationActivity.start(ctx)
                                }
                            }
                            // Showing needs a fragment manager; with no activity attached, nothing
                            // is shown, but the event below is still reported.
                            busLineDialog.showDialog(fragmentManager, title)
                        }

                    }
                    LogUtils.d(TAG, StringDecoder.decode("", "") + title + StringDecoder.decode("", "") + lines)

                    // 上报事件
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                    )
                } else {
                    LogUtils.w(TAG, StringDecoder.decode("", "") + title)
                }
                // Returns true in every case, so the map never applies its own marker click
                // handling.
                return true
            }
        })
    }

    fun dismissLoadingDialog() {
        sCustomLoadingDialog.dismissLoading()
    }

    fun isMapExpanded(): Boolean {
        return mapExpanded
    }

    /**
     * Sets up the list and then takes one of two paths. With permission, it hides the prompts and
     * configures tracking; the client itself is started by onResume. Without permission, it shows
     * the default location, the bottom panel and a search from the default coordinates. The click
     * handlers are attached in both cases.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        setupRecyclerView()
        val binding = mViewBind
        if (hasLocationPermission()) {
            hideBottomPanel()
            startLocationTracking()
            // 上报事件
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
            binding.locationPermissionTip.visibility = View.GONE
        } else {
            binding.locationPermissionTip.visibility = View.VISIBLE
            // The same coordinates as the initial currentLat and currentLng, so the search below
            // is centred on the shown point.
            val latLng = LatLng(39.915446, 116.403869)
            val statusBuilder = MapStatus.Builder().target(latLng).zoom(15f)
            val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(statusBuilder.build())
            binding.mapView.map.animateMapStatus(mapStatusUpdate)
            showBottomPanel()
            // 未获取定位时以默认位置搜索
            searchNearbyPois()
            AdLoader.showAdById(activity, 226, null)
        }

        // The unavailable layout is hidden only when MapHelper allows the map; otherwise it keeps
        // the visibility it was given in the layout.
        if (MapHelper.instance.canUseMap()) {
            binding.mapUnavailableLayout.gone()
        }

        // clickNoRepeat ignores repeated taps in quick succession. The reported event depends on
        // whether the bottom panel is showing.
        binding.openPermissionButton.clickNoRepeat {
            showRequestPermissionDialog()
            if (binding.bottomPanel.visibility == View.VISIBLE) {
                // 上报事件
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
            } else {
                // 上报事件
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                )
            }
        }

        // One debounced handler serves seven views, and the when block picks the branch by view
        // identity.
        setOnclickNoRepeat(
            binding.searchBar, binding.refreshButton, binding.expandToggle, binding.bottomPanel, binding.citySelect, binding.districtText, binding.locationPermissionTip
        ) { v ->
            when (v) {
                binding.searchBar -> { // 搜索目的地

                    // With no context attached, the tap does nothing.
                    context?.let { ctx ->
                        if (!hasLocationPermission()) {
                            showRequestPermissionDialog()
                            return@setOnclickNoRepeat
                        }
                        BusLineSearchDestinationActivity.start(ctx)
                        // 上报事件
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                        )
                    }
                }

                binding.locationPermissionTip -> {// 定位权限提示
                    if (!hasLocationPermission()) {
                        showRequestPermissionDialog()
                    }
                }

                binding.refreshButton -> {
                    searchNearbyPois()
                    // 上报事件
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                    )
                }

                binding.expandToggle -> { // 切换地图展开/折叠

                    // Flips the stored flag, shows the icon for the next action, and resizes the
                    // map. setMapExpanded alone does not change the height.
                    setMapExpanded(!isMapExpanded())
                    if (isMapExpanded()) {
                        binding.expandToggle.setImageResource(com.xzy.tqgjz.R.drawable.ic_bus_line_map_fold)
                    } else {
                        binding.expandToggle.setImageResource(com.xzy.tqgjz.R.drawable.ic_bus_line_map_spread)
                    }
                    updateMapHeight(isMapExpanded())
                }

                binding.bottomPanel -> {// 取消底部动画展示
                    hideBottomPanel()
                    // 上报事件
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", ""))
                    )
                }

                // With permission already held, taps on these two views do nothing.
                binding.districtText, binding.citySelect -> {// 未获取定位权限时弹出提示
                    if (!hasLocationPermission()) {
                        showRequestPermissionDialog()
                    }
                }
            }
        }

    }

    /**
     * 检索附近的POI
     */
    fun searchNearbyPois() {
        // Any visible loading dialog is dismissed first, so repeated searches keep a single
        // dialog; the search listener dismisses it when a result arrives.
        showLoadingDialog()
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        val latLng = LatLng(currentLat, currentLng)
        // Searches an 800 m radius around the current coordinates, 50 results per page, starting
        // at pageNum.
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))
            .location(latLng)
            .radius(800)
            .pageNum(pageNum)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)
        mPoiSearch.searchNearby(option)
    }


    /**
     * Stores the flag only; callers must call updateMapHeight for the height to change.
     */
    fun setMapExpanded(isMapExpanded: Boolean) {
        this.mapExpanded = isMapExpanded
    }

    /**
     * Reports the page event and shows an ad by id through AdLoader.
     */
    override fun lazyLoadData() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // 上报事件
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
        AdLoader.showAdById(activity, 62, null)
    }

    fun showLoadingDialog() {
        dismissLoadingDialog()
        sCustomLoadingDialog.showLoading()
    }

    //region 生命周期方法
    override fun onDestroyView() {
        // Unregisters and stops the client, switches off the location layer before destroying the
        // map view, and removes the sensor listener. All steps share one try block, so an
        // exception stops the steps after it.
        try {
            mLocationClient.unRegisterLocationListener(sitemapLocationListener)
            mLocationClient.stop()
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            mSensorManager.unregisterListener(sensorListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            // The search object lives until the fragment itself is destroyed, which is why its
            // listener checks for a missing view.
            mPoiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // MapView 的 onPause 方法
        mViewBind.mapView.onPause()
        super.onPause()
    }

    /**
     * When permission is held, it re-runs startLocationTracking and starts the client on every
     * resume. A permission granted outside the app is therefore picked up on return, and each
     * resume asks for a fresh fix.
     */
    override fun onResume() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.mapView.onResume()
        super.onResume()

        if (hasLocationPermission()) {
            mViewBind.locationPermissionTip.visibility = View.GONE
            hideBottomPanel()
            startLocationTracking()
            mLocationClient.start()

        }
    }
    //endregion


    /**
     * 定位监听器
     */
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        /**
         * Reads mViewBind on every access instead of holding the view.
         */
        private val mapView: TextureMapView get() = mViewBind.mapView
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                // 位置、区县信息或地图为空时不处理
                if (location == null || location.district == null || mapView == null) {
                    return
                }
                Log.d(TAG, StringDecoder.decode("", "") + location)
                Log.d(TAG, StringDecoder.decode("", "") + location.radius)
                Log.d(TAG, StringDecoder.decode("", "") + location.direction + StringDecoder.decode("", "") + location.latitude + StringDecoder.decode("", "") + location.longitude)

                onLocationReceived(location)

                // Stored for the sensor listener and for the search that follows.
                currentLat = location.latitude
                currentLng = location.longitude
                accuracy = location.radius
                val data = MyLocationData.Builder()
                    .accuracy(location.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(direction)
                    .latitude(location.latitude)
                    .longitude(location.longitude)
                    .build()

                val baiduMap = mapView.map
                baiduMap.setMyLocationData(data)
                // Only the first handled fix recentres the map at zoom 18; later fixes update the
                // location marker without moving the camera.
                if (autoCenter) {
                    autoCenter = false
                    val latLng = LatLng(location.latitude, location.longitude)
                    val builder = MapStatus.Builder()
                    builder.target(latLng).zoom(18f)
                    val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build())
                    baiduMap.animateMapStatus(
                        mapStatusUpdate
                    )

                }
                // Searches around the fix just stored in currentLat and currentLng.
                searchNearbyPois()
                mViewBind.districtText.text = location.district.toString()
                // Stops after one handled fix, so each start() produces one map and search update.
                mLocationClient.stop()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
