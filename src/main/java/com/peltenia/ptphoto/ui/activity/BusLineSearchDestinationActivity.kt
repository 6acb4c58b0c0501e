/*
 * Runs a destination search screen: each trimmed edit of the view r, while r has focus, sends a
 * Baidu SuggestionSearch request for the current map city, and the asynchronous results are
 * wrapped in SearchDestinationCityBean and shown through the list adapter. When the input is empty
 * or a search finds nothing, the recent-line history from the view model is shown instead. Tapping
 * a suggestion records it as a recent line and opens BusLineDestinationDetailActivity; tapping a
 * history entry opens it directly, and both pass on the isSetAddress flag. initView must create
 * the SuggestionSearch and register its listener before initSearch attaches the text watcher, and
 * onDestroy releases that search object.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineSearchDestinationBinding
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationHistoryAdapter
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationListAdapter
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class BusLineSearchDestinationActivity :
    BaseActivity1<BusLineSearchRecordViewModel, ActivityBusLineSearchDestinationBinding>() {
    /**
     * Log tag passed to every LogUtils call in this activity.
     */
    val TAG: String = BusLineSearchDestinationActivity::class.java.simpleName
    /**
     * Both adapters are built lazily with the application context, on first use in
     * initRecyclerViews.
     */
    private val searchDestinationListAdapter by lazy {
        BusLineSuggestDestinationListAdapter(applicationContext)
    }
    private val searchDestinationHistoryAdapter by lazy {
        BusLineSuggestDestinationHistoryAdapter(applicationContext)
    }

    /**
     * Read from the launching intent once, on first access, and false when the extra is absent;
     * start() writes it. Both click paths forward it to the detail screen.
     */
    private val isSetAddress by lazy {
        intent.getBooleanExtra(
            StringDecoder.decode("", ""), false
        )
    }

    /**
     * Stays null until initView creates it, and every use goes through a safe call, so a request
     * made earlier is dropped.
     */
    var suggestSearch: SuggestionSearch? = null

    /**
     * Uses the window token of r, so it works only while r is attached. Any exception, such as a
     * failed cast of the service, is printed and not rethrown.
     */
    private fun hideKeyboard() {
        try {
            (getSystemService(StringDecoder.decode("", "")) as InputMethodManager).hideSoftInputFromWindow(
                mViewBind.r.windowToken,
                0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initOnClick() {
        // Only s is registered, so the when has one branch. finish() does not end the lambda, so
        // the tracking call after it still runs.
        setOnclickNoRepeat(mViewBind.s) {
            when (it) {
                mViewBind.s -> {
                    finish()
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            }
        }
    }

    private fun initRecyclerViews() {
        // 建议搜索记录
        mViewBind.t.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = searchDestinationHistoryAdapter
            // The listener gets the RecyclerView so it can start the next activity from that
            // view's context.
            searchDestinationHistoryAdapter.setListener(
                HistoryClickListener(
                    it,
                    activity = this
                )
            )
        }
        // 根据输入内容显示的搜索建议
        mViewBind.u.let {
            searchDestinationListAdapter.setOnItemClickListener(object :
                BusLineSuggestDestinationListAdapter.OnItemClickListener {
                override fun onItemClick(
                    position: Int,
                    bean: SearchDestinationCityBean,
                    holder: BusLineSuggestDestinationListAdapter.SuggestSearchDestinationHolder
                ) {
                    // Focus is cleared before setText on purpose: afterTextChanged returns early
                    // while r is unfocused, so filling in the chosen key does not start another
                    // suggestion request.
                    mViewBind.r.clearFocus()
                    mViewBind.r.setText(bean.info.key)
                    hideKeyboard()
                    val suggestionInfo = bean.info
                    // Stored so the entry shows up in the history list the next time
                    // showSuggestions(true) runs.
                    mViewModel.addRecentLine(suggestionInfo)
                    BusLineDestinationDetailActivity.start(
                        this@BusLineSearchDestinationActivity,
                        suggestionInfo,
                        isSetAddress
                    )
                    AnalyticsTracker.trackEventWithProps(
                        StringDecoder.decode("", ""),
                        arrayMapOf(
                            StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") to StringDecoder.decode("", "")
                        )
                    )
                }
            })
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = searchDestinationListAdapter
        }
    }

    /**
     * With true, shows section o and refills it from the view model: an empty history shows q.o
     * and a non-empty one is handed to the history adapter. A null result takes the else branch
     * and is passed to the adapter as it is. With false, only o is hidden.
     */
    private fun showSuggestions(visible: Boolean) {
        if (visible) {
            // 展示推荐数据,遍历历史的搜索记录
            mViewBind.o.visibility = View.VISIBLE
            val suggestions = mViewModel.getRecentLineSuggestions()
            if (suggestions != null && suggestions.isEmpty()) {
                mViewBind.q.o.visibility = View.VISIBLE
            } else {
                // 如果有历史搜索记录,就展示出来
                searchDestinationHistoryAdapter.setSuggestions(suggestions)
                mViewBind.q.o.visibility = View.GONE
            }
        } else {
            mViewBind.o.visibility = View.GONE
        }
    }

    private fun requestSuggestion(keyword: String) {
        // The request is sent without waiting, and results arrive through the listener registered
        // in initView.
        suggestSearch?.requestSuggestion(
            SuggestionSearchOption().city(MapHelper.instance.cityName.toString())
                .keyword(keyword)
        )
    }

    override fun createObserver() {
        mViewModel.run {

        }
    }

    /**
     * The touch listeners below return false and never call performClick, which this annotation
     * silences.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        initOnClick()

        initRecyclerViews()

        // History is shown first because the input starts out empty.
        showSuggestions(true)
        suggestSearch = SuggestionSearch.newInstance()
        // Runs for each finished request. It rebuilds the list from scratch, so results from an
        // earlier keyword are replaced, not appended.
        val baiduSearchListener =
            OnGetSuggestionResultListener { result ->
                val infos: MutableList<SearchDestinationCityBean> = ArrayList()

                val keyword = mViewBind.r.text.toString()
                if (result != null) {
                    val allSuggestions = result.allSuggestions
                    if (allSuggestions != null) {
                        // Suggestions with an empty city are dropped; for example, three results
                        // with one blank city become two beans, each tagged with the keyword.
                        val list = allSuggestions.filter { it.city.isNotEmpty() }
                        for (suggestionInfo in list) {
                            // 筛选百度地图的结果
                            infos.add(
                                SearchDestinationCityBean(
                                    keyword, suggestionInfo
                                )
                            )
                        }
                    }
                }
                // 数据非空，展示recyclerview，同时隐藏搜索历史数据
                showSuggestions(infos.isEmpty())
                // Called even for an empty list, so stale rows from the previous keyword are
                // cleared.
                searchDestinationListAdapter?.replaceItems(infos)
                val inputStr = mViewBind.r.text.toString()
                // Compares the text read at the start of this callback with the text now in r; if
                // they differ, the newer input is searched again.
                if (keyword == inputStr) {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                } else {
                    LogUtils.d(TAG, StringDecoder.decode("", ""))
                    // 输入内容已变化时，按当前输入重新搜索
                    requestSuggestion(inputStr)
                }
            }

        suggestSearch?.setOnGetSuggestionResultListener(baiduSearchListener)

        initSearch()

        // Needed because the text watcher ignores input while r is unfocused.
        mViewBind.r.requestFocus()
        try {
            // On the first touch (ACTION_DOWN) of p, the focus is taken off r and the keyboard
            // hidden. Returning false lets the event go on to its normal click and scroll
            // handling.
            mViewBind.p.setOnTouchListener(
                View.OnTouchListener { v: View?, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_DOWN && mViewBind.r.isFocused) {
                        mViewBind.r.clearFocus()
                        hideKeyboard()
                    }
                    false
                }
            )
            // Same handling for the result list, so touching it to scroll closes the keyboard.
            mViewBind.u.setOnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN && mViewBind.r.isFocused) {
                    mViewBind.r.clearFocus()
                    hideKeyboard()
                }
                false
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 列表惯性滑动时收起键盘
        try {
            mViewBind.u.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Dragging only logs; the keyboard is hidden once the list starts
                                // settling.
                                LogUtils.d(
                                    TAG,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                            }
                            RecyclerView.SCROLL_STATE_SETTLING -> {
                                LogUtils.d(
                                    TAG,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                                hideKeyboard()
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                LogUtils.d(
                                    TAG,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                            }
                        }
                    }

                    // Called with the scroll offset; it only logs the direction, and dy of 0 logs
                    // nothing.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        when {
                            dy > 0 -> {
                                // scroll down
                                LogUtils.d(
                                    TAG,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                            }
                            dy < 0 -> {
                                // scroll up
                                LogUtils.d(
                                    TAG,
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", "")
                                )
                            }
                        }
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Records one tracking event each time the screen is set up.
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }

    /**
     * Must run after suggestSearch exists, or requests made from the watcher are dropped.
     */
    fun initSearch() {
        try {
            mViewBind.r.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                    val trim = s.toString().trim()
                }

                // Input is trimmed first, so "  " counts as empty: the history is shown and the
                // result list cleared, with no request sent.
                override fun afterTextChanged(s: Editable?) {
                    try {
                        val input: String = s.toString().trim()
                        if (input.isNotEmpty()) {
                            // Skips requests for text set in code while r has no focus, such as
                            // the item-click setText above.
                            if (!mViewBind.r.isFocused) {
                                LogUtils.d(TAG, StringDecoder.decode("", ""))
                                return
                            }
                            requestSuggestion(input)
                        } else {
                            showSuggestions(true)
                            // 为空停止recycler显示
                            searchDestinationListAdapter?.replaceItems(ArrayList())

                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the SDK search object; later calls reach it only through the same nullable
     * reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        suggestSearch?.destroy()
    }

    /**
     * Back is consumed and routed through s's click handler, so it finishes the screen and sends
     * the same tracking event as the button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mViewBind?.s?.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-Activity context; isSetAddress
         * defaults to false.
         */
        fun start(context: Context, isSetAddress: Boolean = false) {
            val intent = Intent(context, BusLineSearchDestinationActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), isSetAddress)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A nested class, not an inner one, so it takes the activity explicitly to read its private
     * isSetAddress.
     */
    class HistoryClickListener(
        private val recyclerView: RecyclerView,
        private val activity: BusLineSearchDestinationActivity
    ) : BusLineSuggestDestinationHistoryAdapter.OnSuggestionClickListener {
        /**
         * Unlike the suggestion-list click, this neither records a recent line nor changes r's
         * text; info may be null and is passed through as it is.
         */
        override fun onSuggestionClick(
            position: Int,
            info: SuggestionResult.SuggestionInfo?,
            holder: BusLineSuggestDestinationHistoryAdapter.SuggestSearchDestinationDetailHolder
        ) {
            BusLineDestinationDetailActivity.start(
                recyclerView.context, info, activity.isSetAddress
            )
        }
    }
}
