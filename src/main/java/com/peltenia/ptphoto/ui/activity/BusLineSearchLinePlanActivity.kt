/*
 * Shows one mass-transit route plan, passed in through the launching Intent, as a map overlay and
 * as a vertical list of step views. initView wires the clicks and builds the step list from
 * routeLine at once. It then starts locating, but the overlay is only created once the map reports
 * it has loaded. Location results from the view model's two LiveData streams feed the my-location
 * layer, and locating stops after the first BDLocation is applied. The u toggle flips isSpreadMap,
 * which sets the height of o and then re-fits the overlay after layout.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.collection.arrayMapOf
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchLineDetailBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.map.MassTransitRouteOverlay
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.TransitLineHelper
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import me.hgj.jetpackmvvm.ext.util.getScreenHeight
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineSearchLinePlanActivity : BaseActivity1<BusLineLocationViewModel, ActivityBusLineSearchLineDetailBinding>() {

    /**
     * Stays null until the map-loaded callback runs setupMassTransitOverlay, so redrawOverlay does
     * nothing before then; the same object also serves as the marker click listener.
     */
    var massTransitRouteOverlay: MassTransitRouteOverlay? = null

    // 定位模式
    private var mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL

    // 地图展开状态标志
    var isSpreadMap = false

    // 延迟初始化路线行数据
    private val routeLine: MassTransitRouteLine? by lazy { intent.getParcelableExtra(StringDecoder.decode("", "")) }
    /**
     * Like routeLine, each extra is read from the Intent on first access and then cached; if no
     * extra is present, the strings are null and isSameCity is false.
     */
    private val startLocation: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }
    private val endLocation: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }
    private val isSameCity: Boolean by lazy { intent.getBooleanExtra(StringDecoder.decode("", ""), false) }


    /**
     * 注册定位数据观察者
     */
    override fun createObserver() {
        // There are two streams: a raw BDLocation is converted in updateMyLocation, while prebuilt
        // MyLocationData is applied directly.
        mViewModel?.apply {
            // 定位变化回调
            locationLiveData.observe(this@BusLineSearchLinePlanActivity) { data ->
                updateMyLocation(data)
            }
            // 定位数据变化回调
            myLocationLiveData.observe(this@BusLineSearchLinePlanActivity) { data ->
                applyMyLocationData(data)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // The order decides what appears: step views are added to s synchronously here, while the
        // overlay waits for the map-loaded callback set in initMap.
        initListener()

        // 绘制路线详情
        drawRouteDetails()

        // 初始化地图控制器
        initMap()

        // 加载广告
        AdLoader.showAdById(this, 213, null)

        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )

        // p is hidden only when MapHelper reports the map is usable; otherwise it stays as laid
        // out.
        if (MapHelper.instance.canUseMap()) {
            mViewBind.p.gone()
        }
    }

    /**
     * 初始化返回与地图展开折叠按钮的点击事件
     */
    private fun initListener() {
        mViewBind.apply {
            // r finishes the screen and then records an event; u flips isSpreadMap, changes its
            // own label and resizes o.
            setOnclickNoRepeat(r, u) {
                when (it) {
                    r -> {
                        finish()
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                    u -> {
                        isSpreadMap = !isSpreadMap
                        if (isSpreadMap) {
                            u.text = StringDecoder.decode("", "")
                        } else {
                            u.text = StringDecoder.decode("", "")
                        }
                        adjustMapHeight(isSpreadMap)
                    }
                }
            }
        }
    }

    /**
     * For the back key, the code first performs a click on r so the close event is tracked, and
     * then still passes the key to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val binding = mViewBind ?: return super.onKeyDown(keyCode, event)
            binding.r?.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        try {
            val mapView = mViewBind.t
            val config = MyLocationConfiguration.Builder(mCurrentMode, true)
                .setAnimation(true)
                .setMarkerRotation(false)
                .build()

            // Sizing, the my-location layer and the route overlay all wait for this callback,
            // because the map has to be loaded before the overlay can be drawn and zoomed to fit.
            mapView.map.setOnMapLoadedCallback {
                adjustMapHeight(isSpreadMap)
                mapView.map.isMyLocationEnabled = true
                mapView.map.setMyLocationConfiguration(config)
                setupMassTransitOverlay()
            }

            mViewModel.startLocating()
            mViewModel.restartLocating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置地图高度
     */
    internal fun adjustMapHeight(isFullScreen: Boolean) {
        val mapContainer = mViewBind.o
        // The expanded state uses half of the screen height and the collapsed state a fifth; on a
        // 2000 px screen that is 1000 px or 400 px.
        val ratio = if (isFullScreen) 0.5f else 0.2f
        mapContainer.layoutParams.height = (ratio * getScreenHeight(this@BusLineSearchLinePlanActivity)).toInt()
        // Assigning the same params object back makes the view pick up the changed height and lay
        // out again.
        mapContainer.layoutParams = mapContainer.layoutParams
        LogUtils.d(TAG, "${StringDecoder.decode("", "")}${getScreenHeight(this)}${StringDecoder.decode("", "")}${mapContainer.layoutParams.height}")
        // This is posted so zoomToFit runs after the new height has been laid out, and fits the
        // route to the resized area.
        mapContainer.post {
            redrawOverlay()
        }
    }

    /**
     * 更新我的位置
     */
    private fun updateMyLocation(location: BDLocation) {
        try {
            if (mViewBind.t == null) return

            LogUtils.i(TAG, "${StringDecoder.decode("", "")}$location")
            LogUtils.i(TAG, "${StringDecoder.decode("", "")}${location.radius}")
            LogUtils.i(TAG, "${StringDecoder.decode("", "")}${location.direction}${StringDecoder.decode("", "")}${location.latitude}${StringDecoder.decode("", "")}${location.longitude}")

            val locationData = MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
            mViewBind.t.map.setMyLocationData(locationData)

            // Locating stops after the first fix is shown, so the marker does not follow later
            // movement unless applyMyLocationData supplies new data.
            mViewModel.stopLocating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *  应用我的位置数据
     */
    private fun applyMyLocationData(locationData: MyLocationData?) {
        mViewBind.t.map.setMyLocationData(locationData)
    }


    /**
     * 设置公交线路图层
     */
    private fun setupMassTransitOverlay() {
        val mapView = mViewBind.t ?: return
        // A new overlay is built each time the map finishes loading, and it replaces the previous
        // reference.
        massTransitRouteOverlay = MassTransitRouteOverlay(mapView.map)
        mapView.map.setOnMarkerClickListener(massTransitRouteOverlay)

        // 设置路线数据并显示
        routeLine?.let { route ->
            massTransitRouteOverlay?.setRouteLine(route)
            massTransitRouteOverlay?.setSameCity(isSameCity)
            // Clearing first removes anything already on the map, so only this route's overlays
            // stay visible; without routeLine nothing is cleared or drawn.
            mapView.map.clear()
            massTransitRouteOverlay?.drawOverlays()
            massTransitRouteOverlay?.zoomToFit()
        }
    }

    /**
     * 调整视野以显示覆盖物
     */
    private fun redrawOverlay() {
        massTransitRouteOverlay?.zoomToFit()
    }

    /**
     * 绘制路线详情
     */
    private fun drawRouteDetails() {
        // Views are appended to s in call order: the duration label goes to q, then come start, an
        // optional leading walk, each step, an optional trailing walk and the end.
        val container = mViewBind.s
        val context = container.context
        // A missing route gives a duration of 0 and null steps, so only the label, start, end and
        // summary text appear.
        val durationSeconds = routeLine?.duration ?: 0
        val steps = routeLine?.newSteps
        var throughStationNum = 0
        var lastGoViaStation = ""

        addDurationLabel(durationSeconds)
        showStartLocation()
        showFirstStep(steps)

        // The nested step lists are flattened in order, so the station count covers every step of
        // every leg.
        steps?.flatten()?.forEach { step ->
            val stepType = step.vehileType
            val traffic = step.duration
            val distance = step.distance

            when (stepType) {
                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_TRAIN -> {
                    val pointCount = step.wayPoints.takeIf { !it.isNullOrEmpty() }?.size
                    // A train adds its waypoint count minus one, so 5 waypoints add 4 and an empty
                    // or null list adds nothing; a following bus with stopNum 6 would bring the
                    // total to 10.
                    throughStationNum += if (pointCount != null) pointCount - 1 else 0
                    TransitLineHelper.createTrainStep(context, step, container)
                }
                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_PLANE -> {
                    TransitLineHelper.createPlaneStepView(context, step, container)
                }
                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS -> {
                    throughStationNum += step.busInfo.stopNum
                    // Only the first bus step's departure station is kept; if that is null, it
                    // stays empty and a later bus can fill it.
                    if (lastGoViaStation.isEmpty()) {
                        lastGoViaStation = step.busInfo.departureStation ?: ""
                    }
                    TransitLineHelper.createTransitStepView(context, step, container)
                }
                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK -> {
                    TransitLineHelper.createWalkStepView(context, step, container)
                }
                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_COACH -> {
                    TransitLineHelper.createCoachStepView(context, step, container)
                }
                else -> {}
            }
        }

        // The summary text combines the total counted above with the first bus departure station,
        // which stays empty if no bus step was seen.
        mViewBind.v.text = "${throughStationNum}${StringDecoder.decode("", "")}$lastGoViaStation${StringDecoder.decode("", "")}"

        showLastStep(steps)
        showEndLocation()
    }

    /***
     * 展示起点步骤
     */
    private fun showFirstStep(steps: List<List<MassTransitRouteLine.TransitStep>>?) {
        // A walk view without step data is added before the route when the first step is not
        // already a walk; an empty list adds nothing.
        steps?.firstOrNull()?.firstOrNull()?.let { firstStep ->
            if (firstStep.vehileType != MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK) {

                TransitLineHelper.createWalkStepView(mViewBind.s.context, null, mViewBind.s)
            }
        }
    }

    /**
     * 展示终点步骤
     */
    private fun showEndLocation() {

        TransitLineHelper.createEndView(mViewBind.s.context, "${StringDecoder.decode("", "")}$endLocation${""}", mViewBind.s)
    }

    /***
     * 展示最后一步
     */
    private fun showLastStep(steps: List<List<MassTransitRouteLine.TransitStep>>?) {
        // This mirrors showFirstStep at the end, adding a data-less walk view when the last step
        // of the last leg is not a walk.
        steps?.lastOrNull()?.lastOrNull()?.let { lastStep ->
            if (lastStep.vehileType != MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK)
                TransitLineHelper.createWalkStepView(mViewBind.s.context, null, mViewBind.s)
        }
    }

    /**
     * 展示起点位置
     */
    private fun showStartLocation() {

        TransitLineHelper.createStartView(mViewBind.s.context, "${StringDecoder.decode("", "")}$startLocation${""}", mViewBind.s)
    }

    /**
     * 添加时长标签
     */
    private fun addDurationLabel(durationSeconds: Int) {
        val context = mViewBind.q.context
        val utils = TransitLineHelper
        // The duration goes through TransitLineHelper.formatDuration, and the tag is placed in q
        // instead of the step list in s.
        val durationTag = utils.createTagView(
            context,
            StringDecoder.decode("", "") + utils.formatDuration(durationSeconds)
        )
        mViewBind.q.addView(durationTag)
    }

    override fun onPause() {
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        mViewBind.t.onPause()
        super.onPause()
    }

    override fun onResume() {
        mViewBind.t.onResume()
        super.onResume()
    }

    /**
     * After super, the my-location layer is turned off and t is destroyed before the view model
     * releases its locating resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBind?.t?.map?.isMyLocationEnabled = false
        mViewBind?.t?.onDestroy()
        mViewModel.release()
    }

    companion object {
        @Suppress("PropertyName")
        @JvmField
        val TAG = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_ROUTE_LINE = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_START_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_END_LOCATION = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_IS_SAME_CITY = StringDecoder.decode("", "")

        /**
         * 启动该 Activity
         */
        fun start(
            routeLine: MassTransitRouteLine,
            startLocation: String,
            endLocation: String,
            isSameCity: Boolean
        ) {
            val application = YoYoApplication.instance
            val intent = Intent(application, BusLineSearchLinePlanActivity::class.java)
            // The activity is started from the application context rather than from an activity,
            // which Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), routeLine)
            intent.putExtra(StringDecoder.decode("", ""), startLocation)
            intent.putExtra(StringDecoder.decode("", ""), endLocation)
            intent.putExtra(StringDecoder.decode("", ""), isSameCity)
            application.startActivity(intent)
        }
    }
}
