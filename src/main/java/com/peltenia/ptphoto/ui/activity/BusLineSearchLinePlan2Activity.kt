/*
 * Shows a chosen route plan on a map, with a step-by-step detail list and a three-column grid of
 * alternative plans. Launch extras supply the start, end, line type and selected index;
 * loadInitialData asks BusLineSearchPoiViewModel for the grid and the details, and createObserver
 * routes those LiveData results into the two adapters. Driving, biking and walking routes come
 * from TransitLineHelper; drawRoutes either draws the selected one at once or first turns on the
 * location layer once the map has loaded, while mViewModel's location results place the
 * my-location marker. Picking a grid item changes curSelectLineIndex, then reloads the details and
 * redraws, and onDestroy tears down the map, location and shared routes.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchLineDetail2Binding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.map.BikingRouteOverlay
import com.peltenia.ptphoto.map.DrivingRouteOverlay
import com.peltenia.ptphoto.map.WalkingRouteOverlay
import com.peltenia.ptphoto.ui.adapter.BusLinePlanLineAboutListAdapter
import com.peltenia.ptphoto.ui.adapter.BusLinePlanLinDetailListAdapter
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

@Suppress("DEPRECATION")
class BusLineSearchLinePlan2Activity : BaseActivity1<BusLineLocationViewModel, ActivityBusLineSearchLineDetail2Binding>() {

    /**
     * Log tag and intent keys, each built once at class load through StringDecoder. start builds
     * its keys with separate decode calls, while loadInitialData reads the selected index with
     * EXTRA_ROUTE_LINE_SELECT.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_DRIVING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_BIKING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_WALKING = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_START_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_END_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_TYPE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE_SELECT = StringDecoder.decode("", "")

        /**
         * 默认打开方式
         */
        fun start(startLocation: String, endLocation: String, lineType: Int, lineSelectType: Int) {
            // The application context is used here, not an Activity, so FLAG_ACTIVITY_NEW_TASK
            // must be added; Android refuses startActivity from a non-Activity context without it.
            val context = YoYoApplication.instance
            val intent = Intent(context, BusLineSearchLinePlan2Activity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), startLocation)
            intent.putExtra(StringDecoder.decode("", ""), endLocation)
            intent.putExtra(StringDecoder.decode("", ""), lineType)
            intent.putExtra(StringDecoder.decode("", ""), lineSelectType)
            context.startActivity(intent)
        }
    }


    /**
     * A second view model beside the base class's mViewModel: this one supplies plan grid and
     * detail data, while mViewModel handles locating.
     */
    val busLineSearchViewModel: BusLineSearchPoiViewModel by viewModels()

    /**
     * Index shared by the grid selection, the detail request and the route lists in
     * showRouteOverlay. It is set from the intent in loadInitialData and by grid clicks.
     */
    var curSelectLineIndex = 0

    /**
     * Lazy, so the helper's route list is fetched on first use; onDestroy calls
     * TransitLineHelper.clearRoutes afterwards.
     */
    private val drivingRouteLines: ArrayList<DrivingRouteLine> by lazy {
        TransitLineHelper.getDrivingRoutes()
    }

    private val bikingRouteLines: ArrayList<BikingRouteLine> by lazy {
        TransitLineHelper.getBikingRoutes()
    }

    private val walkingRouteLines: ArrayList<WalkingRouteLine> by lazy {
        TransitLineHelper.getWalkingRoutes()
    }

    var planDetailLines: List<List<BusLinePlanDetailBean>> = arrayListOf()

    /**
     * Read once from the launch intent, defaulting to 1 when the extra is absent. It selects the
     * overlay kind and is passed to the detail adapter and both view model requests.
     */
    val curSelectLineType: Int by lazy {
        intent.getIntExtra(StringDecoder.decode("", ""), 1)
    }

    private val startLocation: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }

    private val endLocation: String? by lazy {
        intent.getStringExtra(StringDecoder.decode("", ""))
    }

    /**
     * Feeds the MyLocationConfiguration.Builder in drawRoutes, where a local of the same name
     * shadows it.
     */
    private var locationMode= MyLocationConfiguration.LocationMode.NORMAL

    /**
     * The adapter takes the line type at construction, so the type is fixed for the adapter's
     * lifetime.
     */
    private val detailListAdapter by lazy {
        BusLinePlanLinDetailListAdapter(applicationContext, curSelectLineType)
    }

    private val aboutListAdapter by lazy {
        BusLinePlanLineAboutListAdapter(applicationContext)
    }

    private inner class LinePlanDetailClickListener :
        BusLinePlanLinDetailListAdapter.OnItemClickListener {
        override fun onItemClick(
            position: Int, bean: BusLinePlanDetailBean,
            holder: BusLinePlanLinDetailListAdapter.BusLinePlanLineDetailHolder
        ) {
            // Clicks on detail items need no handling.
        }
    }

    /**
     * Runs on every onScrolled call in which the near-end test in initRecyclerView holds, not once
     * per page.
     */
    private fun loadMoreLines() {
        busLineSearchViewModel.refreshPlanPage()
    }

    /**
     * Clearing comes first because handleDetailLines appends with addItems; without it the new
     * plan's steps would be added below the old plan's.
     */
    private fun reloadLines() {
        detailListAdapter.clear()
        busLineSearchViewModel.refreshPlanDetails(curSelectLineType, startLocation, endLocation, curSelectLineIndex)
    }

    /**
     * Bus plans get no overlay. The early return fires only when the location layer is explicitly
     * off; a missing binding makes the comparison null, and the apply block below then skips. Each
     * other type clears the map, registers its overlay for marker clicks and draws the route at
     * curSelectLineIndex when it is in range. Example: with two driving routes and index 2, the
     * map is cleared and nothing is drawn.
     */
    private fun showRouteOverlay(lineType: Int) {
        if (lineType == BusLineSearchLineActivity.LINE_TYPE_BUS) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }

        if (mViewBind?.mapView?.map?.isMyLocationEnabled == false) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }

        mViewBind?.mapView?.apply {
            // Clearing removes the previous plan's overlays so that switching plans does not stack
            // routes.
            map.clear()
            when (lineType) {
                BusLineSearchLineActivity.LINE_TYPE_DRIVE -> {
                    val overlay = DrivingRouteOverlay(map)
                    map.setOnMarkerClickListener(overlay)
                    if (curSelectLineIndex < drivingRouteLines.size) {
                        val route = drivingRouteLines[curSelectLineIndex]
                        overlay.setRoute(route)
                        overlay.drawOverlays()
                        overlay.zoomToFit()
                    }
                }
                BusLineSearchLineActivity.LINE_TYPE_WALK -> {
                    val overlay = WalkingRouteOverlay(map)
                    map.setOnMarkerClickListener(overlay)
                    if (curSelectLineIndex < walkingRouteLines.size) {
                        val route = walkingRouteLines[curSelectLineIndex]
                        overlay.setRoute(route)
                        overlay.drawOverlays()
                        overlay.zoomToFit()
                    }
                }
                BusLineSearchLineActivity.LINE_TYPE_BIKING -> {
                    val overlay = BikingRouteOverlay(map)
                    map.setOnMarkerClickListener(overlay)
                    if (curSelectLineIndex < bikingRouteLines.size) {
                        val route = bikingRouteLines[curSelectLineIndex]
                        overlay.setRoute(route)
                        overlay.drawOverlays()
                        overlay.zoomToFit()
                    }
                }
            }
        }
    }

    /**
     * Exceptions anywhere in this flow are printed and swallowed, so the screen stays open without
     * a route.
     */
    @Suppress("UNCHECKED_CAST")
    private fun drawRoutes() {
        try {

            // Only the first route of each list is checked, whatever curSelectLineIndex or
            // curSelectLineType is. Example: a first walking route with 801 steps hides myMapView
            // even when a driving plan is selected; exactly 800 passes.
            val walkPoints = walkingRouteLines.firstOrNull()?.allStep?.size ?: 0
            if(walkPoints > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.myMapView.gone()
                return
            }

            val driverPoints = drivingRouteLines.firstOrNull()?.allStep?.size ?: 0
            if(driverPoints > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.myMapView.gone()
                return
            }

            val bikePoints = bikingRouteLines.firstOrNull()?.allStep?.size ?: 0
            if(bikePoints > 800) {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                mViewBind.myMapView.gone()
                return
            }

            // Once enableMyLocation has run, later calls from btnLocate or grid clicks take this
            // branch and only redraw.
            if (mViewBind.mapView.map.isMyLocationEnabled) {
                showRouteOverlay(curSelectLineType)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                return
            }

            val mapView = mViewBind.mapView
            val locationMode = MyLocationConfiguration.Builder(locationMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()

            // Enabling is deferred until the map has loaded. enableMyLocation sets
            // isMyLocationEnabled before it draws, so the check in showRouteOverlay passes.
            mapView.map.setOnMapLoadedCallback {
                enableMyLocation(mapView, locationMode, this)
            }

            // Fixes arrive through locationLiveData into applyLocation, which stops locating after
            // applying one fix.
            mViewModel.startLocating()
            mViewModel.restartLocating()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The layer must be enabled before showRouteOverlay runs, because that method returns early
     * while it is off.
     */
    private fun enableMyLocation(mapView: MapView,
        locationMode: MyLocationConfiguration,
        activity: BusLineSearchLinePlan2Activity,) {
        mapView.map.isMyLocationEnabled = true
        mapView.map.setMyLocationConfiguration(locationMode)
        activity.showRouteOverlay(activity.curSelectLineType)
    }

    private fun initRecyclerView() {
        mViewBind.apply {
            rvLineDetail.layoutManager = LinearLayoutManager(this@BusLineSearchLinePlan2Activity)
            rvLineDetail.adapter = detailListAdapter
            detailListAdapter.setOnItemClickListener(LinePlanDetailClickListener())

            rvLineDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    (rvLineDetail.layoutManager as? LinearLayoutManager)?.apply {
                        val lastVisibleItem = findLastVisibleItemPosition()
                        // childCount is the number of attached children. Example: 5 children, last
                        // visible position 14 and 20 items give 5 + 14 + 1 = 20 ≥ 20, so more
                        // lines are requested.
                        if (childCount + lastVisibleItem + 1 >= itemCount) {
                            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            loadMoreLines()
                        }
                    }
                }
            })

            // Plan alternatives are shown three per row.
            rvLineAbout.layoutManager = GridLayoutManager(this@BusLineSearchLinePlan2Activity, 3)
            rvLineAbout.adapter = aboutListAdapter
            aboutListAdapter.setOnItemClickListener(object :
                BusLinePlanLineAboutListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int, bean: BusLinePlanAboutBean,
                    holder: BusLinePlanLineAboutListAdapter.BusLinePlanLineAboutHolder
                ) {

                    // The index is stored before reloadLines and drawRoutes because both read
                    // curSelectLineIndex.
                    curSelectLineIndex = position
                    aboutListAdapter.selectItem(curSelectLineIndex)

                    reloadLines()
                    drawRoutes()
                }

            })
        }
    }

    /**
     * The selected index is read from the intent, defaulting to 0, before either request because
     * both requests take it; the results arrive later through the observers in createObserver.
     */
    private fun loadInitialData() {
        curSelectLineIndex = intent.getIntExtra(EXTRA_ROUTE_LINE_SELECT, 0)
        busLineSearchViewModel.fetchBusLinePlanAboutBeans(curSelectLineType, curSelectLineIndex)
        reloadLines()
    }

    private fun initListener() {
        mViewBind.apply {
            // The back button finishes the screen and then records an analytics event; the locate
            // button repeats drawRoutes, which either redraws or restarts the location-layer
            // setup.
            setOnclickNoRepeat(ivBack, btnLocate) {
                when(it) {
                    ivBack -> {
                        finish()

                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            )
                        )
                    }
                    btnLocate -> {
                        drawRoutes()
                    }

                }
            }
        }
    }

    /**
     * Builds MyLocationData from the fix's radius, direction, latitude and longitude and pushes it
     * to the map. Stopping locating right after means each drawRoutes call yields one applied fix.
     * A missing map view skips everything, and exceptions are printed and swallowed.
     */
    private fun applyLocation(activity: BusLineSearchLinePlan2Activity, bdLocation: BDLocation) {
        try {

            if (activity.mViewBind.mapView == null) {
                return
            }

            LogUtils.i(TAG, StringDecoder.decode("", "") + bdLocation)
            LogUtils.i(TAG, StringDecoder.decode("", "") + bdLocation.radius)
            LogUtils.i(TAG, StringDecoder.decode("", "") + bdLocation.direction + StringDecoder.decode("", "") + bdLocation.latitude + StringDecoder.decode("", "") + bdLocation.longitude)

            val location = MyLocationData.Builder()
                .accuracy(bdLocation.radius)
                .direction(bdLocation.direction)
                .latitude(bdLocation.latitude)
                .longitude(bdLocation.longitude)
                .build()

            activity.mViewBind.mapView.map.setMyLocationData(location)
            activity.mViewModel.stopLocating()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the value straight to the map, including null.
     */
    private fun applyMyLocationData(activity: BusLineSearchLinePlan2Activity, myLocationData: MyLocationData?) {
        activity.mViewBind.mapView.map.setMyLocationData(myLocationData)
    }

    /**
     * A null result closes the screen. Any list, even an empty one, replaces the grid's items.
     */
    private fun handleAboutLines(activity: BusLineSearchLinePlan2Activity, datas: List<BusLinePlanAboutBean>?) {
        if(datas == null) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            activity.finish()
            return
        }

        activity.aboutListAdapter.setItems(datas)
    }

    /**
     * A null result closes the screen. A list is appended, which is why reloadLines clears the
     * adapter first.
     */
    private fun handleDetailLines(activity: BusLineSearchLinePlan2Activity, datas: List<BusLinePlanDetailBean>?) {
        if(datas == null) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            activity.finish()
            return
        }

        activity.detailListAdapter.addItems(datas)
    }

    /**
     * All four observers are tied to this activity's lifecycle, so updates stop once it is
     * destroyed.
     */
    override fun createObserver() {
        mViewModel?.apply {
            locationLiveData.observe(this@BusLineSearchLinePlan2Activity) {
                applyLocation(this@BusLineSearchLinePlan2Activity, it)
            }

            myLocationLiveData.observe(this@BusLineSearchLinePlan2Activity) {
                applyMyLocationData(this@BusLineSearchLinePlan2Activity, it)
            }
        }

        busLineSearchViewModel.planAboutBeans.observe(this) {
            handleAboutLines(this, it)
        }

        busLineSearchViewModel.planDetailBeans.observe(this) {
            handleDetailLines(this, it)
        }
    }

    /**
     * Order: listeners, then data requests, then list setup, then map drawing. When MapHelper
     * reports that the map can be used, myMapView is hidden.
     */
    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initListener()
        loadInitialData()
        initRecyclerView()
        drawRoutes()

        AdLoader.showAdById(this, 213, null)

        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
            )
        )

        if (MapHelper.instance.canUseMap()) {
            mViewBind.myMapView.gone()
        }
    }

    /**
     * The location layer is turned off before the map view is destroyed. Then locating is released
     * and the helper's shared route lists are cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        mViewBind?.mapView?.map?.isMyLocationEnabled = false

        mViewBind?.mapView?.onDestroy()
        mViewModel.release()

        TransitLineHelper.clearRoutes()
    }

    /**
     * The back key runs the same path as ivBack, finish plus the analytics event, and is then
     * still passed to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.ivBack?.performClick()
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * The map view gets its pause call before the activity's own onPause, mirroring onResume
     * below, which resumes the map before super.onResume.
     */
    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.mapView.onResume()
        super.onResume()
    }
}
