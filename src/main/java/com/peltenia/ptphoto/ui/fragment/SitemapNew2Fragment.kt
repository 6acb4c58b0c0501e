/*
 * Shows a map of bus stations near the user's position with a matching list beneath it, and makes
 * most actions depend on location permission. With permission, initMap wires the orientation
 * sensor, map callbacks and the location client. Each usable fix in LocationReceiver stores the
 * center point, updates the location layer and calls searchNearby. The POI result then replaces
 * poiList and redraws the markers and the list through updateMarkers. Without permission the map
 * centers on a fixed default point and searches there, and a permission prompt runs through
 * showLocationPermissionTips and permissionLauncher. centerLat and centerLng are shared state:
 * fixes write them, and the sensor listener and searchNearby read them.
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
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.SDKInitializer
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
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.app
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.AnimationHelper
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.BusLineStationBean
import com.peltenia.ptphoto.databinding.FragmentSitemapNew2Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineBusRouteDetailActivity
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.activity.BusLineSearchDestinationActivity
import com.peltenia.ptphoto.ui.activity.BusLineStationDetailActivity
import com.peltenia.ptphoto.ui.adapter.BusLineStation1Adapter
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLine1Adapter
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.ui.widget.dialog.StationBusLineDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import permission.check.util.PermissionUtil

import javax.microedition.khronos.opengles.GL10

import kotlin.math.abs

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * The base class's view-model type parameter is the plain BaseViewModel; the view model this
 * screen actually uses comes from the separate viewModels delegate below.
 */
class SitemapNew2Fragment : BaseFragment1<BaseViewModel, FragmentSitemapNew2Binding>() {

    /**
     * Handed to the station adapter, and used by the marker click handler to turn a station's
     * address into its list of bus lines.
     */
    private val viewModel by viewModels<BusLineSearchRecordViewModel>()
    /**
     * Used as the log tag for every log call in this class, including those in the nested
     * listeners and LocationReceiver.
     */
    private val tag = StringDecoder.decode("e425de2dc94cb28b9b6c2691497e9b76aac5fba87dbee4bfd249508729e5", "3379fddc8d48b0cb4714d91921cd6eec")

    /**
     * Starts at the same point initView uses as its default camera target, so a search made before
     * any fix matches what the map shows. Each fix that LocationReceiver accepts overwrites both
     * coordinates.
     */
    private var centerLat = 39.915446
    private var centerLng = 116.403869
    /**
     * Passed as pageNum on every nearby search. In this class it is only ever reset to 0, on a
     * not-found result, so each search asks for the page it currently holds.
     */
    private var currentPage = 0
    /**
     * The last heading sample that passed the throttle, whether or not it was applied. The next
     * sample is compared against it to detect a change.
     */
    private var lastSensorValue: Double = 0.toDouble()
    /**
     * The heading last pushed to the location layer. LocationReceiver reuses it so a new fix does
     * not reset the marker's direction.
     */
    private var direction = 0.0f
    private var locationData: MyLocationData? = null
    /**
     * Location radius from the latest accepted fix. The sensor listener reuses it when it rebuilds
     * the location data for a heading change.
     */
    private var accuracy = 0.0f
    /**
     * Toggled by clicks on t and read by applyMapHeight. setMapExpanded changes only this flag, so
     * the height follows at the next applyMapHeight call.
     */
    private var mapExpanded = false

    /**
     * Wall-clock time of the last processed sensor event, used with SENSOR_THROTTLE_MS to drop
     * events that arrive too soon.
     */
    private var lastSensorTime = 0L
    private val SENSOR_THROTTLE_MS = 500L // 500ms 内只处理一次
    /**
     * Created only when the user continues past the tips dialog, and dismissed when the permission
     * result arrives.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null // 权限说明弹窗实例

    // 地图公交站adapter
    private val busLineStationAdapter by lazy {
        // Falls back to the application instance when the fragment has no context at the moment
        // the lazy value is first read.
        BusLineStation1Adapter(
            context ?: YoYoApplication.instance,
            viewModel = viewModel
        )
    }

    //根据用户状态定定位还是跟随
    private var locationMode = MyLocationConfiguration.LocationMode.FOLLOWING
    /**
     * Built when the fragment is constructed and shared by every marker that addMarker adds.
     */
    private val markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(R.drawable.ic_local1) // 得到一个BitmapDescriptor对象，该对象包含了图标
    /**
     * Makes only the first accepted fix move the camera to zoom 18. Later fixes update the
     * location dot and leave the camera alone.
     */
    private var firstLocate = true

    // 公交线路选择弹窗
    private val busLineDialog by lazy { StationBusLineDialog() }

    //使用百度定位SDK获取位置
    private val locationClient by lazy { LocationClient(requireContext()) }


    //定位参数配置
    private val locationClientOption by lazy {
        // Requests a fix every 20000 ms with high accuracy and address data. LocationReceiver
        // stops the client after its first fix that has a district, so further fixes come only
        // after start is called again, as onResume and the permission grant do.
        LocationClientOption().apply {
            //是否开启GPS
            setOpenGps(true)
            //设置百度地图的坐标系
            setCoorType(StringDecoder.decode("22096178be9932771f5aa26c9986ee49", "2c4a88e0acc205a633acdab35418c313"))
            //设置定时定位的时间间隔
            setScanSpan(20000)
            //设置定位精度模式
            setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
            //需要获取地址信息
            setIsNeedAddress(true)
        }
    }

    //位置监听
    private val locationListener by lazy { LocationReceiver() }

    //加载弹窗
    private val loadingDialog by lazy {
        // Shown by clearSearchState before each nearby search and hidden when the POI result
        // callback runs.
        LoadingDialog2(
            activity,
            R.layout.custom_center_toast_bus_line_loading,
            0
        )
    }

