/*
 * Lets the user type a keyword, runs a city-scoped Baidu POI search for it and lists the results
 * so one can be opened. Each text change sends a search through mPoiSearch. Its result callback
 * sorts POIs by detail tag into a list shown directly in the adapter and a list handed to the view
 * model, whose busLines observer appends only entries whose uid is not already shown. The first
 * line-tagged POI also triggers a bus line search whose answer is only logged. Clicking a row
 * opens the detail screen, records a history entry and closes this screen, and onDestroy releases
 * the POI search and the real-time bus station.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.realtimebus.RealTimeBusManager
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.eventViewModel
import com.peltenia.ptphoto.data.model.bean.SearchBusLineHistoryBean
import com.peltenia.ptphoto.databinding.ActivitySearchBusLineBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SearchBusLineAdapter
import com.peltenia.ptphoto.ui.holder.SearchBusLineHolder
import com.peltenia.ptphoto.viewmodel.state.SearchBusLineViewModel

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.toJson

/**
 * 搜索公交线路页面
 */
class SearchBusLineActivity : BaseActivity1<SearchBusLineViewModel, ActivitySearchBusLineBinding>() {

    /**
     * Created in initView and destroyed in onDestroy; every use goes through a safe call, so a
     * null value makes a search a no-op.
     */
    var mPoiSearch: PoiSearch? = null
    /**
     * Built on first use by searchFirstBusLine; the registered listener only logs the JSON of each
     * result, so this search never changes the list.
     */
    private val busLineSearch: BusLineSearch by lazy {
        BusLineSearch.newInstance().apply {
            setOnGetBusLineSearchResultListener { result ->
                LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${result?.toJson()}")
            }
        }
    }
    /**
     * Stays null until initSearch runs; the observer, the POI callback and the text watcher all
     * reach it through safe calls.
     */
    private var adapter: SearchBusLineAdapter? = null

