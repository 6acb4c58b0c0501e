/*
 * Plans a route between a start and an end PoiInfo in one of four modes (transit, drive, walk,
 * biking), offers history and keyword suggestions while an input field has focus, and draws the
 * chosen non-transit route on a map. initView wires the listeners, sets the start from MapHelper's
 * coordinates and the end from the launching Intent, and then searches. searchRoute sends two
 * PlanNodes to the view model and sets isAllowSearch to false, which blocks further searches until
 * an observer in createObserver resets it. Each observer stores its route list, shows the result
 * panel and, for non-transit modes, draws the route at curSelectLineIndex. The history,
 * route-result and suggestion panels are shown one at a time through the set*Visible helpers.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.BusLinePlanAboutBean
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineGoThereBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.map.BikingRouteOverlay
import com.peltenia.ptphoto.map.DrivingRouteOverlay
import com.peltenia.ptphoto.map.WalkingRouteOverlay
import com.peltenia.ptphoto.ui.adapter.BusLinePlanLineAboutListAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSearchLineListAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineLocationViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone

class BusLineSearchLineActivity :
    BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineGoThereBinding>() {
    companion object {
        /**
         * Mode codes are held in curSelectLineType, compared in the display helpers and passed
         * unchanged to the view model's searchRoute; transit (LINE_TYPE_BUS) is the only mode
         * listed in rvBusLine, and the other three share rvPlanAbout and the map overlay.
         */
        const val LINE_TYPE_BIKING = 4

        const val LINE_TYPE_BUS = 1

        const val LINE_TYPE_DRIVE = 2

        const val LINE_TYPE_WALK = 3

        // Intent extra holding the destination PoiInfo
        private val KEY_END_POI =
            StringDecoder.decode("", "")

        @JvmField
        val TAG =
            StringDecoder.decode("", "")

        /**
         * Starts the screen from the application context rather than an Activity, so
         * FLAG_ACTIVITY_NEW_TASK is required; the PoiInfo becomes the destination that
         * initLocation reads back.
         */
        fun start(intentPoiInfo: PoiInfo){
            val context = YoYoApplication.instance
            val intent = Intent(context, BusLineSearchLineActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode("", ""), intentPoiInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Supplies the recent-suggestion history shown in the history panel and stores suggestions the
     * user picks.
     */
    private val recordViewModel: BusLineSearchRecordViewModel by viewModels()

    /**
     * Drives device locating once the map's my-location layer is switched on in enableMyLocation.
     */
    private val locationViewModel: BusLineLocationViewModel by viewModels()
    /**
     * Gate against overlapping route searches: searchRoute sets it to false when it issues a
     * request, and every route-result observer sets it back to true. It stays true when a search
     * is skipped for a missing location.
     */
    var isAllowSearch: Boolean = true
    /**
     * Transit results; the observer replaces this reference with the result's own list instead of
     * copying into it.
     */
    var busRouteLines: MutableList<MassTransitRouteLine> = mutableListOf()
    /**
     * Index of the selected plan in the list for the current non-transit mode; each route-result
     * observer resets it to 0, and rvPlanAbout clicks change it.
     */
    var curSelectLineIndex: Int = 0
    /**
     * Kotlin does not run a custom setter for the initializer, so the first value neither restyles
     * the buttons nor searches; initView calls updateLineTypeButtons for that reason. Later
     * assignments from the mode buttons restyle and search at once.
     */
    var curSelectLineType = LINE_TYPE_BUS
        set(value) {
            field = value
            updateLineTypeButtons(value)
            searchRoute(value)
        }
    var drivingRouteLines: MutableList<DrivingRouteLine> = mutableListOf()
    /**
     * Empty PoiInfo until initLocation, the picker, a suggestion or a swap replaces it; a null
     * location makes searchRoute skip the request.
     */
    var endPoi: PoiInfo = PoiInfo()

    private var locationMode: MyLocationConfiguration.LocationMode = MyLocationConfiguration.LocationMode.NORMAL

    /**
     * Display rows for the current non-transit mode, built by the view model from the route lines.
     * hasResults checks it for every mode except transit, and every route-result observer clears
     * it.
     */
    var planLineAboutList: MutableList<BusLinePlanAboutBean> = mutableListOf()
    /**
     * Whether the last transit result's origin and destination share a cityId; passed to the plan
     * screen when a transit line is opened.
     */
    var isSameCity: Boolean = true
    /**
     * Starting point; initLocation gives it a location from MapHelper, typing replaces it with a
     * name-only PoiInfo, and picking a suggestion gives it a location again.
     */
    var startPoi: PoiInfo = PoiInfo()
    /**
     * When true, text changes in a focused field count as typing and query suggestions. Choosing a
     * suggestion sets it false, so the setText that follows takes the route-search branch, and
     * that branch sets it back to true.
     */
    var isSuggestContent: Boolean = false

    var walkingRouteLines: MutableList<WalkingRouteLine> = mutableListOf()

    var bikingRouteLines: MutableList<BikingRouteLine> = mutableListOf()
    /**
     * The four adapters are created lazily on first use with the application context, so no view
     * is built before initRecyclerViews attaches them.
     */
    private val searchBusLineListAdapter: BusLineSearchLineListAdapter by lazy {
        BusLineSearchLineListAdapter(
            applicationContext
        )
    }
    private val busLinePlanAboutListAdapter: BusLinePlanLineAboutListAdapter by lazy {
        BusLinePlanLineAboutListAdapter(
            applicationContext
        )
    }
    private val searchDestinationHistoryAdapter: BusLineSuggestDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(
            applicationContext
        )
    }
    private val suggestDestinationListAdapter: BusLineSuggestDestinationListAdapter by lazy {
        BusLineSuggestDestinationListAdapter(
            applicationContext
        )
    }

    /**
     * Registered as a property so the launcher exists before the Activity starts, as the Activity
     * Result API requires. It receives the place picked in BusLineDestinationSelectActivity.
     */
    var startAc: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LogUtils.i(
                TAG,
                StringDecoder.decode("", "") + result
            )
            // An int extra of 0, or a missing one since 0 is the default, fills the start; any
            // other value fills the end. This matches the 0 and 1 passed by tvPickStart and
            // tvPickEnd.
            if (result.resultCode == Activity.RESULT_OK) {
                val intentPoi: PoiInfo? =
                    result.data?.getParcelableExtra(StringDecoder.decode("", ""))
                if (intentPoi != null && result.data?.getIntExtra(
                        StringDecoder.decode("", ""),
                        0
                    ) == 0
                ) {
                    startPoi = intentPoi
                    // Clearing focus before setText makes the field's TextWatcher take its
                    // non-suggestion branch, and the ivSearch click then runs searchRoute with the
                    // new point.
                    mViewBind.etStart.clearFocus()
                    mViewBind.etStart.setText(startPoi.name)
                    mViewBind.ivSearch?.performClick()
                } else if (intentPoi != null) {
                    endPoi = intentPoi
                    mViewBind.etEnd.clearFocus()
                    mViewBind.etEnd.setText(endPoi.name)
                    mViewBind.ivSearch?.performClick()
                }
            }
        }

    /**
     * Draws the selected route if the my-location layer is already on. Otherwise it turns the
     * layer on, and draws, only after the map has loaded, because showRouteOverlay stops early
     * while the layer is off. Any exception is printed and swallowed.
     */
    fun enableMyLocation() {
        try {
            if (mViewBind.mapView.map.isMyLocationEnabled) {
                showRouteOverlay(curSelectLineType)
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "")
                )
            } else {
                val mapView: MapView = mViewBind.mapView
                val config = MyLocationConfiguration.Builder(locationMode, true)
                    .setAnimation(true)
                    .setMarkerRotation(false)
                    .build()
                // Drawing waits for this callback, so a route result that arrives before the map
                // has loaded is drawn once loading ends.
                mapView.map.setOnMapLoadedCallback {
                    mapView.map.setMyLocationEnabled(true)
                    mapView.map.setMyLocationConfiguration(config)
                    showRouteOverlay(curSelectLineType)
                }
                locationViewModel.startLocating()
                locationViewModel.restartLocating()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides whether the result panel shows its empty view: transit looks at busRouteLines, and
     * every other mode at planLineAboutList.
     */
    private fun hasResults(type: Int): Boolean {
        return if (type == LINE_TYPE_BUS) busRouteLines.isNotEmpty() else planLineAboutList.isNotEmpty()
    }

    /**
     * Chooses the start coordinate from the selected city type: type 1 or 2 uses MapHelper's
     * center, type 3 its target, and any other type leaves the location null. For example, type 4
     * gives a null start, so searchRoute only logs until the user picks a start.
     */
    private fun initLocation() {
        val cityType = SelectCityHelper.instance.getSelectedCityType()
        val centerLoc = if (cityType != 1 && cityType != 2) null else LatLng(
            MapHelper.instance.centerLat,
            MapHelper.instance.centerLng
        )
        val target = if (cityType != 3) centerLoc else LatLng(
            MapHelper.instance.targetLat,
            MapHelper.instance.targetLng
        )
        startPoi = PoiInfo().apply {
            setLocation(target)
            name = StringDecoder.decode("", "")
        }
        // The end comes from the Intent written by start(); without that extra it is an empty
        // PoiInfo with no location.
        endPoi = intent?.getParcelableExtra(KEY_END_POI) ?: PoiInfo()
        // initListeners has already run, so these setText calls reach the TextWatchers with both
        // fields unfocused. A non-empty start text can therefore start a search, and the
        // searchRoute call below then returns early on isAllowSearch.
        refreshInputs()
        searchRoute(curSelectLineType)
    }

    /**
     * Wires focus, text and scroll behaviour for both inputs and the transit list; each group sits
     * in its own try block, so a failure in one group does not stop the next.
     */
    private fun initListeners(){
        try {
            mViewBind.etStart.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + hasFocus
                )
                // selectAll lets typing replace the whole current name, and the history panel is
                // shown while the field is being edited.
                if (hasFocus) {
                    mViewBind.etStart.selectAll()
                    setSuggestVisible(true)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
            // A text change leads to one of three outcomes: empty text clears the transit list and
            // shows history; typing in the focused field (isSuggestContent true) resets startPoi
            // to a name-only PoiInfo and queries suggestions; any other change, such as a
            // programmatic setText on an unfocused field, re-arms isSuggestContent and searches if
            // both points have locations.
            mViewBind.etStart.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val text = s.toString().trim()
                        if (text.isEmpty()) {
                            searchBusLineListAdapter.setLines(mutableListOf())
                            setSuggestVisible(true)
                        } else if (isSuggestContent && mViewBind.etStart.isFocused) {
                            // The new PoiInfo has no location, so no route can be searched until a
                            // suggestion or picked place gives it one.
                            startPoi = PoiInfo().apply { name = text }
                            querySuggestions(text)
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        } else {
                            isSuggestContent = true
                            // A search needs coordinates for both ends; with either missing, the
                            // change is only logged.
                            if (startPoi.location == null || endPoi.location == null) {
                                LogUtils.d(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + startPoi.location + StringDecoder.decode("", "") + endPoi.location
                                )
                            } else {
                                searchRoute(curSelectLineType)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s.toString().trim()
                }
            })
            // Same behaviour as the start field's focus listener, applied to the destination
            // field.
            mViewBind.etEnd.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + hasFocus
                )
                if (hasFocus) {
                    mViewBind.etEnd.selectAll()
                    setSuggestVisible(true)
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }


            // Mirrors the start watcher for the destination: typing replaces endPoi with a
            // name-only PoiInfo and queries suggestions, while other changes search once both
            // points have locations.
            mViewBind.etEnd.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val text = s.toString().trim()
                        if (text.isEmpty()) {
                            searchBusLineListAdapter.setLines(mutableListOf())
                            setSuggestVisible(true)
                        } else if (isSuggestContent && mViewBind.etEnd.isFocused) {
                            endPoi = PoiInfo().apply { name = text }
                            querySuggestions(text)
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        } else {
                            isSuggestContent = true
                            if (startPoi.location == null || endPoi.location == null) {
                                LogUtils.d(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "") + startPoi.location + StringDecoder.decode("", "") + endPoi.location
                                )
                            } else {
                                searchRoute(curSelectLineType)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = s.toString().trim()
                }


            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Touching the content area or the transit list drops input focus and the keyboard;
            // returning false leaves the touch unconsumed, so taps and scrolling still reach the
            // views.
            mViewBind.layoutContent.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    clearInputFocus()
                }
                false
            }
            mViewBind.rvBusLine.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) clearInputFocus()
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Apart from logging, the only effect is hiding the keyboard when the list starts
            // settling after a fling.
            mViewBind.rvBusLine.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""))
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            hideSoftInput()
                        }

                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) {
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else if (dy < 0) {
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initOnclick(){
        // One handler serves the listed views. The four mode buttons assign curSelectLineType,
        // whose setter restyles the buttons and searches.
        setOnclickNoRepeat(
            mViewBind.ivBack,
            mViewBind.ivSwap,
            mViewBind.ivSearch,
            mViewBind.tvLineBus,
            mViewBind.tvLineWalk,
            mViewBind.tvLineDrive,
            mViewBind.tvLineBiking,
            mViewBind.tvPickStart,
            mViewBind.tvPickEnd,
        ) { v: View ->
            when (v) {
                mViewBind.ivBack -> finish()
                mViewBind.ivSearch -> {
                    hideSoftInput()
                    searchRoute(curSelectLineType)
                }
                // Swapping only rewrites the field texts; refreshInputs clears focus first, so
                // each setText goes through the watcher's search branch and can search in the
                // swapped direction.
                mViewBind.ivSwap -> {
                    val oldStart = startPoi
                    startPoi = endPoi
                    endPoi = oldStart
                    refreshInputs()
                }
                mViewBind.tvLineBus -> curSelectLineType = LINE_TYPE_BUS
                mViewBind.tvLineDrive -> curSelectLineType = LINE_TYPE_DRIVE
                mViewBind.tvLineWalk -> curSelectLineType = LINE_TYPE_WALK
                mViewBind.tvLineBiking -> curSelectLineType = LINE_TYPE_BIKING
                // The trailing 0 or 1 tells the picker which field it fills, and the result comes
                // back through startAc.
                mViewBind.tvPickStart -> BusLineDestinationSelectActivity.start(this, startAc, startPoi.name ?: "", 0)
                mViewBind.tvPickEnd -> BusLineDestinationSelectActivity.start(this, startAc, endPoi.name ?: "", 1)
            }
        }
        // Clicks on these two bound views are handled by a BusLineSearchLineOnclickListener built
        // from the binding and this Activity.
        setOnclickNoRepeat(mViewBind.K, mViewBind.A, onClick = BusLineSearchLineOnclickListener(mViewBind, this))
    }
    /**
     * Attaches the four lists and their click handlers. Suggestion and history picks write to
     * whichever input currently has focus and do nothing to either point when neither field has
     * focus.
     */
    private fun initRecyclerViews() {
        mViewBind.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            adapter = searchDestinationHistoryAdapter
            searchDestinationHistoryAdapter.setListener(object :
                BusLineSuggestDestinationHistoryAdapter.OnSuggestionClickListener {
                override fun onSuggestionClick(
                    position: Int,
                    item: SuggestionResult.SuggestionInfo?,
                    holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
                ) {
                    // History items may be null, so the new PoiInfo can have a null name or
                    // location; with a null location the setText that follows does not search.
                    hideSoftInput()
                    // Cleared before setText so the watcher treats the new text as a chosen place
                    // rather than typing.
                    isSuggestContent = false
                    if (mViewBind.etStart.isFocused) {
                        startPoi = PoiInfo().apply {
                            name = item?.key
                            location = item?.pt
                        }
                        mViewBind.etStart.clearFocus()
                        mViewBind.etStart.setText(startPoi.name)
                    } else if (mViewBind.etEnd.isFocused) {
                        endPoi = PoiInfo().apply {
                            name = item?.key
                            location = item?.pt
                        }
                        mViewBind.etEnd.clearFocus()
                        mViewBind.etEnd.setText(endPoi.name)
                    }
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            })
        }

        mViewBind.rvBusLine.apply {
            layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            adapter = searchBusLineListAdapter
            searchBusLineListAdapter.setOnItemClickListener(object :
                BusLineSearchLineListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    item: MassTransitRouteLine,
                    holder: BusLineSearchLineListAdapter.BusLineSearchLineHolder
                ) {
                    // Opens the transit plan screen with the chosen line, both names and the
                    // isSameCity value from the last transit result.
                    hideSoftInput()
                    val startName = startPoi.name
                    val endName = endPoi.name
                    BusLineSearchLinePlanActivity.start(
                        item, startName, endName, isSameCity
                    )
                }
            })
        }
        mViewBind.rvSuggestDestination.apply {
            suggestDestinationListAdapter.setOnItemClickListener(object :
                BusLineSuggestDestinationListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    item: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
                ) {
                    // Unlike a history pick, a picked suggestion is also stored through
                    // recordViewModel before it fills the focused field.
                    hideSoftInput()
                    val suggestion = item.info
                    recordViewModel.addRecentLine(suggestion)
                    isSuggestContent = false
                    if (mViewBind.etStart.isFocused) {
                        startPoi = PoiInfo().apply {
                            name = suggestion.key
                            location = suggestion.pt
                        }
                        mViewBind.etStart.clearFocus()
                        mViewBind.etStart.setText(suggestion.key)
                    } else if (mViewBind.etEnd.isFocused) {
                        endPoi = PoiInfo().apply {
                            name = suggestion.key
                            location = suggestion.pt
                        }
                        mViewBind.etEnd.clearFocus()
                        mViewBind.etEnd.setText(suggestion.key)
                    }
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            })
            layoutManager = LinearLayoutManager(this@BusLineSearchLineActivity)
            adapter = suggestDestinationListAdapter
        }

        mViewBind.rvPlanAbout.apply {
            // Plans for drive, walk and biking are shown three per row.
            layoutManager = GridLayoutManager(this@BusLineSearchLineActivity, 3)
            adapter = busLinePlanAboutListAdapter
            busLinePlanAboutListAdapter.setOnItemClickListener(object :
                BusLinePlanLineAboutListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    item: BusLinePlanAboutBean,
                    holder: BusLinePlanLineAboutListAdapter.BusLinePlanLineAboutHolder
                ) {
                    hideSoftInput()
                    // Selecting a plan marks it in the adapter, and enableMyLocation redraws the
                    // map overlay for the new index.
                    curSelectLineIndex = position
                    busLinePlanAboutListAdapter.selectItem(curSelectLineIndex)
                    enableMyLocation()
                }
            })
        }
    }
    /**
     * Focus is cleared before the texts are set, so each watcher takes its search branch instead
     * of querying suggestions.
     */
    fun refreshInputs() {
        mViewBind.etEnd.clearFocus()
        mViewBind.etStart.clearFocus()
        mViewBind.etStart.setText(startPoi.name)
        mViewBind.etEnd.setText(endPoi.name)
    }

    /**
     * Builds PlanNodes from both locations and requests routes of lineType only when both exist.
     * The transit list is cleared first, and isAllowSearch stays false until a result observer
     * sets it back.
     */
    fun searchRoute(lineType: Int) {
        if (!isAllowSearch) {
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + isAllowSearch
            )
            return
        }

        val startLatLon = startPoi.location?.let { PlanNode.withLocation(it) }
        val endLatLon = endPoi.location?.let { PlanNode.withLocation(it) }
        if (startLatLon != null && endLatLon != null) {
            searchBusLineListAdapter.clear()
            isAllowSearch = false
            mViewModel.searchRoute(lineType, startLatLon, endLatLon)
        } else {
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + startLatLon + StringDecoder.decode("", "") + endLatLon
            )
        }
    }

    /**
     * Shows the history panel and hides the other two; the hide calls use the false branch, which
     * never calls back, so the helpers cannot recurse into each other.
     */
    private fun setSuggestVisible(isShow: Boolean) {
        if (isShow) {
            setRouteResultVisible(false)
            setDestinationListVisible(false)
            mViewBind.layoutHistory.visibility = View.VISIBLE
            val history = recordViewModel.getRecentLineSuggestions()
            // A null or empty history keeps the adapter's previous rows and shows the empty view
            // on top.
            if (!history.isNullOrEmpty()) {
                searchDestinationHistoryAdapter.setSuggestions(history)
                mViewBind.layoutHistoryEmpty.visibility = View.GONE
            } else {
                mViewBind.layoutHistoryEmpty.visibility = View.VISIBLE
            }
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            mViewBind.layoutHistory.visibility = View.GONE
        }
    }

    /**
     * Shows the result panel, choosing the transit list or the plan grid by curSelectLineType, and
     * shows the empty view when hasResults is false for that mode.
     */
    private fun setRouteResultVisible(isShow: Boolean) {
        if (isShow) {
            setDestinationListVisible(false)
            setSuggestVisible(false)
            mViewBind.layoutRouteResult.visibility = View.VISIBLE
            if (curSelectLineType == LINE_TYPE_BUS) {
                mViewBind.layoutPlanLine.visibility = View.GONE
                mViewBind.rvBusLine.visibility = View.VISIBLE
            } else {
                mViewBind.layoutPlanLine.visibility = View.VISIBLE
                mViewBind.rvBusLine.visibility = View.GONE
            }
            if (hasResults(curSelectLineType)) {
                mViewBind.layoutRouteEmpty.visibility = View.GONE
            } else {
                mViewBind.layoutRouteEmpty.visibility = View.VISIBLE
            }
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            mViewBind.layoutRouteResult.visibility = View.GONE
        }
    }

    /**
     * Shows the suggestion panel, with its empty view when the adapter holds no items after the
     * latest replaceItems.
     */
    private fun setDestinationListVisible(isShow: Boolean) {
        if (isShow) {
            setRouteResultVisible(false)
            setSuggestVisible(false)
            mViewBind.layoutSuggestDestination.visibility = View.VISIBLE
            if (suggestDestinationListAdapter.items.isNotEmpty()) {
                mViewBind.layoutSuggestEmpty.visibility = View.GONE
            } else {
                mViewBind.layoutSuggestEmpty.visibility = View.VISIBLE
            }
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            mViewBind.layoutSuggestDestination.visibility = View.GONE
        }
    }

    private fun querySuggestions(keyword: String) {
        mViewModel.requestSuggestion(keyword)
    }

    /**
     * Restyles all four mode buttons: the one whose type equals lineType gets the selected text
     * color and builder call, and the rest get the unselected ones. The transit and drive buttons
     * take their selected colors from resources, and the walk and biking buttons from parsed
     * strings.
     */
    private fun updateLineTypeButtons(lineType: Int) {
        mViewBind.tvLineBus.apply {
            if (lineType == LINE_TYPE_BUS) {
                setTextColor(resources.getColor(R.color.button_bus_line_select_text_color))
                shapeDrawableBuilder.l(resources.getColor(R.color.button_bus_line_select_bg_color))
                    .e()
            } else {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            }
        }
        mViewBind.tvLineDrive.apply {
            if (lineType == LINE_TYPE_DRIVE) {
                setTextColor(resources.getColor(R.color.button_bus_line_select_text_color))
                shapeDrawableBuilder.l(resources.getColor(R.color.button_bus_line_select_bg_color))
                    .e()
            } else {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            }
        }
        mViewBind.tvLineWalk.apply {
            if (lineType == LINE_TYPE_WALK) {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            } else {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            }
        }
        mViewBind.tvLineBiking.apply {
            if (lineType == LINE_TYPE_BIKING) {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            } else {
                setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                shapeDrawableBuilder.l(Color.parseColor(StringDecoder.decode("", "")))
                    .e()
            }
        }
    }

    /**
     * Draws the plan at curSelectLineIndex for drive, walk or biking. Transit is never drawn, and
     * nothing is drawn until the my-location layer is on.
     */
    private fun showRouteOverlay(lineType: Int) {
        if (lineType == LINE_TYPE_BUS) {
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "")
            )
            return
        }

        val mapView = mViewBind.mapView
        if (!mapView.map.isMyLocationEnabled) {
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "")
            )
            return
        }

        // Clearing first removes the previous overlay, so only one route shows; if the index is
        // past the end of the list, the map is left empty.
        mapView.map.clear()
        if (lineType == LINE_TYPE_DRIVE) {
            val overlay = DrivingRouteOverlay(mapView.map)
            // The overlay is also registered as the map's marker-click listener, replacing the
            // previous one.
            mViewBind.mapView.map.setOnMarkerClickListener(overlay)
            if (curSelectLineIndex < drivingRouteLines.size) {
                val line = drivingRouteLines[curSelectLineIndex]
                line.allStep[0].roadName
                overlay.setRoute(line)
                overlay.drawOverlays()
                overlay.zoomToFit()
            }
        } else if (lineType == LINE_TYPE_WALK) {
            val overlay = WalkingRouteOverlay(mapView.map)
            mViewBind.mapView.map.setOnMarkerClickListener(overlay)
            if (curSelectLineIndex < walkingRouteLines.size) {
                overlay.setRoute(walkingRouteLines[curSelectLineIndex])
                overlay.drawOverlays()
                overlay.zoomToFit()
            }
        } else if (lineType == LINE_TYPE_BIKING) {
            val overlay = BikingRouteOverlay(mapView.map)
            mViewBind.mapView.map.setOnMarkerClickListener(overlay)
            if (curSelectLineIndex < bikingRouteLines.size) {
                overlay.setRoute(bikingRouteLines[curSelectLineIndex])
                overlay.drawOverlays()
                overlay.zoomToFit()
            }
        }
    }

    /**
     * 打开路线详情前收起输入框焦点和键盘
     */
    fun prepareRoutePlan() {
        clearInputFocus()
    }

    /**
     * Acts only when a field has focus, so a touch with no input focused does not hide the
     * keyboard.
     */
    private fun clearInputFocus() {
        if (mViewBind.etEnd.isFocused || mViewBind.etStart.isFocused) {
            mViewBind.etStart.clearFocus()
            mViewBind.etEnd.clearFocus()
            hideSoftInput()
        }
    }

    /**
     * Registers one observer per result stream. Each route observer resets the selection to 0,
     * re-enables searching, replaces its mode's list and shows the result panel.
     */
    override fun createObserver() {
        mViewModel.massTransitResult.observe(this) { result ->
            curSelectLineIndex = 0
            isAllowSearch = true
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + result?.routeLines?.size
            )
            // planLineAboutList is cleared here too, so after a transit result the non-transit
            // grid data is empty.
            busRouteLines.clear()
            planLineAboutList.clear()
            result?.routeLines?.let { lines ->
                busRouteLines = lines
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + lines
                )
                searchBusLineListAdapter.setLines(busRouteLines)
            } ?: run {
                searchBusLineListAdapter.setLines(busRouteLines)
            }
            setRouteResultVisible(true)
            // When the result or both city ids are null, both sides are null and this yields true.
            isSameCity =
                ((result?.origin?.cityId == result?.destination?.cityId))

        }
        mViewModel.bikingResult.observe(this) { result ->
            curSelectLineIndex = 0
            isAllowSearch = true
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + result?.routeLines?.size
            )
            bikingRouteLines.clear()
            planLineAboutList.clear()
            result?.routeLines?.let { lines ->
                bikingRouteLines = lines
                // The view model turns the biking lines into grid rows; enableMyLocation below
                // then draws plan 0 on the map.
                planLineAboutList = mViewModel.toBikingAboutBeans(bikingRouteLines).toMutableList()
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + lines
                )
            } ?: run {
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
            }

            setRouteResultVisible(true)
            enableMyLocation()
        }
        mViewModel.drivingResult.observe(this) { result ->
            curSelectLineIndex = 0
            isAllowSearch = true
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + result?.routeLines?.size
            )
            drivingRouteLines.clear()
            planLineAboutList.clear()
            result?.routeLines?.let { lines ->
                drivingRouteLines = lines
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + lines
                )
                planLineAboutList = mViewModel.toDrivingAboutBeans(drivingRouteLines).toMutableList()
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
            } ?: run {
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
            }


            setRouteResultVisible(true)
            enableMyLocation()
        }
        mViewModel.walkingResult.observe(this) { result ->
            curSelectLineIndex = 0
            isAllowSearch = true
            walkingRouteLines.clear()
            planLineAboutList.clear()
            LogUtils.d(
                TAG,
                StringDecoder.decode("", "") + result?.routeLines?.size
            )
            result?.routeLines?.let { lines ->
                walkingRouteLines = lines
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "") + lines
                )
                planLineAboutList = mViewModel.toWalkingAboutBeans(walkingRouteLines).toMutableList()
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
            } ?: run {
                busLinePlanAboutListAdapter.setLines(planLineAboutList)
            }


            setRouteResultVisible(true)
            enableMyLocation()
        }
        // Builds suggestion rows from the results with a non-empty city, each paired with the text
        // in the focused field, falling back to the destination field when neither has focus.
        mViewModel.suggestionResult.observe(this) { result ->
            val cityList = mutableListOf<SearchDestinationCityBean>()
            val lastContent = if (mViewBind.etStart.isFocused) mViewBind.etStart.text.toString() else mViewBind.etEnd.text.toString()

            result?.allSuggestions?.filterTo(mutableListOf()) { it.city.isNotEmpty() }?.let { filtered ->
                for (item in filtered) {
                    cityList.add(SearchDestinationCityBean(lastContent, item))
                }
            }
            // The adapter's items are replaced even when no suggestions remain, so the panel then
            // shows its empty view.
            suggestDestinationListAdapter.replaceItems(cityList)
            setDestinationListVisible(true)
            val curContent = if (mViewBind.etStart.isFocused) {
                mViewBind.etStart.text.toString()
            } else {
                mViewBind.etEnd.text.toString()
            }
            // The input changed while the request was running, so ask again for the current text
            if (lastContent != curContent) {
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "")
                )
                querySuggestions(curContent)
            } else {
                LogUtils.d(
                    TAG,
                    StringDecoder.decode("", "")
                )
            }

        }
        // Loading dialogs follow the view model's loading events.
        mViewModel.loadingChange.showDialog.observeInActivity(this) {
            showLoading(it)
        }
        mViewModel.loadingChange.dismissDialog.observeInActivity(this) {
            dismissLoading()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        initListeners()
        initLocation()
        initOnclick()
        initRecyclerViews()
        mViewBind.etStart.clearFocus()
        mViewBind.etEnd.clearFocus()
        updateLineTypeButtons(curSelectLineType)
        AdLoader.showAdById(this, 211, null)
        // The unavailable-map layout stays visible unless MapHelper reports that the map can be
        // used.
        if (MapHelper.instance.canUseMap()) {
            mViewBind.layoutMapUnavailable.gone()
        }
    }

    /**
     * Hides the keyboard for both inputs, since either may own it. A missing or wrong-typed
     * service throws inside the try, and the exception is printed and swallowed.
     */
    private fun hideSoftInput() {

        try {
            val imm = getSystemService(StringDecoder.decode("", "")) as? InputMethodManager? ?: throw NullPointerException(
                StringDecoder.decode("", "")
            )
            imm.hideSoftInputFromWindow(mViewBind.etStart.windowToken, 0)
            imm.hideSoftInputFromWindow(mViewBind.etEnd.windowToken, 0)
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view and the view model's searches are released when the screen is destroyed.
        mViewBind.mapView?.onDestroy()
        mViewModel.destroySearches()
    }

    /**
     * Back goes through the ivBack button, so it finishes the screen in the same way.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                mViewBind.ivBack.performClick()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The MapView's lifecycle is forwarded from the Activity, as the Baidu map SDK requires.
     */
    override fun onPause() {
        super.onPause()
        mViewBind.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBind.mapView?.onResume()
    }
}
