/*
 * Shows a map that locates the user, searches for nearby POIs and lists them as stations. When
 * location permission is granted, startLocating connects the orientation sensor, the map callbacks
 * and the location listener. Each accepted fix goes through onLocationListener, which stores it in
 * MapHelper and the app's current city, moves the camera on the first fix and starts
 * searchNearbyPoi. Search results arrive in poiSearchResultListener, which clears the map and
 * calls renderStations to place markers and fill the station adapter. The location and sensor
 * callbacks share latitude, longitude, mCurrentDirection and mCurrentAccracy, so each can rebuild
 * a complete MyLocationData.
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
import com.qweather.sdk.bean.weather.WeatherNowBean
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appInstance
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew4Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation2Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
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
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * 简介： 地图
 */
class SitemapNew4Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew4Binding>() {
    /**
     * Read only as the argument to applyMapHeight in the map-loaded callback: true gives the map
     * half the screen height, false gives 40 percent. adjustMapHeight does not update it.
     */
    var expanded = false

    private val TAG = SitemapNew4Fragment::class.java.simpleName
    /**
     * Last known coordinates. They start at the same point the no-permission branch of initView
     * centres on, so a search or sensor update before any fix uses that point. Each accepted fix
     * overwrites them.
     */
    private var latitude = 39.915446
    private var longitude = 116.403869

    /**
     * Created on first use through requireContext, so it must not be touched before the fragment
     * is attached. startLocating sets its options after setAgreePrivacy has run.
     */
    private val locationClient by lazy {
        LocationClient(requireContext())
    }

    /**
     * Address details are requested because onLocationListener drops fixes with a null district,
     * and saveLocation reads the city, district and town.
     */
    private val locationClientOption by lazy {
        LocationClientOption().apply {
            setOpenGps(true)
            setIsNeedAddress(true)
        }
    }

    private val locationListener by lazy {
        SitemapLocationListener()
    }

    /**
     * Current page of search results. A successful search replaces it completely. The marker click
     * handler searches it by marker title.
     */
    private val poiInfoList = ArrayList<PoiInfo>()
    /**
     * renderStations rebuilds this from poiInfoList. While it is empty, onLocationListener
     * searches again even if the position did not change.
     */
    private val stationBeanList = ArrayList<BusLineStationBean>()
    /**
     * Page number sent to the nearby search. Nothing in this class increments it, so each search
     * asks for this page, which starts at 0 and is set back to 0 when nothing is found.
     */
    private var pageIndex = 0
    /**
     * Compass heading in degrees. The sensor listener writes it, and onLocationListener reuses it
     * so a new fix keeps the last heading.
     */
    private var mCurrentDirection = 0f
    private val sensorManager by lazy {
        requireContext().getSystemService(com.peltenia.ptphoto.a.a("", "")) as SensorManager
    }
    /**
     * Handles at most one event per locationIntervalMs (500 ms). A new MyLocationData is pushed
     * only when the heading moved more than one degree from the last handled sample: 90.4 to 91.6
     * updates, 90.4 to 91.2 does not.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return
            try {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastSensorTime < locationIntervalMs) return
                lastSensorTime = currentTime
                // For the orientation sensor, values[0] is the azimuth in degrees.
                val direction = event.values[0].toDouble()
                if (Math.abs(direction - lastHeading) > 1) {
                    mCurrentDirection = direction.toFloat()
                    // Built from the stored coordinates and accuracy, so a heading change turns
                    // the location marker without moving it.
                    mCurrentLocation = MyLocationData.Builder()
                        .accuracy(mCurrentAccracy)
                        .direction(mCurrentDirection)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build()
                    mViewBind.mapView.map.setMyLocationData(mCurrentLocation)
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                }
                // Updated on every handled sample, even below the threshold. A slow turn of 90,
                // 90.8, 91.6 therefore never differs by more than one degree between samples and
                // never redraws.
                lastHeading = direction
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "") + sensor)
        }
    }
    /**
     * Parses POI addresses into line keywords for the marker dialog and is also handed to the
     * station adapter.
     */
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Supplies the recent line suggestions shown on the history tab.
     */
    private val suggestionViewModel: BusLineSearchRecordViewModel by viewModels()
    private val weatherViewModel: BusLineWeatherViewModel by viewModels()
    /**
     * True until the first accepted fix. Only that fix zooms the camera to 18 and fetches the
     * weather.
     */
    private var needsInitialCenter = true
    private var lastHeading = 0.0
    /**
     * Starts at 0, so the first sensor event always passes the interval check.
     */
    private var lastSensorTime = 0L

