/*
 * Shows one bus station: the PoiInfo passed in the launching intent supplies the station name, a
 * distance from MapHelper's centre point, a list of bus lines parsed from its address, and a map
 * marker the camera zooms to. If the address yields no lines, the search view model is asked for
 * the POI detail by uid, and the poiDetailResult observer later swaps the parsed lines into the
 * adapter. The location view model's updates feed the map's location layer, and locating stops
 * after the first accepted fix. Map lifecycle calls are forwarded from onPause, onResume and
 * onDestroy, where searches and location are also released.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeRecyclerView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.BusLineBean
import com.peltenia.ptphoto.databinding.ActivityBusLineStationDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineStationBusLineNew2Adapter
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineStationDetailActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineStationDetailBinding>() {

    private val locationViewModel: BusLineLocationViewModel by viewModels()
    private val searchRecordViewModel: BusLineSearchRecordViewModel by viewModels()
    /**
     * Read lazily from the extra written by start, using the same decode call for the key; if the
     * extra is missing an empty PoiInfo is used instead of failing.
     */
    val poiInfo: PoiInfo by lazy {
        intent.getParcelableExtra<PoiInfo>(StringDecoder.decode("", "")) ?: PoiInfo()
    }
    /**
     * Held so createObserver can replace the lines once POI detail arrives; it stays null until
     * bindStationList has run, hence the safe call there.
     */
    var stationBusLineAdapter: BusLineStationBusLineNew2Adapter? = null
    /**
     * One descriptor shared by every marker this screen adds.
     */
    private val markerIcon: BitmapDescriptor = BitmapDescriptorFactory
            .fromResource(R.drawable.ic_local1)
    private var locationMode = MyLocationConfiguration.LocationMode.NORMAL
    private var firstLocate = true
    /**
     * Latitude, longitude and accuracy are overwritten from each location fix the observer
     * accepts.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var accuracy: Float = 0f
    val TAG = BusLineStationDetailActivity::class.java.simpleName

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // All three setup steps share one try, so an exception in bindStationList also skips
        // setupClicks and initMap.
        try {
            bindStationList()
            setupClicks()
            initMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AdLoader.showAdById(
            this,
            231,
            null
        )
        // o is hidden only when MapHelper reports the map as usable.
        if (MapHelper.instance.canUseMap()) {
            mViewBind.o.gone()
        }
    }

    private fun bindStationList() {
        val item = poiInfo
        val stationName = item.name // 站点名称
        mViewBind.t.text = stationName
        val mapHelper = MapHelper.instance
        val startPoi = LatLng(mapHelper.centerLat, mapHelper.centerLng)
        val address = item.address
        // DistanceUtil returns metres as a Double and toInt truncates, e.g. 152.8 m becomes 152
        // before formatDistance formats it.
        val distance = DistanceUtil.getDistance(item.location, startPoi).toInt()
        mViewBind.s.text = StringDecoder.decode("", "")
            .plus(TransitLineHelper.formatDistance(distance))
        // An empty parse result leaves the adapter empty for now and starts a detail lookup by
        // uid; the lines then come from the poiDetailResult observer.
        val busBeans: List<BusLineBean> = searchRecordViewModel.parseKeywords(address)
        if (busBeans.isEmpty()) {
            mViewModel.fetchPoiDetail(poiInfo.uid)
        }
        // 列表具体公交信息
        val recyclerView: ShapeRecyclerView = mViewBind.r
        // Keeps up to 10 off-screen item views bound instead of rebinding them on scroll.
        recyclerView.setItemViewCacheSize(10)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val adapter = BusLineStationBusLineNew2Adapter(
                recyclerView.context,
                stationName,
                busBeans.toMutableList()
            ).apply {
                setListener(object : BusLineStationBusLineNew2Adapter.New2ClickListener {
                    override fun onItemClick(
                        position: Int,
                        keyword: String,
                        holder: BusLineStationBusLineNew2Adapter.StationBusLineHolder
                    ) {
                        // The tapped line is passed as a fresh PoiInfo carrying only the keyword
                        // as its name, together with the station item.
                        val newItem = PoiInfo()
                        newItem.name = keyword
                        BusLineBusRouteDetailActivity.start(
                            this@BusLineStationDetailActivity,
                            newItem,
                            item
                        )
                    }
                })
            }
        stationBusLineAdapter = adapter
        recyclerView.adapter = adapter
    }

    private fun initMap() {
        try {
            val item = poiInfo
            // 小蓝点
            // 这里可以设置定位图标
            val config = MyLocationConfiguration.Builder(
                locationMode, true
            ).setAnimation(true)
                    .setMarkerRotation(false).build()
            val map = mViewBind.u
            // The location layer, marker and camera move are applied only after the map reports it
            // has loaded; the camera centres on the station's location at zoom 18, not on the
            // user's position.
            map.map.setOnMapLoadedCallback {
                // 启用定位图层
                map.map.isMyLocationEnabled = true
                // 设置定位配置
                map.map.setMyLocationConfiguration(config)
                //定义地图状态
                // 设置经纬度，显示的中心点
                val markerOptions = MarkerOptions()
                        .clickable(true).position(item.location).icon(markerIcon)
                map.map.addOverlay(markerOptions)
                val mMapStatus = MapStatus.Builder()
                        .overlook(0f)
                        .target(item.location)
                        .zoom(18f)
                        .build()

                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                val mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus)
                //改变地图状态
                map.map.animateMapStatus(mMapStatusUpdate)
            }
            // Locating starts at once, without waiting for the map load callback.
            locationViewModel.startLocating()
            locationViewModel.restartLocating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupClicks() {
        mViewBind.apply {
            // One no-repeat listener serves both views and tells them apart by identity: p shows
            // ad 232 and then closes the screen, and q copies the station's point, name, city and
            // uid into a SuggestionInfo for the destination screen.
            setOnclickNoRepeat(p, q) {
                if (it === p) {
                    AdLoader.showAdById(
                        this@BusLineStationDetailActivity,
                        232,
                        null
                    )
                    finish()
                } else if (it === q) {
                    val suggestionInfo = SuggestionResult.SuggestionInfo()
                    suggestionInfo.pt = poiInfo.location
                    suggestionInfo.key = poiInfo.name
                    suggestionInfo.city = poiInfo.city
                    suggestionInfo.uid = poiInfo.uid
                    BusLineDestinationDetailActivity.start(
                        this@BusLineStationDetailActivity,
                        suggestionInfo
                    )
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // Only the first detail entry's address is parsed, the same way bindStationList does
            // it; a null result or an empty detail list returns early and leaves the current lines
            // in place.
            poiDetailResult.observe(this@BusLineStationDetailActivity) {
                LogUtils.d(TAG, StringDecoder.decode("", "").plus(it?.toJson()))
                val busBeans = it?.poiDetailInfoList?.firstOrNull()?.let { detailInfo ->
                    searchRecordViewModel.parseKeywords(
                        detailInfo.address
                    )
                } ?: return@observe
                stationBusLineAdapter?.replaceLines(busBeans)
            }
            // The poi search result is only logged, with the entry whose uid matches this station
            // looked up for that log.
            poiResult.observe(this@BusLineStationDetailActivity) {
                LogUtils.d(TAG, StringDecoder.decode("", "").plus(it?.toJson()))
                val matchedPoi = it?.allPoi?.find { poi ->
                    poi.uid == poiInfo.uid
                }
                LogUtils.d(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "").plus(matchedPoi?.toJson())
                )
            }
        }
        locationViewModel.apply {
            locationLiveData.observe(this@BusLineStationDetailActivity) {
                // A fix is used only when it has a district. Its data goes to the map, and
                // stopLocating then ends locating, so only one accepted fix is applied through
                // this path.
                if (it?.district != null && mViewBind.u != null) {
                    latitude = it.latitude
                    longitude = it.longitude
                    accuracy = it.radius
                    // 设置定位数据, 只有先允许定位图层后设置数据才会生效
                    val locData: MyLocationData = MyLocationData.Builder()
                            .accuracy(it.radius) // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(it.direction).latitude(it.latitude)
                            .longitude(it.longitude).build()
                    mViewBind.u.map.setMyLocationData(locData)
                    if (firstLocate) {
                        firstLocate = false
                    }
                    this.stopLocating()
                }
            }
            // Location data from this source goes straight to the map with no district check.
            myLocationLiveData.observe(this@BusLineStationDetailActivity) { locData ->
                mViewBind.u.map.setMyLocationData(locData)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location layer is switched off before the map is destroyed, and then the view
        // models' searches and locating are released.
        mViewBind.u.map.isMyLocationEnabled = false
        mViewBind.u.onDestroy()
        mViewModel.destroySearches()
        locationViewModel.release()
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // The map is paused before super.onPause, and in onResume it is resumed before
        // super.onResume.
        mViewBind.u.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.u.onResume()
        super.onResume()
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            StringDecoder.decode("", "")
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity, such as the
         * application context.
         */
        fun start(context: Context, bean: PoiInfo) {
            val intent = Intent(context, BusLineStationDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), bean)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

    }
}