    //监听传感器
    private val sensorManager by lazy {
        // Resolved lazily from the context. onDestroyView uses the same instance to unregister the
        // listener.
        requireContext().getSystemService(StringDecoder.decode("2e6db8d507f8d7e570526b156b24c2ed", "fa85c538898b6a100552ea477c6dbc68")) as SensorManager
    }
    /**
     * Receives orientation samples registered in initMap and pushes heading changes to the
     * location layer.
     */
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            LogUtils.d(tag, StringDecoder.decode("647e165701f84a15bd7d0381b0f0a2d4", "acf8a314f5f7d9fd6b263a5a38ce4175")+sensor)
        }

        // Applies a new heading only when the sample differs from the previous processed sample by
        // more than 1.0. For example, 100.0 then 100.6 applies nothing but stores 100.6; a
        // following 101.8 differs by 1.2 and is applied.
        override fun onSensorChanged(event: SensorEvent?) {
            // A null event carries no values, so it is ignored before the throttle timestamp is
            // touched.
            if (event == null) return
            try {
                // 频率控制：500ms 内只处理一次
                val currentTime = System.currentTimeMillis()
                // Example: events at 1000 ms, 1300 ms and 1500 ms; the second is dropped (300 <
                // 500) and the third is processed (500 is not below 500).
                if (currentTime - lastSensorTime < SENSOR_THROTTLE_MS) return
                lastSensorTime = currentTime

                //通过获取Sensor.TYPE_ORIENTATION传感器的数据（可以获取方向数据）
                val currentSensorValue = event.values[0].toDouble()
                if (abs(currentSensorValue - lastSensorValue) > 1.0) {
                    direction = currentSensorValue.toFloat()
                    // Rebuilds the location data from the stored center and accuracy, so only the
                    // direction changes and the dot stays at the last fix.
                    locationData = MyLocationData.Builder()
                        .accuracy(this@SitemapNew2Fragment.accuracy)
                        .direction(direction)
                        .latitude(centerLat)
                        .longitude(centerLng).build()
                    // C is the TextureMapView that LocationReceiver also reads as mapView.
                    mViewBind.C.map.setMyLocationData(locationData)
                    LogUtils.d(tag, StringDecoder.decode("7a24fa62903161d908bea716581981dd", "dfddbd14fbefa7927cf24f3dc2d5a1c3"))
                }
                lastSensorValue = currentSensorValue
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    //搜索关键字
    private val poiList = mutableListOf<PoiInfo>()
    /**
     * Rebuilt from poiList on every updateMarkers call and handed to the adapter.
     */
    private var busLineStationList = mutableListOf<BusLineStationBean>()

    //poi检索配置
    private val poiSearchListener = object : OnGetPoiSearchResultListener {

        // Runs asynchronously after searchNearby, possibly after the view is gone.
        override fun onGetPoiResult(result: PoiResult?) {
            // Returns before touching the binding or the dialog when the fragment currently has no
            // view.
            if (view == null) return
            // Hides the loading dialog for every result that reaches this point, including errors.
            dismissLoadingDialog()
            LogUtils.d(tag, StringDecoder.decode("77acb7fa4b3cf605aa38e2baf1072766", "7845ad7cd5030b32b05e17b7b116480a")+result)
            // On a missing or not-found result, the markers are cleared and the page reset.
            // poiList and the station list keep their previous contents.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                currentPage = 0
                mViewBind.C.map.clear()
                ToastUtils.showShort(StringDecoder.decode("419ff611ba6cb78363bde3aabeddc8a8", "2438d0952f39b7b7dcf3697074ce355d"))
                return
            }

            // Success replaces all markers and poiList with this page, then rebuilds markers and
            // list from it.
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                mViewBind.C.map.clear()
                poiList.clear()
                poiList.addAll(result.allPoi)
                // 更新地图标点
                updateMarkers()
                return
            }
            // For an ambiguous keyword, the suggested cities are joined into one toast. Any other
            // error code only hides the loading dialog.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                //检索词有歧义，通过PoiResult#getSuggestCityList()获取建议城市列表并提示
                var strInfo = StringDecoder.decode("5c3d6d842ffb3ba2ab5c2868713eb787", "68acd8486d81656c1713adc246488ea9")
                for (cityInfo in result.suggestCityList) {
                    strInfo += cityInfo.city
                    strInfo += ""
                }
                strInfo += StringDecoder.decode("901511540b2a61efe5b4e15e93e64561", "51e8d124ac7331baf7cdd987ec9f81a4")
                ToastUtils.showShort(strInfo)
            }
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }

    //检索
    private val poiSearch by lazy {
        // The listener is attached once when the lazy instance is created. The instance is
        // destroyed in onDestroy.
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(poiSearchListener)
        }
    }

    /**
     * Sets up the list first, then branches on permission. With permission the map is initialized,
     * but the client is started later by onResume. Without permission the camera goes to the
     * default point, a search runs there, and the prompt panel is shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        LogUtils.d(tag, StringDecoder.decode("8e0d9c2d92b97bf07f7e9a35936c07a1", "637a2cfbf1747b79bea759a38f443795"))
        // Runs before either branch so the adapter is attached before any search result can
        // arrive.
        initBusLineList()
        // 检查权限
        if (hasLocationPermission()) {
            //隐藏提示面板
            hideLocationPanel()
            //加载百度地图
            initMap()
            // Records the screen view for the permitted case; the property keys and values are
            // opaque encoded strings.
            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("4b34acb28a76052415b87097bb28bcdf", "45de9a08c3d02aa46edc4fa0feb06e03"), arrayMapOf(
                StringDecoder.decode("78e69d6b648f602419d33a0f77d29f4a", "518ac4f24e8b51a99700d917e665561b") to
                        StringDecoder.decode("2d86cca164f76acb520f98a28da334f0", "5b0e11e5664e1e0fb2232df76a976622"),
                StringDecoder.decode("d9a1ec9163bf38c38971b027a14757b0", "a28d12d97547109f85c50a55c4eabe09") to StringDecoder.decode("2e7abc26fa6f99a0775666258c929291", "d7a8b3bf5a398ca8e67cb62c8b250798")
            ))

            // 初始定位按钮提示
            mViewBind.y.visibility = View.GONE
        } else {
            // 初始定位按钮提示
            mViewBind.y.visibility = View.VISIBLE
            // Same coordinates as the centerLat and centerLng defaults, so the camera and the
            // search below agree.
            val homePositon = LatLng(39.915446, 116.403869)
            // 设置初始视角（默认 zoom）
            val builder = MapStatus.Builder()
            // Zoom 15 frames the surroundings; the first fix later zooms to 18.
            builder.target(homePositon).zoom(15f)
            // 调用百度地图接口设置视角
            mViewBind.C.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

            // 提示开启定位
            showLocationPanel()
            // 按默认位置搜索
            searchNearby()
            AdLoader.showAdById(this.activity, 226, null)
        }
        // 满足条件时隐藏地图相关视图
        if (MapHelper.instance.canUseMap()) {
            mViewBind.o.gone()
            mViewBind.t.gone()
            mViewBind.v.gone()
        }
        // 点击开启定位按钮
        mViewBind.z.clickNoRepeat {
            showLocationPermissionTips()
            if (mViewBind.q.visibility == View.VISIBLE) {
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("48afabd4fd2b35e3aa81c6825cd82750", "74acd79ca70176865375cb8700d26eff"), arrayMapOf(
                    StringDecoder.decode("e4998a4bad66d7d470c83914f573d6ca", "0a853e3f786834b1b58fc1a54db1724e") to
                            StringDecoder.decode("a2017d5d99b76978916eeb2aa634ce83", "689efcaa51489ddbf3ebd2f9f2094536"),
                    StringDecoder.decode("e77c424f47fb098db82c152049ca70e4", "60d566004c11c7bf930a103eba555a94") to
                            StringDecoder.decode("2e4665c0b68d28c53f6593d547c724c4", "45150c6fc8e91080834b7e38948feb0d")
                ))
            } else {
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("4241876b6caa1e1a8fb4a18be82a8be3", "d67b957a0e98baa5c6b7efb48cc66a8a"), arrayMapOf(
                    StringDecoder.decode("6e2d9eb6d46f967a79a1361a67cb614e", "5afd080679f9d508c24c63bb13934fe5") to
                            StringDecoder.decode("74bb34f207159ba570b52bcb9ed94225", "42a5d9d96275a6e1558975d55835593d"),
                    StringDecoder.decode("df2bbf977c0c1431aef7052c1221ca54", "076981efba575d8b6b4bfd817c0ab048") to
                            StringDecoder.decode("9af4d1d820229b275e29a5de0f2c21ca", "363f7d9fc0da2ca72f64fd520a89a757")
                ))
            }
        }
        // 设置点击
        initClickListener()
        // Any refresh event redraws the whole station list without running a new search.
        app().busLineRefreshEvent().observeInFragment(this)
        {
            LogUtils.d(tag, StringDecoder.decode("5c691cb004b7172509c04bbf50d4ca71", "cb2067f6f8f7e492a6d45aecd736e407"))
            busLineStationAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Records an analytics event and requests ad 62 each time the base class triggers the lazy
     * load.
     */
    override fun lazyLoadData() {
        LogUtils.d(tag, StringDecoder.decode("e4629d441fc61a97a58860b041c65434", "8b62faeff758ccf6db24e827dbb1a8cb"))
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("6eb6cd754ca0b8a0c5d437c68a6620ef", "86d1e34edf2c95ef700cb9c6ec474a45"), arrayMapOf(
            StringDecoder.decode("a5b0f0ee2bd4fa05c9f54de48c4db11c", "ba4903442141322ad5d05da2efbf3736") to
                    StringDecoder.decode("91cb4c828be1a1d367667b71ed462121", "b2e4b1a08d4c509a5fe1f0d1410d61fd")
        ))
        AdLoader.showAdById(this.activity, 62, null)
    }

    /**
     * A single debounced handler serves all nine views and dispatches on which one was clicked.
     */
    private fun initClickListener() {
        setOnclickNoRepeat(
            mViewBind.p,
            mViewBind.s,
            mViewBind.t,
            mViewBind.q,
            mViewBind.B,
            mViewBind.x,
            mViewBind.y,
            mViewBind.w,
            mViewBind.A
        ) {
            when (it) {
                (mViewBind.p) -> {//点击搜索选址
                    // Leaves silently if the fragment is detached, since starting the activity
                    // needs a context.
                    val context = context ?: return@setOnclickNoRepeat
                    // 未开启定位权限弹出提示
                    if (!hasLocationPermission()) {
                        showLocationPermissionTips()
                        return@setOnclickNoRepeat
                    }
                    // 进入查找路线页面
                    BusLineSearchDestinationActivity.start(context)
                    // 打点1：点击「搜索选址」
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("5aaedee87344ac123eb17708172ce206", "dc4be971692e9939de4e49cdf384502b"), arrayMapOf(
                        StringDecoder.decode("182560153146312a3af75aeda467e7b9", "27676a1654f7452dff8f8672fd780a71") to
                                StringDecoder.decode("4ac3fa9920ee4bcf654ac12a5a9d57ee", "05900f02e03348ca12c7bec46d5df846"),
                        StringDecoder.decode("e2b35b3fb668d77092b0a484bf7af567", "d0a2d7108e16ac0d39b9d5b2365abf0d") to
                                StringDecoder.decode("0e40dc728da00a62feab448775d85557", "ec43b6993417c9d979e2398b538769a6")
                    ))
                }
                (mViewBind.y) -> {
                    // Does nothing once permission is held; otherwise opens the permission tips.
                    if (!hasLocationPermission()) {
                        // 开启定位权限
                        showLocationPermissionTips()
                    }
                }
                (mViewBind.s) -> {//点击附近公交
                    // Logs whether the map SDK reports itself initialized before searching.
                    LogUtils.d(tag, StringDecoder.decode("deb309c43b1513b9fea3e05eb3cc47c1", "413faad105d65367bbdfe99d0cc4a61e")+ SDKInitializer.isInitialized())
                    // Searches around the stored center, which is the default point until a fix
                    // arrives.
                    searchNearby()
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("6a083a225c8c0034b70a5c07e32cd14a", "c0133ce87f4446859606e086a1ae8bc9"), arrayMapOf(
                        StringDecoder.decode("83c347ead7e1c9abbc731b4593d95b4e", "9511255178d4f5f1094c790480e19902") to
                                StringDecoder.decode("94f7fe39e32e4f13a6b5ac68d12c2e50", "2d623d936f4db5eecf4d16b3d70d3af4"),
                        StringDecoder.decode("11e9c8ca8edb8f29b7c49764ce47e8b9", "febe97b9e4fd42f816d5bab8f612f581") to StringDecoder.decode("e0ebf743a1a6639fc7e7dde0696fa6c5", "1535802975c4df5ecbd1858a8e119d06")
                    ))
                }
                (mViewBind.t) -> {
                    // The icon is switched before the height is applied, so it always reflects the
                    // new state.
                    mapExpanded = !mapExpanded
                    if (mapExpanded) {
                        mViewBind.t.setImageResource(R.drawable.ic_bus_line_map_fold)
                    } else {
                        mViewBind.t.setImageResource(R.drawable.ic_bus_line_map_spread)
                    }
                    // With a screen 2000 px tall, expanding sets o to 1200 px and collapsing sets
                    // it to 800 px.
                    applyMapHeight(mapExpanded)
                }
                (mViewBind.q) -> {
                    // 关闭提示面板
                    hideLocationPanel()
                    // 打点1.2：关闭「开启定位」提示面板
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("8d3f29a8eb633aae8d6ef1167721432d", "a9fb164505f1bc7284695f7467834b84"), arrayMapOf(
                        StringDecoder.decode("24812d136721bf9e92e9ad226633b417", "347874eb80823736901c3d75696c5f82") to
                                StringDecoder.decode("4f6c82f45476d7d8ef486e59a1c686bb", "35474da100000416981bdf48687915c4"),
                        StringDecoder.decode("619a4dda455f62de7762a43e2e4a3ea3", "09e999906ef42f7556a8f83bec7b66b9") to StringDecoder.decode("e7ce17b84079a334c1dd55a7ace4a029", "7947ae832d03262d55a4e2ec319fee78")
                    ))
                }
                (mViewBind.x), (mViewBind.B) -> {
                    // x and B share one behavior: prompt for permission when it is missing,
                    // otherwise nothing.
                    if (!hasLocationPermission()) {
                        // 开启定位权限
                        showLocationPermissionTips()
                    }
                }

                (mViewBind.w) -> {
                    // Opens the favourites list without any permission check.
                    BusLineCollectListActivity.start()
                }

                // Unlike p, this checks permission before the context, and it passes true to the
                // destination search.
                mViewBind.A -> {
                    if (!hasLocationPermission()) {
                        showLocationPermissionTips()
                        return@setOnclickNoRepeat
                    }
                    val context = context ?: return@setOnclickNoRepeat
                    BusLineSearchDestinationActivity.start(context, true)
                }
            }
        }
    }

    /**
     * Called from initView, onResume and the permission grant, and it does not start the client
     * itself; each caller that needs a fix calls locationClient.start afterwards.
     */
    private fun initMap() {
        //定位服务的客户端，在主线程中启动

        try {
            // Set before locationClient is first read below, since that read creates the lazy
            // client.
            LocationClient.setAgreePrivacy(true);

            //注册传感监听
            sensorManager.registerListener(
                sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI
            )
            mViewBind.C.map.let { baiduMap ->
                // 定义定位图层配置
                val configuration = MyLocationConfiguration.Builder(locationMode, true)
                    .setAnimation(true)// 地图位置点是否有动画效果
                    .setMarkerRotation(false)// 定位图标是否跟随设备旋转
                    .build()

                //当地图加载完成后会回调这个接口
                baiduMap.setOnMapLoadedCallback {
                    LogUtils.d(tag, StringDecoder.decode("9d75b17b1cbad7c2d91391146585d267", "ec62531a7634e339e42e488420acd1b8"))
                    //显示定位图层
                    baiduMap.setMyLocationEnabled(true)
                    // 更新个性化配置
                    baiduMap.setMyLocationConfiguration(configuration)
                    //俯仰角
                    val status = MapStatus.Builder().overlook(0f).build()
                    val update = MapStatusUpdateFactory.newMapStatus(status)
                    // 更新地图状态
                    baiduMap.animateMapStatus(update)

                    // 同步高度变更
                    applyMapHeight(mapExpanded)
                }
                // 地图渲染完成回调接口
                baiduMap.setOnMapRenderCallbadk {
                    LogUtils.d(tag, StringDecoder.decode("98c7c7520e4921cb11ac6dcf05c773e3", "62da1cc5f73b218ebb81ed7415666493"))
                }
                // Every status-change callback only logs; camera moves do not trigger a new
                // search.
                baiduMap.setOnMapStatusChangeListener(object :
                    BaiduMap.OnMapStatusChangeListener {
                    override fun onMapStatusChangeStart(status: MapStatus) {
                        mViewBind
                        LogUtils.d(tag, StringDecoder.decode("eaf7179eadc8e0e536298e2c1087f42c", "93b2f35e774df6ca8805ace9f8210f60"))
                    }

                    override fun onMapStatusChange(status: MapStatus) {
                        LogUtils.d(tag, StringDecoder.decode("994d84829becdf08272b22782c232831", "af25b2d0198bb035eb952ac7c37e7f41"))
                    }

                    override fun onMapStatusChangeStart(
                        status: MapStatus,
                        reason: Int
                    ) {
                        LogUtils.d(tag, StringDecoder.decode("929c9833f245c73b50aa6d2649bc611f", "f84d9f758fc420c58482badb8aeaeb98"))
                    }

                    override fun onMapStatusChangeFinish(status: MapStatus) {
                        LogUtils.d(tag, StringDecoder.decode("2d0cbdbb1f4dab7c7299bd632eb4a7c6", "a977aadba5067b42a790785aeafcacec"))
                    }
                })

                // Both frame callbacks only log or do nothing.
                baiduMap.setOnMapDrawFrameCallback(object : BaiduMap.OnMapDrawFrameCallback {
                    override fun onMapDrawFrame(status: MapStatus?) {
                        LogUtils.d(tag, StringDecoder.decode("d4ee06dca6e9b7f637d1cc95c92700d8", "3442ac70bde295dda3809075adf720cc"))
                    }

                    override fun onMapDrawFrame(
                        gl: GL10?,
                        status: MapStatus?
                    ) {

                    }
                })
            }
            // Options are set before the listener is registered; starting is left to the caller.
            locationClient.apply {
                setLocOption(locationClientOption)
                registerLocationListener(locationListener)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards resume to the map view before super. With permission it reruns setup and starts the
     * client, so each resume yields a fresh fix and, through LocationReceiver, a fresh nearby
     * search. The city label is refreshed either way.
     */
    override fun onResume() {
        LogUtils.d(tag, StringDecoder.decode("5ec36568ce07fc35cad5aa29320c3630", "7daeb548fd29417f1d522df5c3d59d2e"))
        mViewBind.C.onResume()
        super.onResume()
        if (hasLocationPermission()) {
            mViewBind.y.visibility = View.GONE
            hideLocationPanel()
            initMap()
            locationClient.start()
        }
        updateCityText()

    }

    /**
     * Forwards pause to the map view so it stops rendering while the fragment is not visible.
     */
    override fun onPause() {
        LogUtils.d(tag, StringDecoder.decode("6c30ef65b5c3d7587d8e6f00f9a5eef6", "946fe47dee8294c3fee0a18b872e0462"))
        mViewBind.C.onPause()
        super.onPause()
    }

    /**
     * Tears down in order: location updates, the location layer, the map view, then the sensor. It
     * all runs in one try, so an exception skips the remaining steps.
     */
    override fun onDestroyView() {
        try {
            locationClient.unRegisterLocationListener(locationListener)
            locationClient.stop()
            mViewBind.C.map.setMyLocationEnabled(false)
            mViewBind.C.onDestroy()
            sensorManager.unregisterListener(sensorListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    /**
     * The POI search is released with the fragment rather than its view, matching the
     * fragment-scoped field that holds it.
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
     * Public so callers outside this class can hide the loading dialog; the POI callback uses it
     * too.
     */
    fun dismissLoadingDialog() {
        loadingDialog.hideLoading()
    }

    fun isMapExpanded(): Boolean {
        return mapExpanded
    }

    /**
     * Changes only the flag; the map height updates at the next applyMapHeight call.
     */
    fun setMapExpanded(value: Boolean) {
        mapExpanded = value
    }

    /**
     * Wires the RecyclerView u to the station adapter and routes station and bus-line taps to
     * detail screens.
     */
    private fun initBusLineList() {
        with(mViewBind.u) {
            layoutManager = LinearLayoutManager(context)
            adapter = busLineStationAdapter
            // Keeps up to 10 offscreen item views bound so scrolling back does not rebind them.
            setItemViewCacheSize(10)
        }
        busLineStationAdapter.listener = object : BusLineStation1Adapter.Station1ItemListener {
            override fun onStationClick(
                position: Int,
                item: BusLineStationBean,
                holder: BusLineStation1Adapter.StationHolder
            ) {
                // Station details need location, so a missing permission opens the tips dialog
                // instead.
                if (!hasLocationPermission()) {
                    // 开启定位权限
                    showLocationPermissionTips()
                    return
                }
                BusLineStationDetailActivity.start(
                    mViewBind.u.context,
                    item.poiInfo
                )
            }

            // Opens route details for a line tapped inside a station row; no permission check is
            // made here.
            override fun onBusLineClick(
                index: Int,
                station: PoiInfo,
                line: String,
                lineHolder: BusLineStationBusLine1Adapter.StationBusLineHolder
            ) {
                // The start argument is a PoiInfo carrying only the line text as its name; the
                // station is passed as the second point.
                val start = PoiInfo().apply {
                    name = line
                }
                BusLineBusRouteDetailActivity.start(
                    mViewBind.u.context,
                    start,
                    station
                )
            }
        }
    }

    /**
     * Shows the stored city name, or a fixed fallback text when the stored value is null or empty.
     */
    private fun updateCityText() {
        val cityName = MmkvStore2.getString(StringDecoder.decode("", ""), "")
        mViewBind.A.text = if (cityName.isNullOrEmpty()) StringDecoder.decode("a1766ff5cd5362a0aff7e9c406424f81", "1df1fd93c0a1cc4f6331202ae9ab944e") else cityName
    }

    // 检查定位权限
    private fun hasLocationPermission() = PermissionUtil.isGranted(
        requireContext(),
        StringDecoder.decode("408daf1fd1352719699e81d16a6cdfbf", "f405fcb9c89b20289f3d9839d83b1cd5"),
        StringDecoder.decode("b8101db0264525c772b4f0be79daefa9", "e504870bb579334dd853d5d984ee17a7"),
    )

    /**
     * Registered as a field initializer, which meets the rule that result launchers be registered
     * before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            //关闭权限说明弹窗
            permissionDialog?.dismiss()
            // 权限结果回调
            val allGranted = permissions.values.all { it }
            // Runs the same sequence as onResume with permission: hide prompts, set up the map,
            // then start the client.
            if (allGranted) {
                // 结果1：同意授权 → 关闭提示，获取地址，刷新位置
                mViewBind.y.visibility = View.GONE
                // 隐藏提示面板
                hideLocationPanel()
                //加载百度地图
                initMap()
                //开始定位
                locationClient.start()
                // 打点2：「开启定位」权限授权成功
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("096b4d0d22b8e82c4ab709e09caa9aeb", "95f4b132abfa412cb4fd12d24a21c824"), arrayMapOf(
                    StringDecoder.decode("a79b44c490d5cd4ab75a4824644aab66", "35c827de28cc132d77e09719cfc93543") to
                            StringDecoder.decode("214b7560115b61f4170f7a9e95d83a9d", "134860dcbdaebe3bc551caf2c390e5a9"),
                    StringDecoder.decode("635522c3cf0b692c2d3946b463ebe827", "6b5c4a615ed5b5e1da5ecbb7bee463a9") to
                            StringDecoder.decode("1f3b62807ecb68c4fdfdbbabb840bfbd", "1cadeb3bdec082862b1f68b76a209a62")
                ))
            } else {
                // 结果2：拒绝授权 → 提示开启权限
                if (activity != null && PermissionUtil.isPermanentDenied(
                        activity!!,
                        StringDecoder.decode("53f7b8f8290464ccc6a15d2ba3699e2d", "6e80c043bf0b9178161fa731d1544c0f"),
                        StringDecoder.decode("5113d0c38e8374594fd9016d53d6780f", "527808f344e2d5b44ca81da88b722a6d")
                    )
                ) {
                    // Distinguishes a permanent denial, where the system will not prompt again,
                    // from an ordinary one with a different toast.
                    ToastUtils.showShort(StringDecoder.decode("5d19578c620375fac9793fd98c72f8f2", "eb5154271b9126175d5c182ecfe14d4e"))
                } else {
                    ToastUtils.showShort(StringDecoder.decode("acb7b095c3b4b93ded3757e456d1b4ce", "5585795b959c97735d739b3f086fb7f9"))
                }
                // 打点2：用户选择「拒绝权限」
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("872c02aaaf33ce79272cda4c8eaa4aee", "382255208a996e68da370cf3936aa1f8"), arrayMapOf(
                    StringDecoder.decode("f21fc25dc7aa45514f3bf7fdd5028061", "4a7679eeea404f95dad95557d78c6426") to
                            StringDecoder.decode("cf5c438a5e9dcacb416f64165f6bf760", "91ce21b8b91dd5fdd1cd5880a0c56368"),
                    StringDecoder.decode("813097f7c7329345ebbd0c59ece9ac5c", "839254a8d138cc7278532c44167d174d") to
                            StringDecoder.decode("df6e7be1fdac1aa5bc8eb57b3a85dd73", "973ffd80153c9cea87aa15711edcf7bf")
                ))
            }
        }

    /**
     * Makes q visible, records the event and starts a pulsing scale animation on r, which
     * hideLocationPanel stops.
     */
    private fun showLocationPanel() {
        mViewBind.q.visibility = View.VISIBLE
        // 打点1.1：开启「开启定位」提示面板
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("71742421e945d9ad1b19574157b0516c", "af442be665b5f1e20eda3088c0a72704"), arrayMapOf(
            StringDecoder.decode("d6a6f4d7c4f4c32abc5827b5344c53f4", "9f5327553959c78585e4d0b5a3b887c1") to
                    StringDecoder.decode("909423552415512b74eab5871fa77981", "80ca284db58031640e98e25aa50979b7")
        ))
        AnimationHelper.startScalePulse(mViewBind.r)
    }

    /**
     * Acts only on an actual visible-to-gone change, so repeated calls stop the animation and
     * request ad 227 once per shown panel.
     */
    private fun hideLocationPanel() {
        if (mViewBind.q.visibility == View.VISIBLE) {
            mViewBind.q.visibility = View.GONE
            // 【停止动画】
            AnimationHelper.stopAnimation(mViewBind.r)
            AdLoader.showAdById(this.activity, 227, null)
        }
    }

    // 清理上次检索状态
    fun clearSearchState() {
        // 关闭可能打开的 loadingDialog
        dismissLoadingDialog()
        // 显示加载弹窗
        loadingDialog.showLoading()
    }

    // 搜索附近实现
    fun searchNearby() {
        clearSearchState()
        LogUtils.d(tag, StringDecoder.decode("38edced7e6abfc60dfd64003eaf1b934", "8455cacc6b52001090382c9abf651b32"))
        val latLng = LatLng(centerLat, centerLng)
        poiSearch.searchNearby(
            PoiNearbySearchOption()
                .keyword(StringDecoder.decode("", ""))
                .location(latLng)
                .radius(800)
                .pageNum(currentPage)
                .pageCapacity(50)
                .radiusLimit(false)
                .scope(2)
        )
    }

    /**
     * Each marker's title text is the POI name, and onMarkerClick later uses that text to find the
     * POI again.
     */
    private fun addMarker(poiInfo: PoiInfo) {
        LatLng(poiInfo.location.latitude, poiInfo.location.longitude).also {
            // 文字点标
            val textOption = TitleOptions()
                .titleBgColor(0xAAFFFF00.toInt())
                .titleFontSize(com.hyy.highlightpro.c.a.c(18))
                .titleFontColor(resources.getColor(R.color.theme_color))
                .text(poiInfo.name)
            // 创建图标配置
            val markerOption = MarkerOptions()
                .clickable(true)
                .position(poiInfo.location)
                .icon(markerIcon)
                .titleOptions(textOption)
            // 添加到地图
            mViewBind.C.map.addOverlay(markerOption)
        }
    }

    /**
     * Rebuilds the markers and the list from poiList, then installs a marker click handler that
     * looks up the tapped station by title and opens its bus-line dialog.
     */
    private fun updateMarkers() {
        LogUtils.d(tag, StringDecoder.decode("9ace4f6dedc8bc8948a080651feafa85", "99ee1309f5c593f9f62d0c8ae479b137"))
        busLineStationList.clear()
        poiList.forEach { poiInfo ->
            Log.d(tag, StringDecoder.decode("b28024408b2f85ff043b35dbb4f875d9", "6a8860c4862793327386293a3daff1ac") + poiInfo)
            addMarker(poiInfo)
            busLineStationList.add(BusLineStationBean(poiInfo))
        }
        // The adapter receives the same list object that is cleared on the next call.
        busLineStationAdapter.updateData(busLineStationList)
        // 设置标记点击事件
        mViewBind.C.map.setOnMarkerClickListener(object : BaiduMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker?): Boolean {
                // A null marker or title yields an empty name, which normally matches no POI, and
                // the click is still consumed.
                val title = marker?.titleOptions?.text ?: ""
                // find returns the first match, so two stations with the same name both open the
                // first one's lines.
                val poiInfo = poiList.find { it.name == title }
                if (poiInfo == null) {
                    LogUtils.w(tag, StringDecoder.decode("2607b2249399f2b0ff8fc6b88fc4b76d", "fb1d0f633bb2b9827e2db1099adffdd9") + title)
                    // Returning true consumes the tap so the map does not apply its own marker
                    // handling.
                    return true
                }
                // 根据公交站点地址获取公交路线列表
                val busLines = viewModel.parseKeywords(poiInfo.address)
                // 显示公交线路选择弹窗
                if (busLineDialog.isAdded) {
                    LogUtils.d(tag, StringDecoder.decode("5f39044423cdca1e38ffe50bf5e007d3", "4351a2529497cb1dafe3d3170374037f"))
                    return true
                }
                // Without an activity no dialog is shown, but the click is still logged and
                // tracked below.
                activity?.supportFragmentManager?.let { fm ->
                    busLineDialog.apply {
                        setTitle(title)
                        setLines(busLines)

                        // Confirming opens the destination search only if the fragment still has a
                        // context.
                        setOnConfirm { ->
                            // 确认后进入查找路线页面
                            this@SitemapNew2Fragment.context?.also {
                                BusLineSearchDestinationActivity.start(it)
                            }
                        }
                        showDialog(fm, title)
                    }
                }
                LogUtils.d(tag, StringDecoder.decode("ce8cefb3048168d2daadcc6122d06446", "fa07a0cf459e2e9c2f52629ba6758c0c") + title + StringDecoder.decode("6100e4f3e3a5e0f8113cac54348b250a", "34e560578cb5044f834bbf63e3f8fbea") + busLines)
                // 打点1：点击点标
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("69081accac9de69cad1d09f7f11b5843", "0ba9e1fe07ccc2b7f9398ffbeae9449c"), arrayMapOf(
                    StringDecoder.decode("b00d57bc43d9f5b6942959b76a8b3351", "6ac5227c5cf5119b0e300f177c6eca8e") to
                            StringDecoder.decode("b6b449c91ccb7c98a5dd857019bdbad5", "9c297dca258f18f4a2708cc4b91089e0"),
                    StringDecoder.decode("afc5b567ade7e1a2ea08e8a3c032f171", "5fa72bc16d8dc0c55177ff5420d139f1") to
                            StringDecoder.decode("708d87a38f6128b478e167d27f95b9eb", "fc6153ad4a34f74cdc9547255ddef412")
                ))
                return true
            }
        })
    }

    /**
     * 根据状态设置地图展开或收缩
     *
     * @param expanded 状态
     */
    private fun applyMapHeight(expanded: Boolean) {
        // The height is a fraction of the full screen height: 0.6 when expanded, 0.4 when
        // collapsed, truncated to an int.
        val targetHeight = (ScreenUtils.getScreenHeight() * if (expanded) 0.6f else 0.4f).toInt()
        mViewBind.o.apply {
            val params = layoutParams
            params.height = targetHeight
            // Reassigning layoutParams makes the view request a new layout with the changed
            // height.
            layoutParams = params
        }
        LogUtils.d(tag, StringDecoder.decode("e06110930036e84cdb8b39509d0c49d6", "b6b967c6ad439a6581fbc4d156174e37") + ScreenUtils.getScreenHeight() + StringDecoder.decode("af5a387f9c209f90f0314de3337d70f0", "48a2edd8ac1a145d4c7efa9d745eebb0") + mViewBind.o.layoutParams.height)
    }

    /**
     * Shows an explanatory dialog first. Choice 1 shows the description dialog and launches the
     * system request. Any other choice shows a toast. The tracking event below fires every time
     * the tips are shown, before the user chooses.
     */
    private fun showLocationPermissionTips() {
        // 创建权限说明弹窗（不触发系统弹窗）
        LocationPermissionTipsDialog(requireContext()) { choice ->
            if (choice == 1) {
                // 用户点击“继续”，启动系统权限弹窗
                permissionDialog = PermissionDescriptionDialog(requireContext(),
                    arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                )
                // The description dialog stays up during the system prompt and is dismissed in the
                // launcher's result callback.
                permissionDialog?.show()
                permissionLauncher.launch(
                    arrayOf(
                        StringDecoder.decode("096396636fca080c473fd5c13798f098", "4f2cca6dc8d80738274649417b0472a9"),
                        StringDecoder.decode("d1afb6816d4aa3982ca36406fbf821e6", "9d228180758e755884abb0571e26ea03")
                    )
                )
                // 打点2：用户点击「继续」
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("c7511829c43276f582dfb7d797d0693f", "ea0b7248dd790499ebb29e3eb7ede99d"), arrayMapOf(
                    StringDecoder.decode("1eb222f0dac4b2a6c56379c9f156245d", "a899fcaa7ae04046b43f264514dae990") to
                            StringDecoder.decode("d37faf552af7a83dd9730fd1525b128b", "2df2f8062b2147c4b10e5cca099cd9a0"),
                    StringDecoder.decode("e12e243a7a80d23d6f379ee1e2ed350c", "583c4d18f82ccfdee15960643406d74d") to
                            StringDecoder.decode("04a8e39c73131868256c85a04a0a1195", "1d82b767394c1f505c514652e6297b96")
                ))
            } else {
                // 用户点击“取消”
                ToastUtils.showShort(StringDecoder.decode("3a282060589d7e98513059256ab22513", "eae23c9db35d1d30105be9c451ccbda9"))
                // 打点2：用户点击「取消」
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("fb5a362b4426c7d4ff8e40066bb14090", "3eb9fc558359c17a678aa4d4a9e2d46d"), arrayMapOf(
                    StringDecoder.decode("c7d4eed12cd06e5f44d640785bff67ae", "71435c3069b7bb28e0f2f8923dd009d3") to
                            StringDecoder.decode("b7abccbb44e9c7e621d8362efd98b8b8", "c7e514b09a132019e47bcf477675f6db"),
                    StringDecoder.decode("0a5865dcfa964bfadce76cd3ff6d3c47", "019068dda7d8e1c77bf0f62f659b9710") to
                            StringDecoder.decode("6b26c5ed9d9aeeea12ff449f8bca6fff", "09a2d8065614faae61489ce7d3da9c3d")
                ))
            }
        }.show()
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("2edf73e9c4bc21c56f0f0cd09711d812", "6a101e45fa8d9a41c7ac8ba3236ca552"), arrayMapOf(
            StringDecoder.decode("48d48fa5cfd04929aa4805f0e4ba6041", "d839f4983db32cff6ed116771bc337bb") to
                    StringDecoder.decode("80d4f748df34766d65d7d17d2ad67410", "cc88e6f4787861c20c40913db8203529")
        ))
    }


    // 定位数据更新
    private fun updateLocationInfo(location: BDLocation) {
        // 地址信息
        LogUtils.d(tag, StringDecoder.decode("064c80d9748bb4a2eb334cfaa2dbad47", "5c14ac2d8f6b8f887c97287b356abc1b") + location)
        val cityCode = location.cityCode
        MapHelper.instance.zoom = cityCode?.toInt() ?: 0 // 使用城市编码Code
        MapHelper.instance.centerLat = location.latitude
        MapHelper.instance.centerLng = location.longitude
        MapHelper.instance.cityName = location.city

        // Falls back to the town when the district is empty, so the region stays filled where
        // districts are missing.
        var region = location.district
        if (TextUtils.isEmpty(region)) {
            region = location.town // 如果区为空，则使用镇信息
        }
        MapHelper.instance.region = region
        // A city name of length above zero is saved as the selected city, and the saved value is
        // published. Otherwise a fixed fallback text is published.
        if ((location.city?.length ?: 0) > 0) {
            SelectCityHelper.instance
                .saveSelectedCity(1, location.city.toString(), null)
            app().currentCityName().value =
                SelectCityHelper.instance.getSavedCity().toString()
        } else {
            app().currentCityName().value = StringDecoder.decode("e88807f99d5099b3ad2047c4e998e406", "dd2ab0b3f6e1c06d650359ab91267715")
        }
    }


    // 定位结果监听，更新地图定位图层并搜索附近
    inner class LocationReceiver : BDAbstractLocationListener() {
        /**
         * Re-read from the binding on every access instead of being cached.
         */
        private val mapView: TextureMapView get() = mViewBind.C
        override fun onReceiveLocation(location: BDLocation?) {
            try {
                // 检查location是否有效
                if (location != null && location.district != null) {
                    Log.d(tag, StringDecoder.decode("2d5aa1b8a1541d0ff27c57e5388fc2aa", "b3b18010a84ade37187b2f896f666e61") + location)
                    Log.d(tag, StringDecoder.decode("36a7ef8e1dd723f420c877da7683fae6", "c4c6245e326b44d4a6c7243406af709b") + location.radius) //获取定位精度
                    Log.d(tag, StringDecoder.decode("1f6437d0528200742652e6f88ac95a9d", "3468b4a633f10edf0222b2a04888d79b") + location.direction + StringDecoder.decode("660e0f4bf33fbcb9d2613617d521c401", "881e752c20529028912cff72c874dc19") + location.latitude + StringDecoder.decode("b79a491d379b49e7e978fe9ded911006", "d836d9dc676fd6b7966a0c48e682b26a") + location.longitude)
                    // Runs before the center is saved. The center must be stored before
                    // searchNearby below, which reads it.
                    updateLocationInfo(location)
                    // 保存中心点坐标
                    centerLat = location.latitude
                    centerLng = location.longitude
                    accuracy = location.radius
                    // Combines the fix's position and radius with the heading last taken from the
                    // sensor.
                    val locationData = MyLocationData.Builder()
                        .accuracy(location.radius)
                        .direction(direction)
                        .latitude(location.latitude).longitude(location.longitude).build()
                    mapView.map.setMyLocationData(locationData)
                    // 首次定位时移动地图 (放大级别)
                    if (firstLocate) {
                        firstLocate = false
                        val latLng = LatLng(location.latitude, location.longitude)
                        mapView.map.animateMapStatus(
                            MapStatusUpdateFactory.newMapStatus(
                                MapStatus.Builder().target(latLng).zoom(18f).build()
                            )
                        )
                    }
                    //定位之后搜索一波附近公交
                    searchNearby()
                    // x shows the fix's district as text.
                    mViewBind.x.text = location.district.toString()
                    // Stops after the first usable fix; onResume or the permission grant start the
                    // client again.
                    locationClient.stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
