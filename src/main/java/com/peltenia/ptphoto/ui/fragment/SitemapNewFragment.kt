/*
 * Map home screen. It gets the device location with the location client, searches for bus stations
 * within 800 m with a nearby POI search, and shows each one as a map marker and as a row in the
 * station list. Without location permission it searches around the stored default centre. With
 * permission, initView, onResume or the permission result starts tracking, and the client is
 * started by onResume or the permission result. Each handled fix updates MapHelper and the
 * location layer, runs a new search and stops the client. Each result replaces the markers and
 * list, and a marker tap opens that station's lines.
 */
package com.peltenia.ptphoto.ui.fragment

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import com.peltenia.ptphoto.databinding.FragmentSitemapNewBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLine1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import com.xzy.tqgjz.R
import e.g.b.g0
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import kotlin.math.abs

/**
 * 地图首页（默认版本）：定位、附近公交站点（地图标点 + 站点列表）、站点线路的到站信息。
 * 各控件点击由 [SitemapClickHandler] 处理，检索结果后由 [dismissLoadingAfterDelay] 关闭加载中，
 * 标点弹窗的“搜索”由 [ShowSearchDestinationAction] 打开选择终点页。
 */
class SitemapNewFragment : BaseFragment1<BaseViewModel, FragmentSitemapNewBinding>() {

    /**
     * Log tag for marker titles that match no POI.
     */
    private val tag = SitemapNewFragment::class.java.simpleName

    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()

    /**
     * Built on first use; if the fragment has no context at that moment, it falls back to the
     * application instance.
     */
    private val stationAdapter: BusLineStation1Adapter by lazy {
        BusLineStation1Adapter(context ?: YoYoApplication.instance, viewModel = recordViewModel)
    }

    /**
     * 地图是否展开（展开50%，收起40%）
     */
    var isAutoLocate = false

    /**
     * 首次定位时移动地图中心
     */
    private var firstLocate = true

    /**
     * Shown while the system permission request is open and dismissed in the launcher callback;
     * null before the first request.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * One dialog instance is reused for every marker tap; the isAdded check in the marker listener
     * keeps it from being shown twice.
     */
    private val busLineDialog: StationBusLineDialog by lazy { StationBusLineDialog() }

    /**
     * Decoded once and shared by all station markers.
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    //region 定位
    private val locationClient by lazy { LocationClient(requireContext()) }

    /**
     * scanSpan asks for a fix every 20000 ms, but the listener stops the client after each handled
     * fix, so the interval matters only while fixes keep being dropped.
     */
    private val locationOption by lazy {
        LocationClientOption().apply {
            isOpenGps = true
            coorType = StringDecoder.decode("", "")
            scanSpan = 20000
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setIsNeedAddress(true)
        }
    }

    private val locationListener by lazy { SitemapLocationListener() }

    // 当前位置（未定位时为默认位置）
    private var currentLat = MapHelper.instance.centerLat
    private var currentLng = MapHelper.instance.centerLng
    /**
     * Radius of the last fix, reused by the sensor callback so that heading-only updates keep the
     * same accuracy.
     */
    private var accuracy = 0f
    /**
     * Last heading from the sensor, used by both the sensor callback and the location callback.
     */
    private var direction = 0f
    //endregion

    //region 方向传感器（500ms 节流，变化超过1度才更新）
    private val sensorManager by lazy { requireContext().getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager }
    /**
     * Previous accepted sensor heading, updated on every sample that passes the time gate.
     */
    private var lastSensorAngle = 0.0
    /**
     * Time in milliseconds of the last sample that passed the gate; 0 lets the first sample
     * through.
     */
    private var lastSensorTime = 0L

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return
            val now = System.currentTimeMillis()
            // Example: samples at 0, 300 and 600 ms: the one at 300 is dropped (300 < 500), and
            // the one at 600 passes.
            if (now - lastSensorTime < 500L) return
            lastSensorTime = now
            val x = event.values[0].toDouble()
            // Example: 89.5 then 90.0 leaves the map alone (0.5 ≤ 1), while 89.5 then 91.0 updates
            // it. The location data is rebuilt from the stored position and accuracy with the new
            // heading.
            if (abs(x - lastSensorAngle) > 1.0) {
                direction = x.toFloat()
                mViewBind.mapView.map.setMyLocationData(
                    MyLocationData.Builder().accuracy(accuracy).direction(direction)
                        .latitude(currentLat).longitude(currentLng).build()
                )
            }
            // Set for every accepted sample, so the 1-degree test compares consecutive samples,
            // not the last heading shown on the map.
            lastSensorAngle = x
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
    //endregion

