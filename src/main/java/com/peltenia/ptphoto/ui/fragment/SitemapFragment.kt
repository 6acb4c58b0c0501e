/*
 * Shows the user's position on a Baidu map and marks nearby points of interest around the latest
 * location fix. initView, onResume and the permission launcher each check location permission and,
 * when it is granted, call startLocating, which registers the orientation sensor and the location
 * listener and applies the location layer once the map has loaded. onResume and the launcher then
 * start the client. SitemapLocationListener stores the fix in the shared latitude, longitude and
 * accuracy fields, centres the camera on the first fix, runs searchNearby and stops the client.
 * PoiSearchResultListener redraws the markers, and OrientationListener reuses the stored fix to
 * update the heading.
 */
package com.peltenia.ptphoto.ui.fragment

import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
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
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentSitemapBinding
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog

import e.g.b.g0

import kotlin.math.abs

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

// 场地地图
class SitemapFragment : BaseFragment1<BaseViewModel, FragmentSitemapBinding>() {
    /**
     * Shown while the system permission request is pending; the launcher callback dismisses it.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Sent as the result page index and reset to zero when a search finds nothing.
     */
    private var pageNum = 0
    /**
     * Raw heading from the previous sensor event, compared with each new one to filter out small
     * changes.
     */
    private var lastAngle = 0.0
    /**
     * Heading in degrees; both listeners put it into the location data they push to the map.
     */
    private var direction = 0f
    private var locationData: MyLocationData? = null
    /**
     * Together with latitude and longitude, written by the location listener and read by the
     * sensor listener and searchNearby. All three stay zero until the first fix arrives.
     */
    private var accuracy = 0f
    private var latitude = 0.0
    private var longitude = 0.0

    private val tag = StringDecoder.StringDecoder("", "")
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Created once with the fragment and shared by every marker.
     */
    private val markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    /**
     * Cleared on the first fix so the camera is centred and zoomed only once per fragment
     * instance.
     */
    private var firstLocate = true

    /**
     * Lazy, so requireContext runs only once the fragment is attached. First use comes after
     * setAgreePrivacy in startLocating.
     */
    private val locationClient: LocationClient by lazy {
        LocationClient(requireContext())
    }
    /**
     * Turns GPS on with a 20_000 ms scan span, high-accuracy mode and address lookup. The listener
     * stops the client after each fix.
     */
    private val locationOption by lazy {
        LocationClientOption().apply {
            isOpenGps = true
            setCoorType(StringDecoder.StringDecoder("", ""))
            scanSpan = 20_000
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            setIsNeedAddress(true)
        }
    }
    private val locationListener: SitemapLocationListener by lazy {
        SitemapLocationListener()
    }
    private val sensorManager: SensorManager by lazy {
        // Throws if no system service is returned, so a later sensor call fails inside the
        // caller's try block.
        val manager = requireContext().getSystemService(StringDecoder.StringDecoder("", "")) ?: throw NullPointerException(StringDecoder.StringDecoder("", ""))
        manager as SensorManager
    }
    private val sensorListener = OrientationListener()