    /**
     * Registers the observer that merges view-model bus lines into the list already on screen.
     */
    override fun createObserver() {
        // 只追加列表中尚未出现的线路
        mViewModel.busLines.observe(this) { poiList ->
            val allBusLines = adapter?.getLines()

            if (poiList != null) {
                val filteredList = ArrayList<PoiInfo>()
                poiList.forEach {
                    // An entry is kept unless its uid already appears in the adapter. For example,
                    // with A and B shown and A and C delivered, only C is added. Duplicates within
                    // poiList itself are not removed, and if the adapter is null, any() is skipped
                    // and every entry passes the check.
                    if (allBusLines?.any { item -> item.uid == it.uid } != true) {
                        filteredList.add(it)
                    }
                }
                // Appends rather than replaces, so entries set by onGetPoiResult stay in place.
                adapter?.addLines(filteredList)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // Binds the back button.
        initClickListeners()

        // Must be created before initSearch attaches the text watcher, or edits made then would be
        // dropped by the safe call.
        mPoiSearch = PoiSearch.newInstance()
        mPoiSearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
            override fun onGetPoiResult(poiResult: PoiResult) {
                try {
                    LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${poiResult.toJson()}")

                    val lineList = ArrayList<PoiInfo>()
                    val busList = ArrayList<PoiInfo>()

                    // The two tag checks are independent, so one POI can go into both lists, into
                    // one, or into neither.
                    poiResult.allPoi.forEach {
                        if (it.poiDetailInfo.tag.contains(StringDecoder.decode("", ""))) {
                            lineList.add(it)
                        }
                        if (it.poiDetailInfo.tag.contains(StringDecoder.decode("", ""))) {
                            busList.add(it)
                            LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${it?.toJson()}")
                        }
                    }


                    // 将第一条公交线路的 uid 传给 busLineSearch.searchBusLine
                    searchFirstBusLine(lineList)

                    // 非空时交给 ViewModel 处理
                    if (busList.isNotEmpty()) {
                        // Skipped when no POI matched the second check, so the observer is not fed
                        // an empty list.
                        mViewModel.loadBusLines(busList)
                    }

                    // Replaces the whole list with this search's line POIs. If an exception is
                    // thrown earlier in the try block, it is caught and printed, and this update
                    // is skipped.
                    adapter?.setLines(lineList)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The indoor and detail callbacks below only log their results.
            override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
                try {
                    LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${poiIndoorResult.toJson()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
                try {
                    LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${poiDetailResult.toJson()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onGetPoiDetailResult(poiDetailResult: PoiDetailSearchResult) {
                try {
                    LogUtils.d(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${poiDetailResult.toJson()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        initSearch()
        // Gives the input field focus as soon as the screen opens.
        mViewBind.p.requestFocus()

        //点击空白区域清除焦点
        try {
            // Touching blank space or the list drops focus and hides the keyboard. Returning false
            // leaves the event unconsumed, so scrolling and row clicks still work.
            mViewBind.o.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.p.isFocused) {
                        mViewBind.p.clearFocus()
                        hideKeyboard()
                    }
                }
                false
            }

            mViewBind.r.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (mViewBind.p.isFocused) {
                        mViewBind.p.clearFocus()
                        hideKeyboard()
                    }
                }
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mViewBind.r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only SCROLL_STATE_SETTLING, which follows a fling, hides the keyboard; the
                    // other states just log.
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            hideKeyboard()
                        }

                        RecyclerView.SCROLL_STATE_IDLE -> LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Logs a different message depending on whether the list moved up or down, and
                    // nothing when dy is zero.
                    if (dy > 0) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    } else if (dy < 0) {
                        LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    //方法：将第一条公交线路的 uid 传给 busLineSearch.searchBusLine
    private fun searchFirstBusLine(lineList: ArrayList<PoiInfo>) {
        // Uses the saved city together with the first line's uid, so the query stays in the city
        // chosen elsewhere in the app.
        if (lineList.isNotEmpty()) {
            val firstLine = lineList[0] // 获取第一条公交线路
            val firstLineUid = firstLine.uid // 提取第一条公交线路的 uid

            // 将 uid 传给 busLineSearch.searchBusLine
            val busLineOption = BusLineSearchOption()
                .city(SelectCityHelper.instance.getSavedCity().toString())
                .uid(firstLineUid) // 设置第一条公交线路的 UID

            busLineSearch.searchBusLine(busLineOption) // 发起公交线路查询
        }
    }


    /**
     * Builds the adapter with its click handling, attaches it to list r, and wires the input field
     * to the POI search.
     */
    fun initSearch() {
        // 初始化 Adapter
        try {
            adapter = SearchBusLineAdapter(this).apply {
                setListener(object : SearchBusLineAdapter.OnBusLineClickListener {
                    // Hides the keyboard and opens the detail screen for the uid before saving
                    // history, then finishes this screen.
                    override fun onLineClick(position: Int, item: PoiInfo, holder: SearchBusLineHolder) {
                        try {
                            hideKeyboard()
                            BusPathDetailActivity.start(this@SearchBusLineActivity, item.uid)
                            // The history entry's name and direction are two separate matches that
                            // MapHelper extracts from the same POI name.
                            val historySearchBean = SearchBusLineHistoryBean(
                                name = MapHelper.instance.extractFirstMatch(item.name),
                                direction = MapHelper.instance
                                    .extractSecondMatch(item.name), uid = item.uid
                            )

                            SelectCityHelper.instance.addBusLineHistory(
                                historySearchBean
                            ) {
                                // The callback sets refreshBusLineHistory to true so observers of
                                // that shared event reload the history.
                                eventViewModel
                                    .refreshBusLineHistory
                                    .value = true // 通知 UI 更新
                            }

                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }


            mViewBind.r.adapter = adapter

            mViewBind.p.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString().trim()
                }

                override fun afterTextChanged(editable: Editable?) {
                    try {
                        // Trimmed first, so input made only of spaces counts as empty and clears
                        // the list instead of searching.
                        val inputText = editable.toString().trim()
                        if (inputText.isNotEmpty()) {
                            // 如果输入不为空，则在当前城市内发起检索
                            val options = PoiCitySearchOption()
                                .city(SelectCityHelper.instance.getSavedCity().toString())
                                .keyword(inputText).scope(2).pageNum(0)
                            // Each edit starts a new search for the first page (pageNum 0) in the
                            // saved city, with no debounce, and results arrive through
                            // onGetPoiResult.
                            mPoiSearch?.searchInCity(options)
                        } else {
                            // 如果输入为空，清空公交线路适配器数据
                            adapter?.setLines(ArrayList())  // 清空适配器的数据
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The system service looked up with the decoded name is cast to InputMethodManager; any
     * exception, including a failed cast, is caught and printed.
     */
    private fun hideKeyboard() {
        try {
            val imm: InputMethodManager = this.getSystemService(
                StringDecoder.decode("", "")
            ) as InputMethodManager
            // Uses the input field's window token, so this works whichever view currently holds
            // focus.
            imm.hideSoftInputFromWindow(mViewBind.p.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the POI search created in initView; the real-time bus station is torn down at
        // the same time.
        mPoiSearch?.destroy()
        RealTimeBusManager.getInstance().destroyRealTimeBusStation()
    }

    private fun initClickListeners() {
        // q is the only view bound here, and clicking it closes the screen.
        setOnclickNoRepeat(mViewBind.q) {
            when (it) {
                mViewBind.q -> {
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Exposed as a plain static field, so Java callers can read the tag without going through
         * Companion.
         */
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        fun start(context: Context) {
            // Starts the screen with no extras, so it always opens with an empty search.
            context.startActivity(Intent(context, SearchBusLineActivity::class.java))
        }
    }
}