    //region 附近站点检索
    private val poiList = mutableListOf<PoiInfo>()
    /**
     * Beans built from poiList for the adapter, rebuilt on each result.
     */
    private val stationList = mutableListOf<BusLineStationBean>()

    private val poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // Skips results that arrive when the fragment has no view.
            if (view == null) return
            // Runs in the view lifecycle scope, so the delayed close is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { dismissLoadingAfterDelay() }
            // No result, or RESULT_NOT_FOUND, clears markers and both lists and shows a toast.
            // Other error codes match neither branch and leave the previous markers and list as
            // they were.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                mViewBind.mapView.map.clear()
                poiList.clear()
                stationList.clear()
                stationAdapter.setStations(stationList)
                ToastUtils.showShort(getString(R.string.map_a_no_station))
                return
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // clear removes every overlay, including the old markers, before updateSitemap
                // adds the new ones.
                mViewBind.mapView.map.clear()
                poiList.clear()
                poiList.addAll(result.allPoi)
                updateSitemap()
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {}

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {}

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {}
    }

    /**
     * Created on first use with the listener already attached; destroyed in onDestroy.
     */
    private val poiSearch by lazy {
        PoiSearch.newInstance().apply { setOnGetPoiSearchResultListener(poiSearchListener) }
    }

    private val loadingDialog by lazy {
        LoadingDialog2(activity, R.layout.custom_center_toast_bus_line_loading, 0)
    }
    //endregion

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissionDialog?.dismiss()
            // all() is true for an empty map as well. On a full grant, the same steps as in
            // onResume run: hide the views, prepare tracking, then start the client.
            if (result.values.all { it }) {
                mViewBind.w.visibility = View.GONE
                hideBottomPanel()
                startLocationTracking()
                locationClient.start()
            } else {
                val activity = activity
                // Which of the two denial toasts appears depends on g0.d for the requested
                // permissions.
                if (activity != null && g0.d(activity, *LOCATION_PERMISSIONS)) {
                    ToastUtils.showShort(getString(R.string.map_a_permission_denied_forever))
                } else {
                    ToastUtils.showShort(getString(R.string.map_a_permission_denied))
                }
            }
        }

    /**
     * Two start paths. With permission, tracking is prepared, and the client itself is started in
     * onResume. Without it, the map centres on the default position at zoom 15, and a nearby
     * search runs at once around that position.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setupStationList()
        val binding = mViewBind
        if (hasLocationPermission()) {
            hideBottomPanel()
            startLocationTracking()
            binding.w.visibility = View.GONE
        } else {
            binding.w.visibility = View.VISIBLE
            // 未获取定位时以默认位置搜索
            val statusBuilder = MapStatus.Builder().target(LatLng(currentLat, currentLng)).zoom(15f)
            binding.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()))
            showBottomPanel()
            searchNearbyPoi()
            AdLoader.showAdById(activity, 226, null)
        }
        // mapUnavailableLayout stays visible unless canUseMap returns true.
        if (MapHelper.instance.canUseMap()) {
            binding.mapUnavailableLayout.gone()
        }
        // The seven views share one SitemapClickHandler, which receives the binding and this
        // fragment.
        binding.openPermissionButton.clickNoRepeat { showRequestPermissionDialog() }
        setOnclickNoRepeat(
            binding.p, binding.w, binding.s, binding.t, binding.q, binding.v, binding.y,
            onClick = SitemapClickHandler(binding, this)
        )
    }

    override fun lazyLoadData() {
        AdLoader.showAdById(activity, 62, null)
    }

    /**
     * 站点列表：点站点看详情，点线路看线路详情
     */
    private fun setupStationList() {
        val rv = mViewBind.rvStations
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = stationAdapter
        // Keeps up to 10 off-screen rows that can come back without rebinding.
        rv.setItemViewCacheSize(10)
        stationAdapter.listener = object : BusLineStation1Adapter.Station1ItemListener {
            override fun onStationClick(position: Int, stationBean: BusLineStationBean, holder: BusLineStation1Adapter.StationHolder) {
                // Station detail needs location permission; without it, the permission prompt
                // opens instead. Line taps have no such check.
                if (!hasLocationPermission()) {
                    showRequestPermissionDialog()
                    return
                }
                BusLineStationDetailActivity.start(rv.context, stationBean.poiInfo)
            }

            override fun onBusLineClick(position: Int, poiInfo: PoiInfo, lineName: String, holder: BusLineStationBusLine1Adapter.StationBusLineHolder) {
                // A new PoiInfo with only the line name set stands for the line, and the station's
                // PoiInfo is passed next to it.
                val line = PoiInfo()
                line.name = lineName
                BusLineBusRouteDetailActivity.start(rv.context, line, poiInfo)
            }
        }
    }

    fun hasLocationPermission(): Boolean = g0.f(requireContext(), *LOCATION_PERMISSIONS)

    /**
     * 定位权限说明弹窗，同意后申请系统权限
     */
    fun showRequestPermissionDialog() {
        // Only choice 1 leads to the system request; the description dialog opens together with it
        // and is dismissed in the launcher callback. Any other choice only shows a toast.
        LocationPermissionTipsDialog(requireContext()) { choice ->
            if (choice == 1) {
                permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE))
                permissionDialog?.show()
                permissionLauncher.launch(LOCATION_PERMISSIONS)
            } else {
                ToastUtils.showShort(getString(R.string.map_a_permission_denied))
            }
        }.show()
    }

    /**
     * 检索当前位置附近800米的公交站点
     */
    fun searchNearbyPoi() {
        // Loading opens before the request, and the result listener closes it.
        showLoadingDialog()
        // Searches within 800 m of currentLat and currentLng and asks for page 0 only, with up to
        // 50 results, so at most 50 stations appear.
        val option = PoiNearbySearchOption()
            .keyword(StringDecoder.decode("", ""))
            .location(LatLng(currentLat, currentLng))
            .radius(800)
            .pageNum(0)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)
        poiSearch.searchNearby(option)
    }

    /**
     * 地图高度：展开50%，收起40%
     */
    fun updateMapHeight(expanded: Boolean) {
        val mapContainer = mViewBind.mapContainer
        val layoutParams = mapContainer.layoutParams
        // Example: on a 2000 px tall screen the container gets 1000 px expanded or 800 px
        // collapsed; toInt drops any fraction.
        layoutParams.height = (ScreenUtils.getScreenHeight() * (if (expanded) 0.5f else 0.4f)).toInt()
        // Assigning the params back makes the container lay out again with the new height.
        mapContainer.layoutParams = layoutParams
    }

    private fun showBottomPanel() {
        mViewBind.q.visibility = View.VISIBLE
        // The pulse keeps running until hideBottomPanel stops it.
        AnimationHelper.startScalePulse(mViewBind.bottomPanelIcon)
    }

    fun hideBottomPanel() {
        // Acts only while q is visible, so the animation stop and the ad call run once per
        // showing, not on every onResume.
        if (mViewBind.q.visibility == View.VISIBLE) {
            mViewBind.q.visibility = View.GONE
            AnimationHelper.stopAnimation(mViewBind.bottomPanelIcon)
            AdLoader.showAdById(activity, 227, null)
        }
    }

    fun showLoadingDialog() {
        // Closes any open loading first, so back-to-back searches leave a single loading dialog.
        dismissLoadingDialog()
        loadingDialog.showLoading()
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismissLoading()
    }

    private fun startLocationTracking() {
        try {
            LocationClient.setAgreePrivacy(true)
            // The listener is registered at SENSOR_DELAY_UI, and its own 500 ms gate thins the
            // updates further.
            sensorManager.registerListener(
                sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI
            )
            // FOLLOWING mode makes the location layer follow each new position; marker rotation is
            // turned off.
            val config = MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.FOLLOWING, true)
                .setAnimation(true).setMarkerRotation(false).build()
            val map = mViewBind.mapView.map
            // The layer setup waits for the map to finish loading. overlook 0 sets a flat view,
            // and the height follows isAutoLocate, where false gives 40%.
            map.setOnMapLoadedCallback {
                map.isMyLocationEnabled = true
                map.setMyLocationConfiguration(config)
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().overlook(0f).build()))
                updateMapHeight(isAutoLocate)
            }
            // The option and listener are set here, while start is called by the callers
            // afterwards, so the listener is registered before any fix is delivered.
            locationClient.setLocOption(locationOption)
            locationClient.registerLocationListener(locationListener)
        } catch (e: Exception) {
            // A failure is only printed, and the screen carries on without tracking.
            e.printStackTrace()
        }
    }

    /**
     * 保存定位信息（城市、区县、中心点）
     */
    private fun onLocationReceived(location: BDLocation) {
        MapHelper.instance.zoom = location.cityCode?.toIntOrNull() ?: 0
        MapHelper.instance.centerLat = location.latitude
        MapHelper.instance.centerLng = location.longitude
        MapHelper.instance.cityName = location.city ?: ""
        // Falls back to town when district is empty; if both are null, the region becomes an empty
        // string.
        MapHelper.instance.region = (if (TextUtils.isEmpty(location.district)) location.town else location.district) ?: ""
        // A known city is saved as the selected city, published to currentCityName and set as the
        // text of y; otherwise an empty name is published.
        if ((location.city?.length ?: 0) > 0) {
            SelectCityHelper.instance.saveSelectedCity(1, location.city.toString(), null)
            appViewModel.currentCityName.setValue(location.city.toString())
            mViewBind.y.text = location.city
        } else {
            appViewModel.currentCityName.setValue("")
        }
    }

    /**
     * 地图标点 + 站点列表，标点点击弹出站点线路
     */
    private fun updateSitemap() {
        // Rebuilt from poiList in search order: each POI gets one marker, one cachePoiArrivals
        // call and one bean.
        stationList.clear()
        for (poi in poiList) {
            addMarker(poi)
            TransitLineHelper.cachePoiArrivals(poi)
            stationList.add(BusLineStationBean(poi))
        }
        stationAdapter.setStations(stationList)
        // A new listener replaces the previous one on every result. Markers are matched to POIs by
        // title text, so two stations with the same name both open the first one in the list.
        mViewBind.mapView.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                val title = marker?.titleOptions?.text ?: ""
                val poiInfo = poiList.find { it.name == title }
                // An unknown title is only logged; every path of this listener returns true.
                if (poiInfo == null) {
                    LogUtils.w(tag, title)
                    return true
                }
                // Taps are ignored while the dialog is added or when there is no host activity.
                if (busLineDialog.isAdded) return true
                val fragmentManager = activity?.supportFragmentManager ?: return true
                busLineDialog.setTitle(title)
                // The line list comes from parseKeywords applied to the POI's address.
                busLineDialog.setLines(recordViewModel.parseKeywords(poiInfo.address))
                busLineDialog.setOnConfirm(ShowSearchDestinationAction(this@SitemapNewFragment))
                busLineDialog.showDialog(fragmentManager, title)
                return true
            }
        })
    }

    private fun addMarker(poi: PoiInfo) {
        // The POI name becomes the marker title, which the marker listener uses to find the POI
        // again.
        val title = TitleOptions().titleBgColor(-1426063616).titleFontSize(com.hyy.highlightpro.c.a.c(18))
            .titleFontColor(resources.getColor(R.color.theme_color)).text(poi.name)
        mViewBind.mapView.map.addOverlay(
            MarkerOptions().clickable(true).position(poi.location).icon(markerIcon).titleOptions(title)
        )
    }

    override fun onResume() {
        // The map view's lifecycle is forwarded. With permission, every resume prepares tracking
        // and starts the client again, and the client stops after one handled fix, so each return
        // to the screen refreshes the location and nearby stations.
        mViewBind.mapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            mViewBind.w.visibility = View.GONE
            hideBottomPanel()
            startLocationTracking()
            locationClient.start()
        }
    }

    override fun onPause() {
        // The pause is forwarded to the map view before super.
        mViewBind.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Everything shares one try block, so an exception in one step skips the steps after it.
        // The location listener is removed and the client stopped before the map view is
        // destroyed.
        try {
            locationClient.unRegisterLocationListener(locationListener)
            locationClient.stop()
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            sensorManager.unregisterListener(sensorListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            // poiSearch lives until the fragment itself is destroyed; results arriving between
            // onDestroyView and here are dropped by the listener's view check.
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * 定位监听：更新定位图层，首次定位移动地图，检索附近站点，然后停止定位（单次定位）
     */
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            // When a fix is dropped here, the client is not stopped, so with scanSpan it reports
            // again about 20 s later.
            if (location == null || location.district == null || view == null) return
            try {
                onLocationReceived(location)
                // currentLat and currentLng must be set before searchNearbyPoi below, which
                // searches around them.
                currentLat = location.latitude
                currentLng = location.longitude
                accuracy = location.radius
                val map = mViewBind.mapView.map
                map.setMyLocationData(
                    MyLocationData.Builder().accuracy(location.radius).direction(direction)
                        .latitude(location.latitude).longitude(location.longitude).build()
                )
                // Only the first fix moves the map and zooms it to 18; later fixes update only the
                // location layer.
                if (firstLocate) {
                    firstLocate = false
                    val status = MapStatus.Builder().target(LatLng(location.latitude, location.longitude)).zoom(18f)
                    map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status.build()))
                }
                searchNearbyPoi()
                mViewBind.v.text = location.district
                // Stopping here makes each start deliver one handled fix. If an exception is
                // thrown before this line, the client keeps running.
                locationClient.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Both fine and coarse location are requested, and the grant counts only when every
         * requested entry is true.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