    /**
     * Holds the current result page, which is replaced as a whole on each successful search.
     */
    private val poiList = arrayListOf<PoiInfo>()
    private val poiSearchListener = PoiSearchResultListener()
    /**
     * The result listener is attached once, when the search object is created on first use.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    /**
     * Starts location setup here when permission is held, but the client itself is started from
     * onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 检查定位权限
        if (hasLocationPermission()) {
            mViewBind.noPermissionView.visibility = View.GONE
            startLocating()
        } else {
            mViewBind.noPermissionView.visibility = View.VISIBLE
        }

        mViewBind.tvOpenPermission.clickNoRepeat {
            // A state of 1 means the user agreed in the tips dialog; any other value only shows a
            // toast.
            LocationPermissionTipsDialog(requireContext()) { state: Int ->
                if (state == 1) {
                    permissionDialog = PermissionDescriptionDialog(requireContext(), arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE))

                    permissionDialog?.show()

                    // The description dialog stays on screen beside the system prompt until the
                    // launcher callback dismisses it.
                    permissionLauncher.launch(arrayOf(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")))
                } else {
                    ToastUtils.showShort(StringDecoder.StringDecoder("", ""))
                }
            }.show()
        }
    }

    /**
     * The listener is removed before the client stops, and the location layer is turned off before
     * the MapView is destroyed. All steps share one try block, so an early exception skips the
     * sensor unregistration.
     */
    override fun onDestroyView() {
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

    /**
     * The search object is released with the fragment rather than the view, because its callbacks
     * can arrive after the view is gone.
     */
    override fun onDestroy() {
        try {
            poiSearch.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onPause() {
        mViewBind.mapView.onPause()
        super.onPause()
    }

    /**
     * Permission is checked again on every resume, so a grant made in system settings takes effect
     * on return. Starting the client requests a new fix.
     */
    override fun onResume() {
        mViewBind.mapView.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            mViewBind.noPermissionView.visibility = View.GONE
            startLocating()
            locationClient.start()
        }
    }

    /**
     * Searches within 800 m of the stored fix, with 50 results per page. radiusLimit(false) does
     * not strictly confine results to that radius.
     */
    fun searchNearby() {
        val loc = LatLng(latitude, longitude)
        val poiNearbySearchOption = PoiNearbySearchOption()
            .keyword(StringDecoder.StringDecoder("", ""))
            .location(loc)
            .radius(800)
            .pageNum(pageNum)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)
        poiSearch.searchNearby(poiNearbySearchOption)
    }

    private fun startLocating() {
        try {
            // Must be set before the lazy client is first touched by setLocOption below.
            LocationClient.setAgreePrivacy(true)

            // The first value of each orientation event is the azimuth that OrientationListener
            // uses as the heading.
            sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI
            )

            // The true flag lets the location layer draw the heading from MyLocationData.
            val config = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true) // 显示定位的动画
                .setMarkerRotation(false) // 不根据罗盘改变方向
                .build()

            mViewBind.mapView.run {
                // Map configuration waits for the map-loaded callback, because applying it before
                // the map has loaded may not take effect.
                map.setOnMapLoadedCallback {
                    setupMap(this, config)
                }
            }

            // 配置定位SDK参数
            locationClient.setLocOption(locationOption)
            locationClient.registerLocationListener(locationListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enables the my-location layer with the given config and animates the map to a flat, untilted
     * view.
     */
    private fun setupMap(mapView: MapView, config: MyLocationConfiguration) {
        mapView.map.isMyLocationEnabled = true
        mapView.map.setMyLocationConfiguration(config)

        // 设置地图模式
        val status = MapStatus.Builder()
            .overlook(0f).build()
        mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))
    }

