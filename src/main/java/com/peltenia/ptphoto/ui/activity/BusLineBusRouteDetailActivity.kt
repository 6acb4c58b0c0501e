/*
 * Displays one bus line: its route drawn on the map, a horizontal list of its stations, a summary
 * of service hours, length and base fare, and live arrival status for an optional chosen station.
 * The line and station come in as PoiInfo extras written by the companion start methods. initMap
 * starts a search by uid or name; poiResult narrows a POI search to a matching entry and searches
 * again by its uid, and busLineResult then fills the overlay, texts and station adapter. The first
 * usable location fix can also start a name search, and a TransitLineHelper tick listener keeps
 * the arrival section refreshed until onDestroy removes it.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.DateFormatter
import com.peltenia.ptphoto.databinding.ActivityBusLineBusRouteDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.map.BusLineOverlay
import com.peltenia.ptphoto.ui.adapter.BusLineStationDetailAdapter
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 公交线路详情
 */
class BusLineBusRouteDetailActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineBusRouteDetailBinding>() {
    /**
     * Supplies location fixes to createObserver; released in onDestroy.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    /**
     * Created in initStationList; the busLineResult observer later hands it the line's stations.
     */
    var stationDetailAdapter: BusLineStationDetailAdapter? = null
    /**
     * Falls back to an empty PoiInfo when the extra is absent, as with startForDestination, so
     * callers can read its name without a null check on the PoiInfo itself.
     */
    val stationPoiInfo by lazy {
        intent.getParcelableExtra<PoiInfo>(BUNDLE_STATION_POI_INFO) ?: PoiInfo()
    }

    val busLinePoiInfo by lazy {
        intent.getParcelableExtra<PoiInfo>(BUNDLE_POI_INFO) ?: PoiInfo()
    }

    /**
     * Built from the map view's map on first access, which happens in the busLineResult observer;
     * the same overlay is cleared and refilled for every later result.
     */
    val busLineOverlay by lazy {
        BusLineOverlay(mViewBind.mapView.map)
    }

    /**
     * Latest accepted fix, written only by the locationLiveData observer.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var accuracyRadius = 0f
    /**
     * Lets only the first accepted fix show the loading dialog and start a name search.
     */
    private var firstLocate = true
    /**
     * A single dialog instance shared by showLoading and dismissLoading.
     */
    val loadingDialog by lazy {
        LoadingDialog()
    }
    val TAG: String = BusLineBusRouteDetailActivity::class.java.simpleName

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        initStationList()
        initOnClick()
        initMap()
        if (MapHelper.instance.canUseMap()) {
            mViewBind.mapContainer.gone()
        }
        AdLoader.showAdById(this, 233, null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The my-location layer is switched off before the map view is destroyed.
        mViewBind.mapView.map.isMyLocationEnabled = false
        mViewBind.mapView.onDestroy()
        mViewModel.destroySearches()
        locationViewModel.release()
        // Uses the same key that updateArriveInfo registers with, so ticks stop calling back into
        // this activity's views after it is gone.
        TransitLineHelper.removeListener(BusLineBusRouteDetailActivity::class.java.hashCode())
    }


    private fun initStationList() {
        // getName can return null; it is turned into an empty string so the emptiness checks and
        // the adapter get a non-null value.
        var stationName = stationPoiInfo.getName()
        if (stationName == null) stationName = ""

        if (TextUtils.isEmpty(stationName)) {
            mViewBind.stationTv.visibility = View.GONE
        } else {
            mViewBind.stationTv.text = stationName
        }

        // Without a station, the arrival lookup uses a decoded default name rather than the empty
        // string.
        if (TextUtils.isEmpty(stationName)) {
            updateArriveInfo(StringDecoder.decode("", ""), busLinePoiInfo.name)
        } else {
            updateArriveInfo(stationName, busLinePoiInfo.name)
        }

        mViewBind.stationDetailList.apply {
            setItemViewCacheSize(10)
            // Stations scroll horizontally, and up to 10 off-screen item views stay cached.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            stationDetailAdapter = BusLineStationDetailAdapter(context, stationName)
            adapter = stationDetailAdapter
        }
    }

