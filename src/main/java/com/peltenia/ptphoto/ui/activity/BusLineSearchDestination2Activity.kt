/*
 * Runs a search screen that turns typed text into filtered suggestion rows, or falls back to a
 * history list when there is nothing to show, and opens a detail screen for the entry the user
 * taps. Two selections held in mViewModel steer it. The search type picks the tag keywords used to
 * filter results and the colors of A, B, C and D. The history type picks which recent list is
 * shown and where taps are recorded. Text edits in r call search, and the answers come back
 * through searchViewModel.suggestionResult into searchListAdapter; an empty result set brings the
 * history list back through showSuggestionList.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.sug.SuggestionResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchDestination2Binding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationList2Adapter
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchDestination2ViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * Builds on BaseActivity1, which supplies the mViewModel and mViewBind used throughout;
 * createObserver and initView are the hooks overridden here.
 */
class BusLineSearchDestination2Activity :
        BaseActivity1<BusLineSearchDestination2ViewModel, ActivityBusLineSearchDestination2Binding>() {

    /**
     * The same three codes serve both the search type and the history type, so one value means
     * location, route or station in either selection.
     */
    companion object {
        const val SEARCH_TYPE_LOCATION = 1   // 搜位置

        const val SEARCH_TYPE_ROUTE = 2     // 搜公交

        const val SEARCH_TYPE_STATION = 3   // 搜站点

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
         * start this screen; isSetAddress is put under the same key that the isSetAddress property
         * reads back.
         */
        fun start(context: Context, isSetAddress: Boolean = false) {
            val intent = Intent(context, BusLineSearchDestination2Activity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), isSetAddress)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Both extra view models come from viewModels, so they are scoped to this activity and outlive
     * configuration changes together with it.
     */
    val recordViewModel by viewModels<BusLineSearchRecordViewModel>()

    val searchViewModel by viewModels<BusLineSearchPoiViewModel>()

    private val tag = BusLineSearchDestination2Activity::class.java.simpleName

    /**
     * Holds the last value seen from searchTypeData; it stays -1 until that observer first fires,
     * and getFilterKeywords treats -1 like location (no keywords).
     */
    var curSelectSearchType = -1

    /**
     * Holds the last value seen from historyTypeData; while it is -1, recordSearchHistory and
     * showSuggestionList fall back to the line records and openSuggestionDetail opens nothing.
     */
    var curSelectHistoryType = -1

    /**
     * Created on first access with the application context; the result observers and
     * initRecyclerViews share this one instance.
     */
    private val searchListAdapter by lazy {
        BusLineSuggestDestinationList2Adapter(applicationContext)
    }

    private val historyAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(applicationContext)
    }

    /**
     * Read once from the launch intent, defaulting to false when the extra is absent, and passed
     * on to BusLineDestinationDetailActivity.
     */
    private val isSetAddress by lazy {
        intent.getBooleanExtra(StringDecoder.decode("", ""), false)
    }

    override fun createObserver() {
        // Each emission stores the type, recolors A to D so only the chosen one of B, C and D
        // takes theme_color, closes u through isSelectSpread, and runs a new search.
        mViewModel.searchTypeData().observe(this) { type -> // 搜索框（上面）

            curSelectSearchType = type

            when (type) {
                SEARCH_TYPE_LOCATION -> {
                    // For location, B takes the theme color while C and D get fixed parsed colors;
                    // the route and station branches rotate the theme color to C and D in the same
                    // way.
                    mViewBind.A.text = StringDecoder.decode("", "")

                    mViewBind.B.setTextColor(resources.getColor(R.color.theme_color))

                    mViewBind.C.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.D.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    isSelectSpread = false
                }

                SEARCH_TYPE_ROUTE -> {
                    mViewBind.A.text = StringDecoder.decode("", "")

                    mViewBind.B.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.C.setTextColor(resources.getColor(R.color.theme_color))

                    mViewBind.D.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    isSelectSpread = false
                }

                SEARCH_TYPE_STATION -> {
                    mViewBind.A.text = StringDecoder.decode("", "")

                    mViewBind.B.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.C.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.D.setTextColor(resources.getColor(R.color.theme_color))

                    isSelectSpread = false
                }
            }

            // Searching again with the current text means existing results are fetched and
            // filtered anew with the keywords of the newly chosen type.
            search(mViewBind.r.text.toString())
        }

        // Each emission stores the history type, restyles x, y and z, and then reloads the history
        // list, since showSuggestionList reads the records for curSelectHistoryType.
        mViewModel.historyTypeData().observe(this) { type -> // 下面列表

            curSelectHistoryType = type

            when (type) {
                SEARCH_TYPE_LOCATION -> {
                    // On each of x, y and z the builder gets p with a color and then e; the view
                    // matching the type gets theme_color and the other two get fixed colors.
                    mViewBind.x.shapeDrawableBuilder.also {
                        it.p(resources.getColor(R.color.theme_color))
                        it.e()
                    }
                    mViewBind.x.setTextColor(resources.getColor(R.color.theme_color))

                    mViewBind.y.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.y.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.z.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.z.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }

                SEARCH_TYPE_ROUTE -> {
                    mViewBind.x.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.x.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.y.shapeDrawableBuilder.also {
                        it.p(resources.getColor(R.color.theme_color))
                        it.e()
                    }
                    mViewBind.y.setTextColor(resources.getColor(R.color.theme_color))

                    mViewBind.z.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.z.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
                }

                SEARCH_TYPE_STATION -> {
                    mViewBind.x.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.x.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.y.shapeDrawableBuilder.also {
                        it.p(Color.parseColor(StringDecoder.decode("", "")))
                        it.e()
                    }
                    mViewBind.y.setTextColor(Color.parseColor(StringDecoder.decode("", "")))

                    mViewBind.z.shapeDrawableBuilder.also {
                        it.p(resources.getColor(R.color.theme_color))
                        it.e()
                    }
                    mViewBind.z.setTextColor(resources.getColor(R.color.theme_color))
                }
            }

            // Passing true always makes o visible, even while search results are on screen, so a
            // history type change brings the history list back.
            showSuggestionList(true)
        }

        searchViewModel.suggestionResult.observe(this) {
            // With empty text any late suggestion answer is dropped and the history list is shown
            // instead; the second check below applies the same rule to the string form.
            if (mViewBind.r.text.length == 0) {
                LogUtils.d(tag, StringDecoder.decode("", ""))

                showSuggestionList(true)

                return@observe
            }

            if (mViewBind.r.text.toString().length == 0) {
                LogUtils.d(tag, StringDecoder.decode("", ""))

                showSuggestionList(true)

                return@observe
            }

            // The adapter is emptied first, so an answer that yields no rows still leaves no stale
            // rows behind.
            searchListAdapter.clear()

            // Every kept row carries curSearch, the text at the time this answer is handled,
            // together with its suggestion.
            var results = mutableListOf<SearchDestinationCityBean>()

            val curSearch = mViewBind.r.text.toString()

            val keywords = getFilterKeywords()

            // A suggestion is kept only when its city is non-empty and its tag matches the type
            // keywords; for example, a route search with three suggestions whose tags contain a
            // route keyword only once keeps that one row.
            it?.allSuggestions?.filter { suggestion ->
                suggestion.city.isNotEmpty() && matchesKeyword(suggestion?.tag, keywords)

            }?.forEach { suggestionInfo ->

                results.add(
                    SearchDestinationCityBean(
                        curSearch,
                        suggestionInfo
                    )
                )
            }

            // needSearch is true only when nothing passed the filter; showSuggestionList then
            // shows the history list, and otherwise hides o so that only the results show.
            val needSearch = results.isNullOrEmpty()

            showSuggestionList(needSearch)

            // The adapter receives the current search type before its items are replaced.
            searchListAdapter.setViewType(curSelectSearchType)

            searchListAdapter?.replaceItems(results)

            // 再次检查搜索内容是否有变化
            if (curSearch == mViewBind.r.text.toString()) {
                // The text is unchanged since this answer was handled, so nothing more is
                // requested.
                LogUtils.d(tag, StringDecoder.decode("", ""))
            } else {
                // The text changed since curSearch was read, so a new request is made for the
                // current text.
                LogUtils.d(tag, StringDecoder.decode("", ""))
                search(mViewBind.r.text.toString())
            }
        }

        // Handles POI results; a null result or any error other than NO_ERROR ends the loading
        // state, shows a toast and falls back to the history list.
        searchViewModel.poiResult.observe(this) {
            if (it == null || it?.error != SearchResult.ERRORNO.NO_ERROR) {
                dismissLoading()

                ToastUtils.showShort(StringDecoder.decode("", ""))
                showSuggestionList(true)

                return@observe
            }

            // Empty text discards the POI answer and shows the history list instead.
            if (mViewBind.r.text.length == 0) {
                LogUtils.d(tag, StringDecoder.decode("", ""))

                showSuggestionList(true)

                return@observe
            }

            val curSearch = mViewBind.r.text.toString()

            val results = mutableListOf<SearchDestinationCityBean>()

            val keywords = getFilterKeywords()

            val routeResult = it.allPoi

            // Unlike matchesKeyword, this filter looks at poiDetailInfo.tag and keeps a POI only
            // when some keyword matches, so an empty keyword array, as for location or -1, keeps
            // no POI, and neither does a null poiDetailInfo.
            routeResult.filter { res ->
                for (keyword in keywords) {
                    if (res.poiDetailInfo?.tag?.contains(keyword) == true) {
                        return@filter true // 满足过滤条件，保留
                    }
                }
                false // 不满足过滤条件，丢弃
            }.forEach { poi ->

                val sug = SuggestionResult.SuggestionInfo()

                sug.pt = poi.location

                sug.key = poi.name

                sug.city = poi.city

                sug.uid = poi.uid

                results.add(
                    SearchDestinationCityBean(
                        curSearch,
                        sug
                    )
                )
            }

            val needSearch = results.isNullOrEmpty()

            showSuggestionList(needSearch)

            searchListAdapter.setViewType(curSelectSearchType)

            searchListAdapter?.replaceItems(results)
        }
    }


    /**
     * Only the suggestion request is made here; its answer arrives in the suggestionResult
     * observer.
     */
    private fun search(keyword: String) {

        searchViewModel.requestSuggestion(keyword)
    }

    /**
     * Any failure, including a null service, which is turned into NullPointerException on purpose,
     * is printed and swallowed, so callers never see an exception; flag 0 asks for no special hide
     * behavior.
     */
    fun hideKeyboard() {
        try {
            val service = getSystemService(StringDecoder.decode("", ""))

            if (service != null) {
                val imm = service as InputMethodManager
                imm.hideSoftInputFromWindow(mViewBind.r.windowToken, 0)
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One handler serves the eight views passed to setOnclickNoRepeat and tells them apart by
     * identity in the when.
     */
    private fun initOnClick() {

        setOnclickNoRepeat(mViewBind.s, mViewBind.B, mViewBind.C, mViewBind.D, mViewBind.x, mViewBind.y, mViewBind.z, mViewBind.t) {

            when (it) {
                // s finishes the screen and logs an analytics event; onKeyDown routes the back key
                // through this same branch.
                mViewBind.s -> {
                    finish()

                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                }

                // B, C and D change the search type, and x, y and z change the history type; every
                // branch also flips isSelectSpread, and the search type observer then closes it
                // again.
                mViewBind.B -> {
                    mViewModel.selectSearchType(SEARCH_TYPE_LOCATION)// 搜索框（上面）

                    isSelectSpread = !isSelectSpread
                }

                mViewBind.C -> {
                    mViewModel.selectSearchType(SEARCH_TYPE_ROUTE)// 搜索框（上面）

                    isSelectSpread = !isSelectSpread
                }

                mViewBind.D -> {
                    mViewModel.selectSearchType(SEARCH_TYPE_STATION)// 搜索框（上面）

                    isSelectSpread = !isSelectSpread
                }

                mViewBind.x -> {
                    mViewModel.selectHistoryType(SEARCH_TYPE_LOCATION)// 列表（下面）

                    isSelectSpread = !isSelectSpread
                }

                mViewBind.y -> {
                    mViewModel.selectHistoryType(SEARCH_TYPE_ROUTE)// 列表（下面）

                    isSelectSpread = !isSelectSpread
                }

                mViewBind.z -> {
                    mViewModel.selectHistoryType(SEARCH_TYPE_STATION)// 列表（下面）

                    isSelectSpread = !isSelectSpread
                }

                // Drops focus from r and hides the keyboard only when r had focus, then flips
                // isSelectSpread.
                mViewBind.t -> {
                    if (mViewBind.r.isFocused) {
                        mViewBind.r.clearFocus()

                        hideKeyboard()
                    }

                    isSelectSpread = !isSelectSpread
                }
            }
        }
    }

    /**
     * v shows the history through historyAdapter, and w shows the search results through
     * searchListAdapter.
     */
    private fun initRecyclerViews() {

        with(mViewBind.v) {
            layoutManager = LinearLayoutManager(this@BusLineSearchDestination2Activity)

            adapter = historyAdapter

            // A tap on a history entry opens its detail by the current history type, without
            // adding a new record.
            historyAdapter.setListener(object : BusLineSuggestDestinationHistoryAdapter.OnSuggestionClickListener {
                override fun onSuggestionClick(
                    position: Int,
                    suggest: SuggestionResult.SuggestionInfo?,
                    holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
                ) {

                    openSuggestionDetail(suggest)
                }

            })
        }

        with(mViewBind.w) {

            // The three callbacks match the row kinds of searchListAdapter; each records the
            // tapped suggestion under the current history type before opening a detail screen.
            searchListAdapter.listener = (object : BusLineSuggestDestinationList2Adapter.SuggestClickListener {

                override fun onDestinationClicked(
                    position: Int,
                    bean: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationList2Adapter.SuggestSearchDestinationHolder
                ) {
                    // Focus is cleared before setText, so afterTextChanged finds r unfocused and
                    // does not start a new search for the text written here.
                    mViewBind.r.clearFocus()

                    mViewBind.r.setText(bean.info.key)

                    hideKeyboard()

                    val info = bean.info

                    recordSearchHistory(info)

                    // Passes the SuggestionInfo directly, together with isSetAddress; the station
                    // and route callbacks instead build a PoiInfo.
                    BusLineDestinationDetailActivity.start(this@BusLineSearchDestination2Activity, info, isSetAddress)

                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""), StringDecoder.decode("", "") to StringDecoder.decode("", "")))
                }

                override fun onStationClicked(
                    position: Int,
                    bean: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationList2Adapter.SuggestSearchStationHolder
                ) {
                    // A PoiInfo is built from the suggestion (key to name, uid, city, pt to
                    // location) because the station and route screens are started with a PoiInfo.
                    val info = bean.info

                    val poiInfo = PoiInfo()

                    poiInfo.name = info.key

                    poiInfo.uid = info.uid

                    poiInfo.city = info.city

                    poiInfo.location = info.pt

                    recordSearchHistory(info)

                    BusLineStationDetailActivity.start(this@BusLineSearchDestination2Activity, poiInfo)
                }

                override fun onRouteClicked(
                    position: Int,
                    bean: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationList2Adapter.SuggestSearchRouteHolder
                ) {
                    val info = bean.info

                    val poiInfo = PoiInfo()

                    poiInfo.name = info.key

                    poiInfo.uid = info.uid

                    poiInfo.city = info.city

                    poiInfo.location = info.pt

                    recordSearchHistory(info)

                    BusLineBusRouteDetailActivity.start(this@BusLineSearchDestination2Activity, poiInfo)
                }
            })

            layoutManager = LinearLayoutManager(this@BusLineSearchDestination2Activity)
            adapter = searchListAdapter
        }
    }

    /**
     * The history type, not the search type, decides the record list; location and any other
     * value, including -1, go to the line records.
     */
    private fun recordSearchHistory(info: SuggestionResult.SuggestionInfo) {

        when (curSelectHistoryType) {

            SEARCH_TYPE_LOCATION -> {

                recordViewModel.addRecentLine(info)
            }

            SEARCH_TYPE_ROUTE -> {

                recordViewModel.addRecentSearch(info)
            }

            SEARCH_TYPE_STATION -> {

                recordViewModel.addRecentStation(info)
            }

            else -> {

                recordViewModel.addRecentLine(info)
            }
        }

    }

    /**
     * Mirrors recordSearchHistory for opening: location passes the possibly null info on, while
     * route and station copy its fields into a PoiInfo with null-safe access; any other type does
     * nothing.
     */
    private fun openSuggestionDetail(info: SuggestionResult.SuggestionInfo?) {

        when (curSelectHistoryType) {

            SEARCH_TYPE_LOCATION -> {

                BusLineDestinationDetailActivity.start(this, info, isSetAddress)
            }

            SEARCH_TYPE_ROUTE -> {

                val poiInfo = PoiInfo()

                poiInfo.name = info?.key

                poiInfo.uid = info?.uid

                poiInfo.city = info?.city

                poiInfo.location = info?.pt

                BusLineBusRouteDetailActivity.start(this, poiInfo)
            }

            SEARCH_TYPE_STATION -> {

                val poiInfo = PoiInfo()

                poiInfo.name = info?.key

                poiInfo.uid = info?.uid

                poiInfo.city = info?.city

                poiInfo.location = info?.pt

                BusLineStationDetailActivity.start(this, poiInfo)
            }
        }

    }

    /**
     * true shows o and fills the history list from the records of curSelectHistoryType; false only
     * hides o and leaves the adapters untouched.
     */
    private fun showSuggestionList(show: Boolean) {

        if (show) { // 显示默认的历史记录列表

            mViewBind.o.visibility = View.VISIBLE

            // Falls back to the line records when the type is -1 or unknown, in the same way as
            // recordSearchHistory.
            val suggestResults = when (curSelectHistoryType) {

                SEARCH_TYPE_LOCATION -> {

                    recordViewModel.getRecentLineSuggestions()
                }

                SEARCH_TYPE_ROUTE -> {

                    recordViewModel.getRecentSearchSuggestions()
                }

                SEARCH_TYPE_STATION -> {

                    recordViewModel.getRecentStationSuggestions()
                }

                else -> {
                    recordViewModel.getRecentLineSuggestions()
                }
            }

            if (suggestResults == null || suggestResults.isNotEmpty()) {

                // q.o is hidden when the adapter receives records and shown after the adapter is
                // cleared.
                historyAdapter.setSuggestions(suggestResults)

                mViewBind.q.o.visibility = View.GONE

            } else {

                mViewBind.q.o.visibility = View.VISIBLE

                historyAdapter.clearSuggestions()
            }
        } else // 搜索到内容不显示默认的历史记录列表
            mViewBind.o.visibility = View.GONE
    }

    /**
     * Wires r, p and w: focus and text listeners on r, touch listeners on p and w, and a scroll
     * listener on w; each group has its own try, so a failure in one does not skip the others.
     */
    fun initSearch() {

        try {
            mViewBind.r.onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    if (hasFocus) { // 获取焦点

                        // Gaining focus shows the history list and closes u; losing it hides the
                        // keyboard.
                        LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                        showSuggestionList(true)

                        isSelectSpread = false
                    } else { // 失去焦点

                        LogUtils.d(tag, StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                        hideKeyboard()
                    }
                }

            mViewBind.r.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s.toString().trim()
                }

                override fun afterTextChanged(s: Editable?) {

                    try {

                        // The trimmed text drives the choice, so text made of spaces only counts
                        // as empty and brings the history list back.
                        val keyword = s.toString().trim()

                        if (keyword.isNotEmpty()) {

                            // Text changed while r is unfocused, as when a result tap calls
                            // setText after clearFocus, returns without searching.
                            if (!mViewBind.r.isFocused) { // 没有获取焦点

                                LogUtils.d(tag, StringDecoder.decode("", ""))

                                return
                            }
                            search(keyword)
                        } else {

                            showSuggestionList(true)

                            // Clearing the results as well keeps rows from the last search from
                            // coming back when o is hidden again later.
                            searchListAdapter?.replaceItems(mutableListOf<SearchDestinationCityBean>())
                        }
                    } catch (e: java.lang.Exception) {

                        e.printStackTrace()
                    }
                }
            })
        } catch (e: java.lang.Exception) {

            e.printStackTrace()
        }

        try {
            // On ACTION_DOWN closes u and drops focus from r; returning false leaves the touch
            // unconsumed, so normal touch handling on p goes on.
            mViewBind.p.setOnTouchListener { v, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {

                    isSelectSpread = false

                    if (mViewBind.r.isFocused) {

                        mViewBind.r.clearFocus()

                        hideKeyboard() // 如果EditText有焦点，则让键盘消失
                    }
                }

                false
            }

            // Same focus handling for w without touching isSelectSpread; returning false keeps the
            // list scrolling and its rows clickable.
            mViewBind.w.setOnTouchListener { v, event ->

                if (event.action == MotionEvent.ACTION_DOWN) {

                    if (mViewBind.r.isFocused) {
                        mViewBind.r.clearFocus()

                        hideKeyboard() // 如果EditText有焦点，则让键盘消失
                    }
                }

                false
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }

        try {
            // Scroll callbacks only log, apart from the settling state, which also hides the
            // keyboard.
            mViewBind.w.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    if (dy > 0) {

                        LogUtils.d(
                            tag,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else if (dy < 0) {

                        LogUtils.d(
                            tag,
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            LogUtils.d(
                                tag,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            LogUtils.d(
                                tag,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(
                                tag,
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            hideKeyboard()
                        }
                    }
                }
            })
        } catch (e: Exception) {

            e.printStackTrace()
        }
    }

    /**
     * Each assignment syncs u with the value: true makes it VISIBLE and false makes it GONE, even
     * when the value is unchanged.
     */
    var isSelectSpread = false
        set(value) {

            field = value

            if (value) {

                mViewBind!!.u.visibility = View.VISIBLE
            } else {

                mViewBind!!.u.visibility = View.GONE
            }
        }


    fun getTAG() = tag

    /**
     * Route and station each use two keywords, and location or -1 get an empty array; both result
     * observers call this when an answer is handled, so a type change also changes filtering.
     */
    private fun getFilterKeywords(): Array<String> {

        return when (curSelectSearchType) {

            BusLineSearchDestination2Activity.SEARCH_TYPE_ROUTE -> {

                arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }

            BusLineSearchDestination2Activity.SEARCH_TYPE_STATION -> {

                arrayOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }

            else -> {

                arrayOf()
            }
        }
    }

    // 没有过滤关键字时全部保留，否则 tag 需包含任一关键字
    private fun matchesKeyword(suggestionTag: String?, keywords: Array<String>): Boolean {

        // An empty keyword array accepts every suggestion, so a location search keeps all
        // suggestions that have a city.
        if (keywords.isEmpty()) {

            return true
        }

        for (keyword in keywords) {

            // A null tag never matches once there is any keyword, so such suggestions are dropped
            // for route and station.
            if (suggestionTag != null && suggestionTag.contains(keyword)) {

                return true
            }
        }

        return false
    }

    /**
     * Order here matters: click and list wiring come first, then an initial history list, then the
     * focus and text listeners, so that requestFocus below already reaches the focus listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {

        BarUtils.setStatusBarLightMode(this, true)

        BarUtils.transparentStatusBar(this)

        initOnClick()

        initRecyclerViews()

        showSuggestionList(true)

        initSearch()

        mViewBind.r.requestFocus()

        // Choosing location for both selections sets the initial styling and type codes through
        // the observers; the search type observer also calls search with whatever r holds.
        mViewModel.selectSearchType(SEARCH_TYPE_LOCATION)

        mViewModel.selectHistoryType(SEARCH_TYPE_LOCATION)

        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", "")))
    }


    /**
     * Back is consumed and routed through s, so it finishes the screen and logs the same event as
     * tapping s.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            mViewBind?.s?.performClick()

            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()

        // searchViewModel is told to end its searches once the activity is being destroyed, after
        // the base class cleanup runs.
        searchViewModel.destroySearches()
    }

}