    private fun hasLocationPermission(): Boolean {
        return g0.f(
            requireContext(), StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "")
        )
    }

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionDialog?.dismiss()

            // Every requested permission must be granted. An empty result map also counts as
            // granted, since all() is true on an empty map.
            val granted = permissions.all { it.value }
            if (granted) {
                mViewBind.noPermissionView.visibility = View.GONE
                startLocating()
                locationClient.start()
            } else {
                mViewBind.noPermissionView.visibility = View.VISIBLE
                ToastUtils.showShort(StringDecoder.StringDecoder("", ""))
            }
        }

    /**
     * Adds one marker with a title bubble showing the POI name. The marker is placed at
     * poi.location.
     */
    private fun addMarker(poi: PoiInfo) {
        // 添加自定义覆盖物
        val location = LatLng(
            poi.location.latitude, poi.location.longitude
        )

        // 创建图层标题配置
        val titleOptions = TitleOptions()
            .titleBgColor(Color.parseColor(StringDecoder.StringDecoder("", "")))
            .titleFontSize(com.hyy.highlightpro.c.a.c(18))
            .titleFontColor(resources.getColor(R.color.theme_color))
            .text(poi.name)    // 标题内容
        val markerOptions =
            MarkerOptions().position(poi.location).icon(markerIcon).titleOptions(titleOptions)

        mViewBind.mapView.map.addOverlay(markerOptions)
    }

    /**
     * Adds markers on top of whatever overlays are present; callers clear the map first.
     */
    private fun drawMarkers() {
        poiList.forEach {
            Log.d(tag, StringDecoder.StringDecoder("", "") + it)
            addMarker(it)
        }
    }

    /**
     * Reads the MapView through the binding on each call rather than keeping a reference to it.
     */
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        private val mapView: MapView get() = mViewBind.mapView
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                if (location != null && mapView != null) {
                    Log.d(tag, StringDecoder.StringDecoder("", "") + location)
                    Log.d(tag, StringDecoder.StringDecoder("", "") + location.radius)
                    Log.d(
                        tag,
                        StringDecoder.StringDecoder("", "") + location.direction +
                            StringDecoder.StringDecoder("", "") + location.latitude +
                            StringDecoder.StringDecoder("", "") + location.longitude
                    )

                    // Stored so that searchNearby and the sensor listener can use the latest fix.
                    latitude = location.latitude
                    longitude = location.longitude
                    accuracy = location.radius

                    // 设置定位数据
                    val data = MyLocationData.Builder()
                        .accuracy(location.radius) // 定位精度
                        .direction(direction) // 方向数据
                        .latitude(location.latitude)
                        .longitude(location.longitude)
                        .build()

                    mapView.map.run {
                        setMyLocationData(data)
                        // Example: the first fix centres the map at zoom 18, and later fixes only
                        // move the location dot.
                        if (firstLocate) {
                            firstLocate = false
                            val latLng = LatLng(location.latitude, location.longitude)
                            val builder = MapStatus.Builder()
                            builder.target(latLng)
                            builder.zoom(18.0f)
                            animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                        }
                    }

                    // Each fix triggers a fresh nearby search, which replaces all markers once the
                    // result arrives.
                    searchNearby()

                    // The client is stopped after a single fix, so no periodic updates follow. A
                    // new fix needs locationClient.start again, from onResume or a permission
                    // grant.
                    locationClient.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 方向传感器监听
    inner class OrientationListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event == null) return

            try {
                val x = event.values[0].toDouble()
                // Example: with lastAngle at 90.0, a reading of 90.6 is ignored, but 91.5 pushes
                // new data. lastAngle is updated on every event, so slow steps under 1 degree
                // never trigger an update.
                if (abs(x - lastAngle) > 1) {
                    direction = x.toFloat()
                    locationData = MyLocationData.Builder()
                        .accuracy(accuracy)
                        .direction(direction)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build()
                    // Rebuilds the location data from the stored fix so that a heading change does
                    // not move the dot.
                    mViewBind.mapView.map.setMyLocationData(locationData!!)
                }
                lastAngle = x
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, sensorAccuracy: Int) {}
    }

    inner class PoiSearchResultListener : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            // Search callbacks can arrive after the view is destroyed, when the binding can no
            // longer be used.
            if (view == null) return
            // A missing or empty result resets paging, removes all markers and shows a toast.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                pageNum = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(StringDecoder.StringDecoder("", ""))
                return
            }
            // On success the overlays and poiList are replaced with the new page before the
            // markers are redrawn.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // 获取POI检索结果
                // 显示搜索结果
                // 例如：使用地图SDK的覆盖物显示标记点
                mViewBind.mapView.map.clear()

                poiList.clear()
                poiList.addAll(result.allPoi)
                drawMarkers()
            } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 处理关键字歧义错误
                // 获取推荐的城市列表并在UI中展示
                var cityStr = StringDecoder.StringDecoder("", "")
                // Joins the suggested city names into one toast message.
                for (city in result.suggestCityList) {
                    cityStr += city.city
                    cityStr += ""
                }
                ToastUtils.showShort(cityStr + StringDecoder.StringDecoder("", ""))
            }
        }

        /**
         * Detail and indoor results are not used; these empty overrides are required by the
         * interface.
         */
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }
}