    /**
     * Looks up the arrival entry for a station and line; when none exists the arrival views are
     * left unchanged. Either way it registers a tick listener that calls this method again with
     * the same arguments, so each tick re-reads the entry and redraws.
     */
    private fun updateArriveInfo(stationName: String, busLIneName: String) {
        val arriveBean = TransitLineHelper.getArriveBean(stationName, busLIneName)
        if (arriveBean != null) {
            val animRes: Int
            // 0：已到站，1：即将到站
            when (arriveBean.time) {
                0 -> {
                    animRes = R.raw.animation_bus_line_arrived

                    mViewBind.tvStationNum.text = StringDecoder.decode("", "")
                    mViewBind.tvStationNum.setTextColor(resources.getColor(R.color.bus_line_arrived_color))
                    mViewBind.tvOffsetTime.visibility = View.GONE
                }

                1 -> {
                    animRes = R.raw.animation_bus_line_arriving

                    mViewBind.tvStationNum.text = StringDecoder.decode("", "")
                    mViewBind.tvStationNum.setTextColor(resources.getColor(R.color.bus_line_arriving_color))
                    mViewBind.tvOffsetTime.visibility = View.VISIBLE
                    mViewBind.tvOffsetTime.text = StringDecoder.decode("", "") + arriveBean.time + StringDecoder.decode("", "") + arriveBean.stationNum
                }

                else -> {
                    animRes = R.raw.animation_bus_line_not_arrive

                    mViewBind.tvStationNum.text = arriveBean.stationNum.toString()
                    mViewBind.tvStationNum.setTextColor(resources.getColor(R.color.bus_line_not_arrive_color))
                    mViewBind.tvOffsetTime.visibility = View.VISIBLE
                    mViewBind.tvOffsetTime.text = StringDecoder.decode("", "") + arriveBean.time + StringDecoder.decode("", "") + arriveBean.stationNum
                }
            }

            // Whichever animation the branch picked loops until it is replaced on the next tick.
            mViewBind.arriveIcon.setAnimation(animRes)
            mViewBind.arriveIcon.repeatCount = LottieDrawable.INFINITE
            mViewBind.arriveIcon.playAnimation()
        }

        TransitLineHelper.addListener(
            BusLineBusRouteDetailActivity::class.java.hashCode(),
            object : TransitLineHelper.TickListener {
                override fun onTick() {
                    updateArriveInfo(stationName, busLinePoiInfo.name)
                }
            }
        )
    }

    override fun createObserver() {
        // On success, keeps only POIs whose detail tag starts with a decoded prefix and searches
        // the line by the first match's uid; no match or an error dismisses loading and shows a
        // toast.
        mViewModel.poiResult.observe(this) { result ->
            LogUtils.d(TAG, StringDecoder.decode("", "") + result?.toJson())
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                val result = result.allPoi.filter {
                    it.poiDetailInfo?.tag?.startsWith(StringDecoder.decode("", "")) == true
                }

                if (result.isNotEmpty()) {
                    // Loading stays visible here; the busLineResult observer dismisses it.
                    mViewModel.searchBusLineByUid(result[0].uid)
                } else {
                    dismissLoading()
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                }
            } else {
                dismissLoading()
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }
        mViewModel.busLineResult.observe(this) { result ->
            dismissLoading()
            LogUtils.d(TAG, StringDecoder.decode("", "") + result?.toJson())
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Old map content and the previous overlay are removed before the new line is set
                // and drawn, and the camera is fitted only after the overlay has been added.
                mViewBind.mapView.map.clear()
                busLineOverlay.removeFromMap()
                busLineOverlay.setData(result)
                busLineOverlay.addToMap()
                busLineOverlay.zoomToSpan()
                val busName = result.busLineName
                val stations = result.stations
                val startTime = result.startTime
                val endTime = result.endTime
                val basicPrice = result.basePrice
                result.maxPrice

                val format = StringDecoder.decode("", "")
                // Start and end times are formatted with the same decoded pattern.
                val start = DateFormatter.formatDate(startTime, format)
                val end = DateFormatter.formatDate(endTime, format)
                // When no pair comes back, both line-name views keep their earlier text.
                val pair = TransitLineHelper.splitParentheses(busName)
                if (pair != null) {
                    mViewBind.lineName1.text = pair.first
                    mViewBind.lineName2.text = pair.second
                }

                // Sums distances between consecutive stations: for stations A, B, C the first pass
                // adds nothing, then d(A,B) and d(B,C) are added; an empty list gives 0.0.
                var totalDistance = 0.0
                var lastStation: LatLng?
                var currentStation: LatLng? = null
                result.stations.forEach {
                    lastStation = currentStation
                    currentStation = it.location
                    if (lastStation != null) {
                        totalDistance += DistanceUtil.getDistance(lastStation, currentStation)
                    }
                }
                // The total is truncated to an Int before formatting, so 1234.9 becomes 1234.
                mViewBind.tvBlash.text = StringDecoder.decode("", "") + start + StringDecoder.decode("", "") + end + StringDecoder.decode("", "") + TransitLineHelper.formatDistance(totalDistance.toInt()) + StringDecoder.decode("", "") + basicPrice
                stationDetailAdapter?.setStations(stations)
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }
        }

