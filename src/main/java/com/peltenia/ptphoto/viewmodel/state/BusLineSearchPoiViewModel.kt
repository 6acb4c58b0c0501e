/*
 * Wraps the map SDK's route-planning, suggestion, POI and bus-line search clients for one screen
 * and turns their results into list beans. Each search method fires an asynchronous request on a
 * lazily created client. That client's listener, attached once when the client is created, writes
 * the answer into a matching LiveData field, and route searches also raise a loading flag that the
 * route callbacks clear. Driving, walking and biking route lines read from TransitLineHelper are
 * condensed inside launch blocks into per-route step lists and summary beans. Step lists are
 * cached in routeLineGroups and handed out from planDetailList in pages of 20, which
 * refreshPlanDetails starts and refreshPlanPage continues.
 */
package com.peltenia.ptphoto.viewmodel.state

import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.baidu.mapapi.search.busline.BusLineResult
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchOption
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.BikingRoutePlanOption
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.data.model.bean.BusLinePlanDetailBean
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.activity.BusLineSearchLineActivity
import com.peltenia.ptphoto.utils.TransitLineHelper

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.launch
import me.hgj.jetpackmvvm.ext.util.toJson

class BusLineSearchPoiViewModel : BaseViewModel() {

    /**
     * Created on first use, so the listener is attached exactly once, and all four route modes
     * share this single client and listener.
     */
    private val routePlanSearch: RoutePlanSearch by lazy {
        RoutePlanSearch.newInstance().apply {
            setOnGetRoutePlanResultListener(RoutePlanResultListener())
        }
    }

    /**
     * Public so callers can reach the client directly; its results arrive in suggestionResult.
     */
    val suggestSearch: SuggestionSearch by lazy {
        SuggestionSearch.newInstance().apply {
            setOnGetSuggestionResultListener(SuggestionResultListener())
        }
    }

    private val poiSearch: PoiSearch by lazy {
        PoiSearch.newInstance().apply {
            setOnGetPoiSearchResultListener(PoiSearchResultListener())
        }
    }

    private val busLineSearch: BusLineSearch by lazy {
        BusLineSearch.newInstance().apply {
            setOnGetBusLineSearchResultListener(BusLineSearchResultListener())
        }
    }

    /**
     * These fields are written only by the listener callbacks below, one field per kind of search
     * answer; observers get the raw SDK result, which may be null.
     */
    val massTransitResult: MutableLiveData<MassTransitRouteResult> = MutableLiveData()
    val drivingResult: MutableLiveData<DrivingRouteResult> = MutableLiveData()
    val bikingResult: MutableLiveData<BikingRouteResult> = MutableLiveData()
    val walkingResult: MutableLiveData<WalkingRouteResult> = MutableLiveData()
    val suggestionResult: MutableLiveData<SuggestionResult> = MutableLiveData()
    val poiResult: MutableLiveData<PoiResult> = MutableLiveData()
    val poiDetailResult: MutableLiveData<PoiDetailSearchResult> = MutableLiveData()

    /**
     * Summary beans, one per route line, produced by fetchBusLinePlanAboutBeans.
     */
    val planAboutBeans: MutableLiveData<List<BusLinePlanAboutBean>> = MutableLiveData()
    /**
     * Holds only the latest page of step beans, not the accumulated list; each page replaces the
     * previous value.
     */
    val planDetailBeans: MutableLiveData<List<BusLinePlanDetailBean>> = MutableLiveData()

    val busLineResult: MutableLiveData<BusLineResult> = MutableLiveData()


    private fun startBikingRoute(startNode: PlanNode, endNode: PlanNode) {
        // Raises the loading dialog; RoutePlanResultListener.onGetBikingRouteResult clears it when
        // the answer arrives.
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch
            .bikingSearch(
                BikingRoutePlanOption()
                    .from(startNode)
                    .to(endNode)
                    .ridingType(0)
            )
    }