    /**
     * Sends a fix to shared singletons: MapHelper receives the centre, the city and a region. A
     * non-empty city is saved through SelectCityHelper, and the saved value is copied into the
     * app's currentCity. An empty or null city sets currentCity to a fixed text instead.
     */
    private fun saveLocation(location: BDLocation) {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "") + location)

        MapHelper.instance.zoom = location.cityCode?.toInt() ?: 0
        MapHelper.instance.centerLat = location.latitude
        MapHelper.instance.centerLng = location.longitude
        MapHelper.instance.cityName = location.city
        // Falls back to the town when the district is empty. For example, an empty district with
        // town X gives region X.
        val region = if (TextUtils.isEmpty(location.district))
            location.town else location.district
        MapHelper.instance.region = region

        if ((location.city?.length ?: 0) > 0) {
            SelectCityHelper
                .instance
                .saveSelectedCity(1, location.city.toString(), null)
            appInstance().currentCity
                .value = SelectCityHelper.instance.getSavedCity().toString()
        } else {
            appInstance().currentCity.value = com.peltenia.ptphoto.a.a("", "")
        }
    }

    /**
     * One dialog instance is reused for every marker tap, and the isAdded check below keeps it
     * from being shown twice.
     */
    private val busLineDialog: StationBusLineDialog by lazy { StationBusLineDialog() }

    /**
     * Passed to the MyLocationConfiguration that startLocating builds.
     */
    private var mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Created when the fragment is constructed and shared by every POI marker.
     */
    private val mCurrentMarkerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)
    private val destinationHistoryAdapter: BusLineSuggestDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(context ?: YoYoApplication.instance)
    }
    /**
     * Radius of the last fix, which the sensor listener reuses when it rebuilds the location data.
     */
    private var mCurrentAccracy = 0f
    private var mCurrentLocation: MyLocationData? = null
    /**
     * 0 shows the station tab. Any other value shows the history tab, as updateListMode decides.
     */
    private var listMode = 0

    /**
     * Assumes the caller has already cleared the map and filled poiInfoList. For each POI it adds
     * a marker, wraps the POI in a BusLineStationBean and caches its arrivals through
     * TransitLineHelper. It then hands the whole list to the adapter and installs the marker click
     * handler.
     */
    private fun renderStations() {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        stationBeanList.clear()
        for (poi in poiInfoList) {
            Log.d(TAG, com.peltenia.ptphoto.a.a("", "") + poi)
            addPoiMarker(poi)
            val stationBean = BusLineStationBean(poi)
            TransitLineHelper.cachePoiArrivals(poi)
            stationBeanList.add(stationBean)
        }
        busLineStationAdapter.setStations(stationBeanList)

        mViewBind.mapView.map.setOnMarkerClickListener(object :
            BaiduMap.OnMarkerClickListener {
            // Maps a marker back to its POI by title text, so when two POIs share a name the first
            // one in the list wins. Every path returns true.
            override fun onMarkerClick(marker: Marker?): Boolean {
                val title = marker?.titleOptions?.text ?: ""
                val info = poiInfoList.firstOrNull { it.name == title }
                if (info == null) {
                    LogUtils.w(TAG, com.peltenia.ptphoto.a.a("", "") + title)
                    return true
                }

                // Keywords come from the POI's address and become the dialog's line list.
                val lineKeywords = searchRecordViewModel.parseKeywords(info.address)
                // A dialog still attached from an earlier tap blocks a new one.
                if (busLineDialog.isAdded) {
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                    return true
                }

                // When the fragment has no activity, no dialog is shown but the event is still
                // tracked.
                activity?.supportFragmentManager?.let { manager->
                    busLineDialog.setTitle(title)
                    busLineDialog.setLines(lineKeywords)
                    // The confirm action receives this fragment, so it can call back into it.
                    busLineDialog.setOnConfirm(MarkerClickSearchAction(this@SitemapNew4Fragment))
                    busLineDialog.showDialog(manager, title)
                }

                LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "") + title + com.peltenia.ptphoto.a.a("", "") + lineKeywords)

                AnalyticsTracker.trackEventWithProps(
                    com.peltenia.ptphoto.a.a("", ""),
                    arrayMapOf(
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", "")
                    )
                )
                return true
            }
        })
    }

    /**
     * Kept so onPermissionResult can dismiss the description shown during the system request. It
     * is null until the first request.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Ignores fixes that are null, have no district, or arrive without a map view. It stores the
     * fix and updates the location marker with the current heading. The first fix centres the
     * camera at zoom 18, starts a search and loads the weather. Later fixes search only if the
     * position changed or no stations are listed. The client is stopped after each handled fix, so
     * another fix needs locationClient.start again.
     */
    private fun onLocationListener(location: BDLocation?, mapView: TextureMapView?) {
        try {
            if (location == null) return
            if (location.district == null) return
            if (mapView == null) return

            Log.d(TAG, com.peltenia.ptphoto.a.a("", "") + location)
            Log.d(TAG, com.peltenia.ptphoto.a.a("", "") + location.radius)
            Log.d(
                TAG,
                com.peltenia.ptphoto.a.a("", "") + location.direction +
                        com.peltenia.ptphoto.a.a("", "") + location.latitude +
                        com.peltenia.ptphoto.a.a("", "") + location.longitude
            )
            // Must be computed before the fields below are overwritten. A fix at exactly the
            // stored coordinates gives false and then searches only if the list is empty.
            val changeData =
                this.latitude != location.latitude || this.longitude != location.longitude
            saveLocation(location)
            this.latitude = location.latitude
            this.longitude = location.longitude
            mCurrentAccracy = location.radius
            val locationData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(mCurrentDirection).latitude(location.latitude)
                .longitude(location.longitude).build()
            val map = mapView.map
            map.setMyLocationData(locationData)
            if (needsInitialCenter) {
                needsInitialCenter = false
                val latLng = com.baidu.mapapi.model.LatLng(
                    location.latitude,
                    location.longitude
                )
                val builder = MapStatus.Builder()
                builder.target(latLng).zoom(18f)
                map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                searchNearbyPoi()
                weatherViewModel.fetchWeatherForCurrentCity(context ?: YoYoApplication.instance)
            } else if (changeData || stationBeanList.size == 0) {
                searchNearbyPoi()
            }

            mViewBind.districtText?.text = location.district.toString()
            locationClient.stop()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The label uses a translucent yellow background (alpha 0xAA) and the theme colour. Its text
     * is poi.name, which the click handler later matches against poiInfoList.
     */
    private fun addPoiMarker(poi: PoiInfo) {
        val latLng =
            com.baidu.mapapi.model.LatLng(poi.location.latitude, poi.location.longitude)
        val textOptions = TitleOptions()
            .titleBgColor(0xAAFFFF00.toInt())
            .titleFontSize(com.hyy.highlightpro.c.a.c(18))
            .titleFontColor(resources.getColor(R.color.theme_color))
            .text(poi.name)
        val options = MarkerOptions()
            .clickable(true)
            .position(poi.location)
            .icon(mCurrentMarkerIcon)
            .titleOptions(textOptions)
        mViewBind.mapView.map.addOverlay(options)
    }

    /**
     * Returns early without a view because every branch touches mViewBind. Results that arrive
     * after onDestroyView are dropped here. The loading dialog is dismissed inside a coroutine
     * tied to the fragment's lifecycle.
     */
    private val poiSearchResultListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(ret: PoiResult?) {
            if (view == null) return
            this@SitemapNew4Fragment.lifecycleScope.launch {
                dismissLoadingDialog()
            }

            LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "") + ret)
            // A null result or no result clears the markers and the page index, but leaves
            // poiInfoList and the station list unchanged.
            if (ret == null
                || ret.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
            ) {
                pageIndex = 0
                mViewBind.mapView.map.clear()
                ToastUtils.showShort(com.peltenia.ptphoto.a.a("", ""))
                return
            }
            // On success the old markers and results are replaced before renderStations draws the
            // new set.
            if (ret.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.mapView.map.clear()
                poiInfoList.clear()
                poiInfoList.addAll(ret.allPoi)
                renderStations()
            } else if (ret.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                var strInfo = com.peltenia.ptphoto.a.a("", "")
                for (cityInfo in ret.suggestCityList) {
                    strInfo += cityInfo.city + ""
                }
                ToastUtils.showShort(strInfo + com.peltenia.ptphoto.a.a("", ""))
            }

        }

        // Required by the listener interface. Detail and indoor results are not used.
        override fun onGetPoiDetailResult(ret: PoiDetailResult?) {

        }

        override fun onGetPoiDetailResult(ret: PoiDetailSearchResult?) {

        }

        override fun onGetPoiIndoorResult(ret: PoiIndoorResult?) {
        }

    }
    /**
     * Created with its listener on the first search and released in onDestroy.
     */
    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchResultListener)
        }
    }

    /**
     * Receives the weather requested by the first accepted fix in onLocationListener.
     */
    override fun createObserver() {
        weatherViewModel.weatherLiveData.observe(this) { weatherNowBean ->
            showNowWeather(weatherNowBean)
        }
    }

    /**
     * Shows the condition text, then the temperature, then a fixed suffix. Text Sunny with temp 25
     * gives "Sunny 25" followed by the suffix.
     */
    private fun showNowWeather(weatherNowBean: WeatherNowBean.NowBaseBean) {
        var temp = weatherNowBean.temp
        val text = weatherNowBean.text
        mViewBind.weatherText.text = "${text} ${temp}" + com.peltenia.ptphoto.a.a("", "")
    }

    /**
     * Prepares location updates but does not request a fix. onPermissionResult and onResume call
     * locationClient.start afterwards, while initView calls only this. It registers the
     * orientation sensor at UI rate, configures the location layer once the map loads and attaches
     * the location listener.
     */
    private fun startLocating() {
        try {
            // Runs before locationClient is first touched below, so the lazy client is built after
            // privacy consent is set.
            LocationClient.setAgreePrivacy(true)
            sensorManager.registerListener(
                sensorListener, sensorManager.getDefaultSensor(
                    Sensor.TYPE_ORIENTATION
                ), SensorManager.SENSOR_DELAY_UI
            )

            // Uses the FOLLOWING mode with direction enabled, and the marker icon is not rotated.
            val config: MyLocationConfiguration =
                MyLocationConfiguration.Builder(mCurrentMode, true)
                    .setAnimation(true)
                    .setMarkerRotation(false)
                    .build()

            val mapView: TextureMapView = mViewBind.mapView
            // The location layer, a flat overlook of 0 and the container height are applied only
            // after the map reports that it has loaded.
            mapView.map.setOnMapLoadedCallback {
                LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                mapView.map.isMyLocationEnabled = true
                mapView.map.setMyLocationConfiguration(config)

                val builder =
                    MapStatus.Builder().overlook(0f)
                val status = builder.build()
                mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))

                applyMapHeight(expanded)
            }
            mapView.map.setOnMapRenderCallbadk { LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "")) }
            mapView.map.setOnMapStatusChangeListener(object :
                BaiduMap.OnMapStatusChangeListener {
                override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
                    mViewBind
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                }

                override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                }

                override fun onMapStatusChange(status: MapStatus?) {
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                }

                override fun onMapStatusChangeFinish(status: MapStatus?) {
                    LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
                }
            })
            mapView.map.setOnMapDrawFrameCallback(MapDrawFrameCallback())
            // Options are set before the listener is registered. Nothing is delivered until
            // locationClient.start is called.
            locationClient.setLocOption(locationClientOption)
            locationClient.registerLocationListener(locationListener)
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used only by the sensor listener as the minimum gap in milliseconds between handled events.
     */
    private val locationIntervalMs = 500L

    /**
     * Sizes mapContainer as a share of the full screen height. On a 2000 px screen that is 1000 px
     * when expanded and 800 px when collapsed. Reassigning layoutParams asks the view to lay
     * itself out again with the new height.
     */
    private fun applyMapHeight(expanded: Boolean) {
        val parent = mViewBind.mapContainer
        val ratio = if (expanded) 0.5f else 0.4f
        val screenHeight = ScreenUtils.getScreenHeight()
        val targetPx = (screenHeight * ratio).toInt()
        val params = parent.layoutParams
        params.height = targetPx
        parent.layoutParams = params
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", "") + ScreenUtils.getScreenHeight() + com.peltenia.ptphoto.a.a("", "") + parent.layoutParams.height)
    }

    /**
     * Sets up the station list first, because both branches can start a search whose results go to
     * its adapter. Without permission it searches around the initial coordinates, which are the
     * same fallback point it centres on at zoom 15.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        initStationList()
        if (checkLocationPermissionState()) {
            hideLocationHint()
            startLocating()
            AnalyticsTracker.trackEventWithProps(
                com.peltenia.ptphoto.a.a("", ""),
                arrayMapOf(
                    com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                    com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                )
            )
            mViewBind.permissionTipLayout.visibility = View.GONE
        } else {
            // 默认显示北京的兜底位置
            mViewBind.permissionTipLayout.visibility = View.VISIBLE
            val latLng = com.baidu.mapapi.model.LatLng(39.915446, 116.403869)
            val builder = MapStatus.Builder()
            builder.target(latLng).zoom(15f)
            mViewBind.mapView.map.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    builder.build()
                )
            )
            showLocationHint()
            searchNearbyPoi()
            AdLoader.showAdById(activity, 226, null)
        }
        // The map tip stays hidden when MapHelper allows map use. updateListMode applies the same
        // rule again.
        if (MapHelper.instance.canUseMap()) {
            mViewBind.mapTipLayout.gone()
        }

        // Opens the permission flow, then tracks the tap differently depending on whether the
        // location hint bar is visible.
        mViewBind.locationRequestLayout.clickNoRepeat {
            showPermissionDialog()
            if (mViewBind.locationHintLayout.visibility == View.VISIBLE) {
                // 如果当前是显示状态，用户点击跳转权限
                AnalyticsTracker.trackEventWithProps(
                    com.peltenia.ptphoto.a.a("", ""),
                    arrayMapOf(
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                    )
                )
            } else {
                // 如果当前是消息条隐藏状态，用户点击跳转权限
                AnalyticsTracker.trackEventWithProps(
                    com.peltenia.ptphoto.a.a("", ""),
                    arrayMapOf(
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                    )
                )
            }
        }
        initClickListeners()

        // Any refresh signal redraws the station list, whatever its value.
        appInstance().refreshEvent.observeInFragment(this) {

            onRefreshSignal(it)
        }
        // Starts on the station tab and applies its styling.
        setListMode(0)
    }

    /**
     * All eight views share one BusLineHomeStockClicks instance, which receives the binding and
     * this fragment.
     */
    private fun initClickListeners() {
        setOnclickNoRepeat(
            mViewBind.topActionView,
            mViewBind.searchEntryView,
            mViewBind.relocateView,
            mViewBind.locationHintLayout,
            mViewBind.districtText,
            mViewBind.permissionTipLayout,
            mViewBind.historyTab,
            mViewBind.stationTab,
            onClick = BusLineHomeStockClicks(
                binding = mViewBind,
                fragment = this@SitemapNew4Fragment
            )
        )
    }

    /**
     * Shows the loading dialog, then searches within 800 m of the stored coordinates for up to 50
     * results on page pageIndex. Before the first fix this is the fallback point. The dialog is
     * dismissed when onGetPoiResult runs.
     */
    fun searchNearbyPoi() {
        resetSearch()
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        val ll = com.baidu.mapapi.model.LatLng(latitude, longitude)
        val poiSearchOption = PoiNearbySearchOption()
            .keyword(com.peltenia.ptphoto.a.a("", ""))
            .location(ll)
            .radius(800)
            .pageNum(pageIndex)
            .pageCapacity(50)
            .radiusLimit(false)
            .scope(2)
        poiSearch.searchNearby(poiSearchOption)
    }

    /**
     * Stores the mode and immediately restyles the tabs and panels.
     */
    fun setListMode(mode: Int) {
        listMode = mode
        updateListMode(mViewBind)
    }

    private val loadingDialog: LoadingDialog2 by lazy {
        LoadingDialog2(
            activity, R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    /**
     * searchNearbyPoi calls this before each search. It dismisses any indicator already showing,
     * then shows it again.
     */
    fun resetSearch() {
        dismissLoadingDialog()
        loadingDialog.showLoading()
    }

    fun dismissLoadingDialog() {
        loadingDialog.dismissLoading()
    }

    /**
     * Registered as a property initializer, which the Activity Result API requires to happen
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }
    private val busLineStationAdapter: BusLineStation2Adapter by lazy {
        BusLineStation2Adapter(
            context ?: YoYoApplication.instance,
            viewModel = searchRecordViewModel
        )
    }

    /**
     * Links the station list to its adapter and click handlers, connects the history list, and
     * subscribes to TransitLineHelper ticks that redraw every station row. onDestroyView resets
     * that helper.
     */
    private fun initStationList() {
        mViewBind.stationRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = busLineStationAdapter
            setItemViewCacheSize(10)
        }

        busLineStationAdapter.setListener(object :
            BusLineStation2Adapter.Station2ItemListener {
            override fun onStationClick(
                position: Int,
                bean: BusLineStationBean,
                holder: BusLineStation2Adapter.StationHolder
            ) {
                // Opening station details requires location permission. Without it, the permission
                // flow opens instead.
                if (!checkLocationPermissionState()) {
                    showPermissionDialog()
                    return
                }
                BusLineStationDetailActivity.start(mViewBind.stationRecyclerView.context,
                    bean.poiInfo)
            }

            override fun onBusLineClick(
                position: Int,
                info: PoiInfo,
                lineName: String,
                holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder
            ) {
                // The line is passed as a new PoiInfo carrying only the line name, together with
                // the station's own POI.
                BusLineBusRouteDetailActivity.start(
                    mViewBind.stationRecyclerView.context,
                    PoiInfo().apply {
                        name = lineName
                    },
                    info
                )
            }
        })

        TransitLineHelper
            .instance
            .addListener(mViewBind.stationRecyclerView.javaClass.hashCode(),
                object : TransitLineHelper.TickListener {
                    override fun onTick() {
                        busLineStationAdapter.notifyDataSetChanged()
                    }
                })

        mViewBind.historyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = destinationHistoryAdapter
        }
        destinationHistoryAdapter.setListener(
            SuggestionClickHandler(mViewBind.historyRecyclerView)
        )
    }

    private fun onRefreshSignal(needRefresh: Boolean?) {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        busLineStationAdapter.notifyDataSetChanged()
    }

    /**
     * The single permission check used by initView, onResume, station clicks and the
     * checkLocationPermission wrapper.
     */
    private fun checkLocationPermissionState(): Boolean {
        return g0.f(
            requireContext(),
            com.peltenia.ptphoto.a.a("", ""),
            com.peltenia.ptphoto.a.a("", "")
        )
    }

    /**
     * The icon keeps pulsing until hideLocationHint stops it.
     */
    private fun showLocationHint() {
        mViewBind.locationHintLayout.visibility = View.VISIBLE
        AnalyticsTracker.trackEventWithProps(
            com.peltenia.ptphoto.a.a("", ""),
            arrayMapOf(
                com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
            )
        )
        AnimationHelper.startScalePulse(mViewBind.locationHintIcon)
    }

    /**
     * Works in two steps. A tips dialog appears first, and only result 1 leads to the system
     * request, with a description dialog shown above it that onPermissionResult dismisses. Any
     * other result shows a toast. The last tracking call runs as soon as the tips dialog is shown,
     * before the user chooses.
     */
    private fun showPermissionDialog() {
        LocationPermissionTipsDialog(requireContext()) { result ->
            if (result == 1) {
                // 显示权限说明
                permissionDialog = PermissionDescriptionDialog(
                    requireContext(),
                    arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                )
                permissionDialog?.show()
                permissionLauncher.launch(
                    arrayOf(
                        com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", ""),
                    )
                )
                AnalyticsTracker.trackEventWithProps(
                    com.peltenia.ptphoto.a.a("", ""),
                    arrayMapOf(
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", "")
                    )
                )
            } else {
                ToastUtils.showShort(com.peltenia.ptphoto.a.a("", ""))
                AnalyticsTracker.trackEventWithProps(
                    com.peltenia.ptphoto.a.a("", ""),
                    arrayMapOf(
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                        com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", "")
                    )
                )
            }
        }.show()
        AnalyticsTracker.trackEventWithProps(
            com.peltenia.ptphoto.a.a("", ""),
            arrayMapOf(
                com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", "")
            )
        )
    }

    /**
     * Counts as granted only when every requested permission is true. An empty result map also
     * counts as granted, because all() on an empty collection is true. On success it both prepares
     * and starts location, unlike initView.
     */
    private fun onPermissionResult(results: Map<String, @JvmSuppressWildcards Boolean>) {
        permissionDialog?.dismiss()
        val allGranted = results.values.all { it }

        if (allGranted) {
            // 权限已授予
            mViewBind.permissionTipLayout.visibility = View.GONE
            hideLocationHint()
            startLocating()
            locationClient.start()
            AnalyticsTracker.trackEventWithProps(
                com.peltenia.ptphoto.a.a("", ""),
                arrayMapOf(com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                    com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""))
            )
        } else {
            // 检查权限是否被永久拒绝
            val permanentlyDenied = activity?.let {
                g0.d(it,
                    com.peltenia.ptphoto.a.a("", ""),
                    com.peltenia.ptphoto.a.a("", "")
                )
            } ?: false

            if (permanentlyDenied) {
                ToastUtils.showShort(com.peltenia.ptphoto.a.a("", ""))
            } else {
                ToastUtils.showShort(com.peltenia.ptphoto.a.a("", ""))
            }
            AnalyticsTracker.trackEventWithProps(
                com.peltenia.ptphoto.a.a("", ""),
                arrayMapOf(com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""),
                    com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""))
            )
        }
    }

    /**
     * Only tracks the visit and shows an ad. Locating and searching start from initView and
     * onResume.
     */
    override fun lazyLoadData() {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        AnalyticsTracker.trackEventWithProps(
            com.peltenia.ptphoto.a.a("", ""),
            arrayMapOf(com.peltenia.ptphoto.a.a("", "") to com.peltenia.ptphoto.a.a("", ""))
        )
        AdLoader.showAdById(activity, 62, null)
    }

    /**
     * Mode 0 shows the station panel in an 18 sp tab and dims history to 14 sp. Any other mode
     * does the reverse and reloads the suggestions each time. When no suggestions exist, the empty
     * layout is shown but the adapter keeps its previous items.
     */
    private fun updateListMode(binding: FragmentSitemapNew4Binding) {
        if (listMode == 0) {
            binding.stationTabIndicator.visible()
            binding.historyTabIndicator?.gone()
            // On the station tab the map tip appears only when MapHelper reports that the map
            // cannot be used. The history tab always hides it.
            if (MapHelper.instance.canUseMap()) mViewBind.mapTipLayout.gone() else binding.mapTipLayout.visible()
            binding.historyLayout?.gone(); binding.stationListLayout?.visible()

            binding.stationTab.setTextColor(Color.parseColor(com.peltenia.ptphoto.a.a("", "")))
            binding.stationTab.setTextSize(18f)
            binding.historyTab.setTextColor(Color.parseColor(com.peltenia.ptphoto.a.a("", "")))
            binding.historyTab.setTextSize(14f)
        } else {
            binding.stationTabIndicator.gone()
            binding.historyTabIndicator?.visible()
            binding.mapTipLayout.gone()
            binding.historyLayout?.visible()
            binding.stationListLayout?.gone()

            binding.historyTab.setTextColor(Color.parseColor(com.peltenia.ptphoto.a.a("", "")))
            binding.historyTab.setTextSize(18f)
            binding.stationTab.setTextColor(Color.parseColor(com.peltenia.ptphoto.a.a("", "")))
            binding.stationTab.setTextSize(14f)

            val suggestions = suggestionViewModel.getRecentLineSuggestions()
            if (suggestions?.isNotEmpty() == true) {
                destinationHistoryAdapter.setSuggestions(suggestions)
                mViewBind.emptyHistoryLayout.visibility = View.GONE
            } else {
                mViewBind.emptyHistoryLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inner class so it can reach the binding. Each fix is forwarded with the current map view.
     */
    inner class SitemapLocationListener : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            onLocationListener(location, mViewBind.mapView)
        }
    }

    /**
     * Acts only while the hint is visible, so the animation stop and the ad run once per time the
     * hint is shown.
     */
    internal fun hideLocationHint() {
        if (mViewBind.locationHintLayout.visibility == View.VISIBLE) {
            mViewBind.locationHintLayout.visibility = View.GONE
            AnimationHelper.stopAnimation(mViewBind.locationHintIcon)
            AdLoader.showAdById(activity, 227, null)
        }
    }

    /**
     * Stops location, then the map, sensor and transit ticker. All steps share one try, so an
     * exception in one step skips the steps after it. The cleanup runs before super.onDestroyView.
     */
    override fun onDestroyView() {
        try {
            locationClient.unRegisterLocationListener(locationListener)
            locationClient.stop()
            mViewBind.mapView.map.isMyLocationEnabled = false
            mViewBind.mapView.onDestroy()
            sensorManager.unregisterListener(sensorListener)
            TransitLineHelper
                .instance
                .reset()
        } catch (e:Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The search object lives until the fragment is destroyed. onGetPoiResult drops results that
     * arrive after the view is gone.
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
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
    }

    /**
     * Checks permission again on every resume, so a grant made in system settings takes effect on
     * return. Each resume with permission requests one new fix.
     */
    override fun onResume() {
        LogUtils.d(TAG, com.peltenia.ptphoto.a.a("", ""))
        mViewBind.mapView.onResume()
        super.onResume()
        // 检查权限状态
        if (checkLocationPermissionState()) {
            mViewBind.permissionTipLayout.visibility = View.GONE
            hideLocationHint()
            startLocating()
            locationClient.start()
        }
    }

    override fun initData() {}

    // ViewClickListener 调用的名字
    internal fun checkLocationPermission() = checkLocationPermissionState()
    /**
     * Starts the same two-step permission flow as locationRequestLayout.
     */
    internal fun requestPermission() = showPermissionDialog()
    /**
     * Passes the value straight to applyMapHeight without storing it in expanded.
     */
    internal fun adjustMapHeight(expanded: Boolean) = applyMapHeight(expanded)


}