        locationViewModel.locationLiveData.observe(this) { bdLocation ->
            LogUtils.d(TAG, StringDecoder.decode("", "") + bdLocation.toJson())
            // Fixes with no district are ignored, and because stopLocating is not reached for
            // them, locating keeps running until a complete fix arrives.
            if (bdLocation == null || bdLocation.district == null || mViewBind.mapView == null) {
                return@observe
            }

            latitude = bdLocation.latitude
            longitude = bdLocation.longitude
            accuracyRadius = bdLocation.radius
            val locData = MyLocationData.Builder()
                .accuracy(bdLocation.radius)
                .direction(bdLocation.direction)
                .latitude(bdLocation.latitude)
                .longitude(bdLocation.longitude)
                .build()
            // Moves the my-location marker and its accuracy circle on the map.
            mViewBind.mapView.map.setMyLocationData(locData)
            // Only the first accepted fix shows loading and searches by the line's name, when the
            // line has one.
            if (firstLocate) {
                firstLocate = false
                showLoading(StringDecoder.decode("", ""))
                if (busLinePoiInfo.name.isNotEmpty()) {
                    mViewModel.searchBusLineByName(busLinePoiInfo.name)
                }
            }
            // Locating stops after every accepted fix, so normally one fix is used.
            locationViewModel.stopLocating()
        }

        locationViewModel.myLocationLiveData.observe(this) {
            // Location data from this second source goes straight to the map's my-location layer.
            mViewBind.mapView.map.setMyLocationData(it)
        }
    }

    private fun onMapLoaded() {

    }

    /**
     * Loading is shown before the search starts; any exception is printed and swallowed so the
     * rest of initView still runs.
     */
    private fun initMap() {
        try {
            mViewBind.mapView.apply {
                showLoading(StringDecoder.decode("", ""))
                searchBusLine()
                map.setOnMapLoadedCallback {
                    onMapLoaded()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 先根据uid搜索，如果uid为空，则根据name搜索
     */
    private fun searchBusLine() {
        // The uid is preferred; when both uid and name are empty, no search starts.
        if (busLinePoiInfo.uid?.isNotEmpty() == true) {
            mViewModel.searchBusLineByUid(busLinePoiInfo.uid)
        } else if (busLinePoiInfo.name.isNotEmpty()) {
            mViewModel.searchBusLineByName(busLinePoiInfo.name)
        }
    }

    override fun onResume() {
        // The map view's own lifecycle calls are forwarded from the activity's onResume and
        // onPause.
        mViewBind.mapView.onResume()
        super.onResume()
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
    }


    private fun initOnClick() {
        mViewBind.run {
            // Pressing back shows ad 234 and then closes the screen.
            arrayOf(backBtn).setOnclickNoRepeat {
                when (it) {
                    backBtn -> {
                        AdLoader.showAdById(this@BusLineBusRouteDetailActivity, 234, null)
                        finish()
                    }

                }
            }
        }

    }

    override fun showLoading(message: String) {
        // The message is set before the dialog is shown, so it opens with that text.
        loadingDialog.setMessage(message)
        loadingDialog.showDialog(supportFragmentManager, StringDecoder.decode("", ""))
    }

    override fun dismissLoading() {
        loadingDialog.dismiss()
    }

    companion object {
        private val BUNDLE_POI_INFO = StringDecoder.decode("", "")
        private val BUNDLE_STATION_POI_INFO = StringDecoder.decode("", "")
        /**
         * stationPoiInfo may be left at its empty default or passed as null; the lazy getter then
         * falls back to an empty PoiInfo. FLAG_ACTIVITY_NEW_TASK allows the launch from a context
         * that is not an activity.
         */
        fun start(context: Context, poiInfo: PoiInfo, stationPoiInfo: PoiInfo? = PoiInfo()) {
            val intent = Intent(context, BusLineBusRouteDetailActivity::class.java)
                .apply {
                    putExtra(BUNDLE_POI_INFO, poiInfo)
                    putExtra(BUNDLE_STATION_POI_INFO, stationPoiInfo)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        }

        /** 从最近搜索的目的地（一条线路）进入：建议项当作线路的 PoiInfo，没有所在站点 */
        fun startForDestination(context: Context, suggestion: SuggestionResult.SuggestionInfo) {
            // The suggestion's key, uid, city and point become the line's PoiInfo; no station
            // extra is written, so the station label is hidden and the arrival lookup uses the
            // default name.
            val poiInfo = PoiInfo().apply {
                name = suggestion.key
                uid = suggestion.uid
                city = suggestion.city
                location = suggestion.pt
            }
            val intent = Intent(context, BusLineBusRouteDetailActivity::class.java)
            intent.putExtra(BUNDLE_POI_INFO, poiInfo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
