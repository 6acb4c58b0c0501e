/*
 * Shows one place picked from a search suggestion: its name, distance from the user's current
 * position, address and call option, plus a marker on the map. The suggestion and a set-address
 * flag come in through the intent built by start. initView draws the map and starts locating. The
 * first location fix triggers the detail search, and its result fills the labels through
 * showPoiDetail. Clicks either leave the screen, open the line or search screens, dial, re-centre
 * the map, or, in set-address mode, store the suggestion key and close.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.search.core.PoiDetailInfo
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.utils.DistanceUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.ActivityBusLineDestinationDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineDestinationDetailActivity :
    BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineDestinationDetailBinding>() {


    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so that a non-Activity Context can also start this screen;
         * setAddress defaults to false, which gives the normal mode with o shown and p hidden.
         */
        fun start(
            context: Context,
            suggestionInfo: SuggestionResult.SuggestionInfo?,
            setAddress: Boolean = false
        ) {
            val intent = Intent(context, BusLineDestinationDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), suggestionInfo)
            intent.putExtra(StringDecoder.decode("", ""), setAddress)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Filled only by showPoiInfo from a matching search result.
     */
    var poiInfo: PoiInfo? = null
    /**
     * Set by showPoiDetail from the first detail entry; the o, y and x click handlers read it and
     * see null until a detail result has arrived.
     */
    var detailInfo: PoiDetailInfo? = null
    /**
     * Coordinates of the latest location fix; they stay 0.0 until the first fix, which is why the
     * detail request waits for that fix.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var locationRadius: Float = 0f
    private val locationViewModel: BusLineLocationViewModel by viewModels()


    private var locationMode = com.baidu.mapapi.map.MyLocationConfiguration.LocationMode.NORMAL
    private val markerIcon: com.baidu.mapapi.map.BitmapDescriptor =
        com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource(R.drawable.ic_local1)

    /**
     * Falls back to an empty SuggestionInfo when the extra is missing, so its uid, key and pt may
     * be null even though the property itself is non-null.
     */
    private val suggestionInfo: SuggestionResult.SuggestionInfo by lazy {
        val suggestionInfo: SuggestionResult.SuggestionInfo? =
            intent.getParcelableExtra<SuggestionResult.SuggestionInfo>(StringDecoder.decode("", ""))
        suggestionInfo ?: SuggestionResult.SuggestionInfo()
    }
    private val isSetAddress: Boolean by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }

    override fun createObserver() {
        mViewModel.suggestionResult.observe(this) { }

        // Keeps only the first POI whose uid equals the suggestion's uid; with no result, an empty
        // list or no match, s is hidden instead of filled.
        mViewModel.poiResult.observe(this) { result ->
            LogUtils.d(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(result?.toJson()).toString())
            val poiInfo = result?.allPoi?.firstOrNull { it.uid == suggestionInfo.uid }
            LogUtils.d(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(poiInfo?.toJson()).toString())
            if (poiInfo != null) {
                showPoiInfo(poiInfo)
                mViewBind.s.visibility = View.VISIBLE
            } else {
                mViewBind.s.visibility = View.GONE
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
        }

        mViewModel.poiDetailResult.observe(this) { result ->
            LogUtils.d(TAG, StringBuilder().append(StringDecoder.decode("", "")).append(result?.toJson()).toString())
            showPoiDetail(result)
        }

        // Each fix is cached for distance calculation and pushed into the map's my-location layer,
        // after which locating is stopped, so one update is expected per start.
        locationViewModel.locationLiveData.observe(this) { location ->
            latitude = location.latitude
            longitude = location.longitude
            locationRadius = location.radius
            MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
                .also { mViewBind.A.map.setMyLocationData(it) }
            
            // Guarded so the detail search runs only on the first fix; later fixes just move the
            // location dot.
            if (needsInitialLocate) {
                needsInitialLocate = false
                requestPoiDetail()
            }
            locationViewModel.stopLocating()
        }
        locationViewModel.myLocationLiveData.observe(this) { data ->
            mViewBind.A.map.setMyLocationData(data)
        }
    }
    private fun showSuggestionKey() {
        mViewBind.z.text = suggestionInfo.key
    }

    /**
     * The marker and camera move wait for the map-loaded callback, while locating starts at once;
     * any exception thrown while setting this up is printed and the screen continues without the
     * map setup.
     */
    private fun initMap() {
        try {
            val androidLatLng = suggestionInfo.pt
            val configuration = com.baidu.mapapi.map.MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()

            mViewBind.A.map.setOnMapLoadedCallback {
                mViewBind.A.map.isMyLocationEnabled = true
                mViewBind.A.map.setMyLocationConfiguration(configuration)

                // 创建marker并添加到地图
                val markerOptions = com.baidu.mapapi.map.MarkerOptions()
                    .clickable(true)
                    .position(androidLatLng)
                    .icon(markerIcon)
                // The marker uses the suggestion's pt, not the detail location, so it is placed
                // before any search result exists.
                mViewBind.A.map.addOverlay(markerOptions)

                // 设置地图状态
                val mapStatus = com.baidu.mapapi.map.MapStatus.Builder()
                    .overlook(0f)
                    .target(androidLatLng)
                    .zoom(18f)
                    .build()

                val mapStatusUpdate =
                    com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(mapStatus)
                mViewBind.A.map.animateMapStatus(mapStatusUpdate)

                mViewBind.x.visibility = View.VISIBLE
            }

            // Both calls are made in this order; the first fix then reaches the location observer
            // above.
            locationViewModel.startLocating()
            locationViewModel.restartLocating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initClickListeners() {
        val views = arrayOf<View>(
            mViewBind.q,
            mViewBind.r,
            mViewBind.o,
            mViewBind.y,
            mViewBind.z,
            mViewBind.x,
            mViewBind.t,
            mViewBind.p
        )

        // One shared handler dispatches on the clicked view; a view missing from the array above
        // never reaches this when block.
        setOnclickNoRepeat(*views) {
            when (it) {
                mViewBind.r, mViewBind.q -> {
                    AdLoader.showAdById( this@BusLineDestinationDetailActivity,210,null)
                    finish()
                }
                mViewBind.z, mViewBind.t -> {
                    BusLineSearchDestinationActivity.start(
                        this@BusLineDestinationDetailActivity
                    )
                    AdLoader.showAdById( this@BusLineDestinationDetailActivity,210,null)
                    finish()
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }

                // Copies only name, address, uid and location into a fresh PoiInfo for the line
                // screen; without detail data it just logs. The analytics event is sent in both
                // cases.
                mViewBind.o -> {
                    detailInfo?.let { detail ->
                        val newPoiInfo = PoiInfo().also {
                            it.name = detail.name
                            it.address = detail.address
                            it.uid = detail.uid
                            it.location = detail.location
                        }
                        BusLineSearchLineActivity.start(newPoiInfo)

                    } ?: LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    ))
                }

                mViewBind.y -> {
                    val intent = Intent(StringDecoder.decode("", ""),
                        Uri.parse(StringDecoder.decode("", "") +  detailInfo?.telephone)
                    )
                    startActivity(intent)
                }

                // Re-centres on the detail location at the same zoom 18 and flat tilt used in
                // initMap.
                mViewBind.x -> {
                    val mapStatus = com.baidu.mapapi.map.MapStatus.Builder()
                        .overlook(0f)
                        .target(detailInfo?.location)
                        .zoom(18f)
                        .build()
                    val mapStatusUpdate =
                        com.baidu.mapapi.map.MapStatusUpdateFactory.newMapStatus(mapStatus)
                    mViewBind.A.map.animateMapStatus(mapStatusUpdate)
                }
                mViewBind.p -> {
                    // Does nothing outside set-address mode; in that mode it saves the suggestion
                    // key under a fixed key, shows a toast and closes.
                    if (isSetAddress) {
                        MmkvStore2.putString(StringDecoder.decode("", ""), suggestionInfo.key)
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Called once, from the first location fix, so the result's distance can be measured from a
     * real position.
     */
    private fun requestPoiDetail() {
        mViewModel.fetchPoiDetail(suggestionInfo.uid)
        LogUtils.d(TAG, StringDecoder.decode("", ""))
    }

    /**
     * Uses only the first entry of the detail list; a null result or empty list hides s.
     */
    private fun showPoiDetail(result: com.baidu.mapapi.search.poi.PoiDetailSearchResult?) {
        result?.poiDetailInfoList?.takeIf { it.isNotEmpty() }?.let { detailList ->
            val detailInfo = detailList[0]
            this.detailInfo = detailInfo
            val phone = detailInfo?.telephone
            val name = detailInfo?.name
            val address = detailInfo?.address
            // Built from the cached fix, not from the location layer.
            val location =com.baidu.mapapi.model.LatLng(latitude, longitude)
            
            mViewBind.w.text = name
            mViewBind.v.text = address
            
            // 计算距离
            val distance = DistanceUtil.getDistance(
                location,
                detailInfo?.location
            ).toInt()
            
            // 更新地址显示
            mViewBind.v.text = StringDecoder.decode("", "") + TransitLineHelper.formatDistance(distance, StringDecoder.decode("", "")) + " $address"
            
            // 根据电话号码是否存在控制按钮显示
            if (phone.isNullOrEmpty()) {
                // The call button y appears only when the detail has a non-empty phone number.
                mViewBind.y.visibility = View.GONE
            } else {
                mViewBind.y.visibility = View.VISIBLE
            }
            mViewBind.s.visibility = View.VISIBLE
        } ?: run {
            mViewBind.s.visibility = View.GONE
        }
    }

    /**
     * Here the distance comes from the POI's own detail rather than from the location fix; a
     * missing address becomes an empty string.
     */
    private fun showPoiInfo(poiInfo: PoiInfo) {
        this.poiInfo = poiInfo
        val name = poiInfo.name
        val address = poiInfo.address ?: ""
        val phoneNum = poiInfo.phoneNum
        val distance = poiInfo.poiDetailInfo.distance

        mViewBind.w.text = name
        // The threshold is strict: 1000 stays in the else branch as the whole number, while 2500
        // is passed to the format as 2.5f.
        if (distance > 1000) {
            mViewBind.v.text =
                StringDecoder.decode("", "") + String.format(StringDecoder.decode("", ""), distance / 1000f) + StringDecoder.decode("", "") + address
        } else {
            mViewBind.v.text = StringDecoder.decode("", "") + distance + StringDecoder.decode("", "") + address
        }
        if (phoneNum.isNullOrEmpty()) {
            mViewBind.y.visibility = View.GONE
        } else {
            mViewBind.y.visibility = View.VISIBLE
        }
    }

    /**
     * Starts true so the first location update triggers requestPoiDetail, then is cleared.
     */
    private var needsInitialLocate = true

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Show search keyword
        showSuggestionKey()
        // Set button listeners
        initClickListeners()
        
        // Initialize map
        initMap()
        // Only one of o and p is shown: p in set-address mode, o otherwise, matching the click
        // handling above.
        if (isSetAddress) {
            mViewBind.o.visibility = View.GONE
            mViewBind.p.visibility = View.VISIBLE
        } else {
            mViewBind.p.visibility = View.GONE
            mViewBind.o.visibility = View.VISIBLE
        }

        if (MapHelper.instance.canUseMap()) {
            mViewBind.A.gone()
            mViewBind.u.gone()
        }
        // Ad id 209 is shown on entry; the exits through q, r, z and t use 210.
        AdLoader.showAdById( this@BusLineDestinationDetailActivity,209,null)
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(
            StringDecoder.decode("", "") to StringDecoder.decode("", "")
        ))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns off the my-location layer before A is destroyed, then releases the search and
        // location resources held by both view models.
        mViewBind.A.map.isMyLocationEnabled = false
        mViewBind.A.onDestroy()
        mViewModel.destroySearches()
        locationViewModel.release()
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        // A is paused before super.onPause, and onResume below resumes it before super.onResume.
        mViewBind.A.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.A.onResume()
        super.onResume()
    }
}