    /**
     * Bus lines use the mass-transit search, so its answer comes back through
     * onGetMassTransitRouteResult.
     */
    private fun startTransitRoute(startNode: PlanNode, endNode: PlanNode) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch
            .masstransitSearch(
                MassTransitRoutePlanOption()
                    .from(startNode)
                    .to(endNode)
            )

    }

    private fun startDrivingRoute(startNode: PlanNode, endNode: PlanNode) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch
            .drivingSearch(
                DrivingRoutePlanOption()
                    .from(startNode)
                    .to(endNode)
            )
    }

    private fun startWalkingRoute(startNode: PlanNode, endNode: PlanNode) {
        loadingChange.showDialog.value = StringDecoder.decode("", "")
        routePlanSearch
            .walkingSearch(
                WalkingRoutePlanOption()
                    .from(startNode)
                    .to(endNode)
            )
    }

    /**
     * The city comes from SelectCityHelper's saved city, and the answer arrives later in
     * busLineResult.
     */
    fun searchBusLineByUid(uid: String) {
        // 搜索路线
        val flag = busLineSearch.searchBusLine(
            BusLineSearchOption()
                .city(SelectCityHelper.instance.getSavedCity())
                .uid(uid)
        )
        // The flag only tells whether the request was accepted; a false value also triggers the
        // short toast below.
        LogUtils.d(TAG, StringDecoder.decode("", "") + flag)
        if (!flag) ToastUtils.showShort(StringDecoder.decode("", ""))
    }

    /** 按名称查线路：先在所选城市里搜这个名称，结果（poiResult）里取公交线路的uid，再按uid查线路 */
    fun searchBusLineByName(name: String) = searchPoiInCity(name, StringDecoder.decode("", ""))

    /**
     * The answer arrives in poiDetailResult through the PoiDetailSearchResult overload of
     * onGetPoiDetailResult; the other overload does nothing.
     */
    fun fetchPoiDetail(poiUId: String) {
        poiSearch
            .searchPoiDetail(
                PoiDetailSearchOption()
                    .poiUids(poiUId)
            )
    }

    fun destroySearches() {
        suggestSearch?.destroy()
        routePlanSearch?.destroy()
        poiSearch?.destroy()
        busLineSearch?.destroy()
    }

    /**
     * Dispatches on the activity's line-type constants; any other value starts no search and
     * raises no dialog.
     */
    fun searchRoute(type: Int, startNode: PlanNode, endNode: PlanNode) {
        when (type) {
            BusLineSearchLineActivity.LINE_TYPE_BUS -> {
                startTransitRoute(startNode, endNode)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            BusLineSearchLineActivity.LINE_TYPE_DRIVE -> {
                startDrivingRoute(startNode, endNode)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            BusLineSearchLineActivity.LINE_TYPE_WALK -> {
                startWalkingRoute(startNode, endNode)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
            BusLineSearchLineActivity.LINE_TYPE_BIKING -> {
                startBikingRoute(startNode, endNode)
                LogUtils.d(TAG, StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * Uses MapHelper's current city, whereas the POI and bus-line searches use SelectCityHelper's
     * saved city.
     */
    fun requestSuggestion(searchKeys: String) {
        suggestSearch?.requestSuggestion(
            SuggestionSearchOption()
                .city(MapHelper.instance.cityName.toString())
                .keyword(searchKeys)
        )
    }


    /**
     * Searches the saved city for the keyword, optionally filtered by tag, requesting pageCapacity
     * items per page (10 by default). Returns whether the request was accepted, and the items
     * themselves arrive in poiResult.
     */
    fun searchPoiInCity(
        query: String,
        tag: String? = "",
        pageCapacity: Int = 10
    ): Boolean {
        val flag = poiSearch
            .searchInCity(
                PoiCitySearchOption()
                    .city(SelectCityHelper.instance.getSavedCity())
                    .keyword(query)
                    .tag(tag)
                    .pageCapacity(pageCapacity)
                    .scope(2)
            )
        if (!flag) {
            ToastUtils.showShort(StringDecoder.decode("", ""))
        }
        return flag
    }

    /**
     * Builds step lists from the route lines held by TransitLineHelper, not from the LiveData
     * results here. A null planFrom or planTo is replaced by a decoded fallback label, and the bus
     * type and unknown types yield an empty list.
     */
    private fun routeLinesByType(type: Int, planFrom: String?, planTo: String?): List<List<BusLinePlanDetailBean>> {
        return when (type) {
            BusLineSearchLineActivity.LINE_TYPE_DRIVE -> buildDrivingRouteDetails(
                planFrom ?: StringDecoder.decode("", ""), planTo ?: StringDecoder.decode("", ""),
                TransitLineHelper.getDrivingRoutes()
            )
            BusLineSearchLineActivity.LINE_TYPE_WALK -> buildWalkingRouteDetails(
                planFrom ?: StringDecoder.decode("", ""), planTo ?: StringDecoder.decode("", ""),
                TransitLineHelper.getWalkingRoutes()
            )
            BusLineSearchLineActivity.LINE_TYPE_BIKING -> buildBikingRouteDetails(
                planFrom ?: StringDecoder.decode("", ""), planTo ?: StringDecoder.decode("", ""),
                TransitLineHelper.getBikingRoutes()
            )
            else -> ArrayList()
        }
    }

    /**
     * Produces one bean list per driving route. Consecutive steps on the same road are merged into
     * one bean whose distance text is rewritten with the running total. For example, steps A 300,
     * A 200, B 100 give bean A showing the formatted 500 and bean B showing 100.
     */
    fun buildDrivingRouteDetails(
        planFrom: String, planTo: String,
        routes: ArrayList<DrivingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        val lines: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        // A null route list gives an empty result rather than an error.
        if (routes == null) return lines
        routes.forEach {
            val details = ArrayList<BusLinePlanDetailBean>()
            var preDetailBean: BusLinePlanDetailBean? = null
            // Running distance of the current road; it is reset to the new step's distance
            // whenever a new bean starts.
            var preDistance = 0
            it.allStep.forEach { step ->
                val name = step.roadName
                val distance = step.distance
                val direction = step.direction
                val instruction = step.instructions

                // Before any bean exists the right side is null, so leading steps with a null road
                // name compare equal and are dropped.
                if (name == preDetailBean?.roadName) {
                    // 累加距离
                    if (preDetailBean != null) {
                        preDistance += distance
                        preDetailBean!!.distanceDesc =
                            StringDecoder.decode("", "") + TransitLineHelper.formatDistance(preDistance)
                    }
                } else {
                    // The new bean starts with this step's own distance; later steps on the same
                    // road overwrite that text.
                    val dynamicDistance = StringDecoder.decode("", "") + TransitLineHelper.formatDistance(distance)
                    preDetailBean = BusLinePlanDetailBean(
                        name, name, dynamicDistance, direction
                    )
                    details += preDetailBean!!
                    preDistance = distance
                }
            }

            // 在开头补充起点
            details.add(
                0, BusLinePlanDetailBean(planFrom, null, StringDecoder.decode("", ""), 0)
            )
            // 在末尾补充终点
            details += BusLinePlanDetailBean(planTo, null, StringDecoder.decode("", ""), 0)
            lines += details
        }
        return lines
    }

    /**
     * Collapses consecutive walking steps that share the same exit instruction into one bean.
     * These beans carry an empty distance text; only the start and end beans added below use the
     * decoded label.
     */
    fun buildWalkingRouteDetails(
        planFrom: String, planTo: String,
        routes: ArrayList<WalkingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        val lines: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        if (routes == null) return lines
        routes.forEach {
            val details = ArrayList<BusLinePlanDetailBean>()
            var preDetailBean: BusLinePlanDetailBean? = null
            it.allStep.forEach { step ->
                val name = step.exitInstructions
                val distance = step.distance
                val direction = step.direction
                val instruction = step.instructions
                val enterInstructions = step.instructions
                val exitInstructions = step.exitInstructions

                // A matching exit instruction adds nothing, so only the first step of each run
                // produces a bean.
                if (name == preDetailBean?.roadName) {
                } else {
                    preDetailBean = BusLinePlanDetailBean(
                        name, name, "", direction
                    )
                    details += preDetailBean!!
                }
            }

            // 在开头补充起点
            details.add(
                0, BusLinePlanDetailBean(planFrom, null, StringDecoder.decode("", ""), 0)
            )
            // 在末尾补充终点
            details += BusLinePlanDetailBean(planTo, null, StringDecoder.decode("", ""), 0)
            lines += details
        }
        return lines
    }

    /**
     * Merges biking steps like the driving builder, with one addition: a step with an empty name
     * is folded into the previous bean's distance. Each new bean's title is the step's turn type
     * followed by its instruction text.
     */
    fun buildBikingRouteDetails(
        planFrom: String, planTo: String,
        routes: ArrayList<BikingRouteLine>?
    ): List<List<BusLinePlanDetailBean>> {
        val lines: MutableList<List<BusLinePlanDetailBean>> = ArrayList()
        if (routes == null) return lines
        routes.forEach {
            val details = ArrayList<BusLinePlanDetailBean>()
            var preDetailBean: BusLinePlanDetailBean? = null
            var preDistance = 0
            it.allStep.forEach { step ->
                val name = step.name
                val distance = step.distance
                val direction = step.direction
                val instruction = step.instructions
                val enterInstructions = step.turnType // 类型，用于构建拐点说明

                // An empty name with no bean yet falls through, so an empty-string first step
                // opens a new bean, while a null one matches the null roadName check and is
                // dropped.
                if (TextUtils.isEmpty(name) && preDetailBean != null) {
                    // 累加距离
                    preDistance += distance
                    preDetailBean!!.distanceDesc =
                        StringDecoder.decode("", "") + TransitLineHelper.formatDistance(preDistance)
                } else if (name == preDetailBean?.roadName) {
                    // 累加距离
                    if (preDetailBean != null) {
                        preDistance += distance
                        preDetailBean!!.distanceDesc =
                            StringDecoder.decode("", "") + TransitLineHelper.formatDistance(preDistance)
                    }
                } else {
                    val dynamicDistance = StringDecoder.decode("", "") + TransitLineHelper.formatDistance(distance)
                    preDetailBean =
                        BusLinePlanDetailBean(enterInstructions + instruction, name, dynamicDistance, direction)
                    details += preDetailBean!!
                    preDistance = distance
                }
            }

            // 在开头补充起点
            details.add(
                0, BusLinePlanDetailBean(planFrom, null, StringDecoder.decode("", ""), 0)
            )
            // 在末尾补充终点
            details += BusLinePlanDetailBean(planTo, null, StringDecoder.decode("", ""), 0)
            lines += details
        }
        return lines
    }

    // 取出并移除列表的前 pageSize 项
    fun <T> takeFirstPage(list: MutableList<T>, pageSize: Int): List<T> {
        return if (list.size <= pageSize) {
            val ret = list.toMutableList()
            list.clear()
            ret
        } else {
            // Copies the head before clearing that sublist view, so the removal shrinks the
            // caller's list without affecting the returned page.
            val ret = list.subList(0, pageSize).toMutableList()
            list.subList(0, pageSize).clear()
            ret
        }
    }

    /**
     * Posts the next 20 step beans from what refreshPlanDetails left in planDetailList. For 45
     * steps: the first page shows 20, this call shows 20 more, then 5, and later calls return
     * early, leaving planDetailBeans on its last page.
     */
    fun refreshPlanPage() {
        if (planDetailList.isEmpty()) {
            LogUtils.d(TAG, StringDecoder.decode("", ""))
            return
        }
        LogUtils.d(TAG, StringDecoder.decode("", ""))
        planDetailBeans.value = takeFirstPage(planDetailList, 20).toMutableList()
    }

    /**
     * Runs the conversion inside launch and posts the list on success, or an empty list on error.
     * Only the driving branch uses selectLineIndex; biking and walking always mark index 0, and
     * the bus type gives an empty list.
     */
    fun fetchBusLinePlanAboutBeans(selectLineType: Int, selectLineIndex: Int) {
        launch(
            block = {
                LogUtils.d(TAG, StringDecoder.decode("", "") + (Looper.myLooper() == Looper.getMainLooper()))
                val list: List<BusLinePlanAboutBean> = when (selectLineType) {
                    BusLineSearchLineActivity.LINE_TYPE_DRIVE -> {
                        TransitLineHelper.getDrivingRoutes()?.let { toDrivingAboutBeans(it, selectLineIndex) } ?: ArrayList()
                    }
                    BusLineSearchLineActivity.LINE_TYPE_BIKING -> {
                        TransitLineHelper.getBikingRoutes()?.let { toBikingAboutBeans(it) } ?: ArrayList()
                    }
                    BusLineSearchLineActivity.LINE_TYPE_WALK -> {
                        TransitLineHelper.getWalkingRoutes()?.let { toWalkingAboutBeans(it) } ?: ArrayList()
                    }
                    else -> ArrayList()
                }
                Result.success(list)
            },
            success = {
                planAboutBeans.value = it.getOrNull()
            },
            error = {
                planAboutBeans.value = ArrayList()
            })
    }

    /**
     * One summary bean per route with duration, distance and traffic-light count. The flag is set
     * only where the index equals curSelectIndex, so with 3 routes and index 1 the flags are
     * false, true, false, and an out-of-range index marks none.
     */
    fun toDrivingAboutBeans(
        driveLines: MutableList<DrivingRouteLine>,
        curSelectIndex: Int = 0
    ): List<BusLinePlanAboutBean> {
        val list = ArrayList<BusLinePlanAboutBean>()
        driveLines.forEachIndexed { i, routeLine ->
            list += BusLinePlanAboutBean(
                routeLine.duration, routeLine.distance, routeLine.lightNum, i == curSelectIndex
            )
        }
        return list
    }

    /**
     * Walking beans pass 0 for the light count and mark the first route as selected.
     */
    fun toWalkingAboutBeans(
        walkLines: MutableList<WalkingRouteLine>
    ): List<BusLinePlanAboutBean> {
        val list = ArrayList<BusLinePlanAboutBean>()
        walkLines.forEachIndexed { i, routeLine ->
            list += BusLinePlanAboutBean(
                routeLine.duration, routeLine.distance, 0, i == 0
            )
        }
        return list
    }

    /**
     * Each route must contain at least one step, because allStep[0] is read for every route.
     */
    fun toBikingAboutBeans(
        bikeLines: List<BikingRouteLine>
    ): List<BusLinePlanAboutBean> {
        val list = ArrayList<BusLinePlanAboutBean>()
        bikeLines.forEachIndexed { i, routeLine ->
            val abbreviated = routeLine.allStep[0].turnType
            list += BusLinePlanAboutBean(
                routeLine.duration, routeLine.distance, 0, i == 0
            )
        }
        return list
    }

    companion object {

        /**
         * Only code inside this class can reassign TAG, which prefixes every log line here.
         */
        var TAG: String = ""
            private set
    }

    /**
     * Cache of step lists per route; once filled, refreshPlanDetails reuses it for any line type,
     * start or end label.
     */
    var routeLineGroups: List<List<BusLinePlanDetailBean>> = ArrayList()
    /**
     * Working copy for the selected route, drained page by page by takeFirstPage.
     */
    var planDetailList: MutableList<BusLinePlanDetailBean> = ArrayList()

    fun refreshPlanDetails(
        curSelectLineType: Int,
        planFrom: String?,
        planTo: String?,
        selectIndex: Int
    ) {
        // Cleared first, so an error in the launch below leaves no stale steps to page through.
        planDetailList.clear()

        if (routeLineGroups.isNotEmpty()) {
            // Here selectIndex must lie within routeLineGroups, since plain indexing is used.
            // Mapping builds a new list, so paging out of planDetailList leaves the cached group
            // intact.
            planDetailList = routeLineGroups[selectIndex].map { it.copy() }.toMutableList()
            planDetailBeans.value = takeFirstPage(planDetailList, 20)
            LogUtils.d(TAG,
                StringDecoder.decode("", "") + planDetailBeans.value
            )
            return
        }

        // First call path: builds the groups inside launch and caches them on success. An
        // out-of-range selectIndex then gives an empty page instead of throwing.
        launch(
            block = {
                LogUtils.d(TAG,
                    StringDecoder.decode("", "") + (Looper.myLooper() == Looper.getMainLooper())
                )
                Result.success(routeLinesByType(curSelectLineType, planFrom, planTo))
            },
            success = {
                LogUtils.d(TAG, StringDecoder.decode("", ""))
                val lines = it.getOrNull()
                routeLineGroups = if (lines.isNullOrEmpty()) ArrayList() else lines
                planDetailList = routeLineGroups.getOrNull(selectIndex)?.map { it.copy() }?.toMutableList() ?: ArrayList()
                planDetailBeans.value = takeFirstPage(planDetailList, 20).toMutableList()
            },
            error = {
                planDetailBeans.value = ArrayList()
            }
        )
    }

    /**
     * Each handled callback clears the loading flag before posting its result. The transit, indoor
     * and integral callbacks are empty, because none of the searches started here asks for those
     * results.
     */
    inner class RoutePlanResultListener : OnGetRoutePlanResultListener {
        override fun onGetMassTransitRouteResult(massTransitRouteResult: MassTransitRouteResult?) {
            loadingChange.dismissDialog.value = true
            massTransitResult.value = massTransitRouteResult
        }

        override fun onGetTransitRouteResult(transitRouteResult: TransitRouteResult?) {
        }

        override fun onGetDrivingRouteResult(drivingRouteResult: DrivingRouteResult?) {
            loadingChange.dismissDialog.value = true
            drivingResult.value = drivingRouteResult
        }

        override fun onGetWalkingRouteResult(walkingRouteResult: WalkingRouteResult?) {
            loadingChange.dismissDialog.value = true
            walkingResult.value = walkingRouteResult
        }

        override fun onGetIndoorRouteResult(indoorRouteResult: IndoorRouteResult?) {
        }

        override fun onGetBikingRouteResult(bikingRouteResult: BikingRouteResult?) {
            loadingChange.dismissDialog.value = true
            bikingResult.value = bikingRouteResult
        }

        override fun onGetIntegralRouteResult(integralRouteResult: IntegralRouteResult?) {
        }
    }

    /**
     * Qualified with the outer instance because the parameter has the same name as the LiveData
     * field.
     */
    inner class SuggestionResultListener : OnGetSuggestionResultListener {
        override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
            this@BusLineSearchPoiViewModel.suggestionResult.value = suggestionResult
        }
    }

    inner class PoiSearchResultListener : OnGetPoiSearchResultListener {
        /**
         * Logs the detail result as JSON, then posts it, possibly null, to observers.
         */
        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
            LogUtils.d(TAG, "${StringDecoder.decode("", "")}${result?.toJson()}")
            poiDetailResult.value = result
        }

        override fun onGetPoiDetailResult(detailResult: PoiDetailResult?) {
        }

        override fun onGetPoiIndoorResult(indoorResult: PoiIndoorResult?) {
        }

        /**
         * Receives the answers of searchPoiInCity, and therefore of searchBusLineByName as well.
         */
        override fun onGetPoiResult(poiResult: PoiResult?) {
            this@BusLineSearchPoiViewModel.poiResult.value = poiResult
        }
    }

    inner class BusLineSearchResultListener : OnGetBusLineSearchResultListener {
        /**
         * Receives the answer of searchBusLineByUid, possibly null.
         */
        override fun onGetBusLineResult(busLineResult: BusLineResult?) {
            this@BusLineSearchPoiViewModel.busLineResult.value = busLineResult
        }
    }
}
