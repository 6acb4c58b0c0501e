/*
 * Lets the user pick a bus-line destination from place suggestions for a keyword and returns the
 * choice to the screen that launched it. start puts the keyword and an integer type into the
 * intent, and the activity is launched through an ActivityResultLauncher. initView reads them,
 * fills the search box and asks the view model for suggestions. createObserver turns each
 * suggestion result into list rows, and a tapped row is saved as a recent record and returned as a
 * PoiInfo with RESULT_OK. Type 0 picks one set of label and analytics texts, and every other value
 * picks the other set.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SearchDestinationCityBean
import com.peltenia.ptphoto.databinding.ActivityBusLineDestinationSelectBinding
import com.peltenia.ptphoto.ui.adapter.BusLineSuggestDestinationSelectAdapter
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchPoiViewModel
import com.peltenia.ptphoto.viewmodel.state.BusLineSearchRecordViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 公交线路 选择终点 Activity
 */
class BusLineDestinationSelectActivity : BaseActivity1<BusLineSearchPoiViewModel, ActivityBusLineDestinationSelectBinding>() {

    /**
     * The extra keys are used both for the launch intent and for the result intent built when a
     * row is tapped.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SEARCH_KEY = StringDecoder.decode("", "")
        @JvmField
        val EXTRA_SEARCH_TYPE = StringDecoder.decode("", "")
        /**
         * Start this activity
         * @param context Activity
         * @param launcher ActivityResultLauncher<Intent>
         * @param keyword String 搜索关键词
         * @param type Int
         */
        fun start(
            context: Activity,
            launcher: ActivityResultLauncher<Intent>,
            keyword: String,
            type: Int
        ) {
            val intent = Intent(context, BusLineDestinationSelectActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_KEY, keyword)
            intent.putExtra(EXTRA_SEARCH_TYPE, type)
            // Launching through the registered launcher lets the caller receive the PoiInfo result
            // in its own callback.
            launcher.launch(intent)
        }
    }

    /**
     * Keeps the recent-record store apart from the suggestion view model that the base class
     * supplies as mViewModel.
     */
    private val recordViewModel by viewModels<BusLineSearchRecordViewModel>()

    /**
     * Read lazily because the intent is only available once the activity exists. Both values then
     * stay fixed for the life of the screen.
     */
    val keyword by lazy { intent.getStringExtra(EXTRA_SEARCH_KEY).toString() }
    /**
     * Defaults to 0 when the extra is missing, so a missing type is treated like type 0.
     */
    val type by lazy { intent.getIntExtra(EXTRA_SEARCH_TYPE, 0) }

    private val suggestListAdapter by lazy { BusLineSuggestDestinationSelectAdapter(applicationContext) }

    override fun createObserver() {
        // Runs on every new suggestion result and replaces the whole list rather than appending to
        // it.
        mViewModel.suggestionResult.observe(this) { result ->
            val items = mutableListOf<SearchDestinationCityBean>()
            // Suggestions with an empty city are dropped. A null result or null list leaves items
            // empty, which clears the list and shows the no-result view.
            result?.allSuggestions?.filter {
                it.city.isNotEmpty()
            }?.forEach {
                // Each row keeps the keyword the screen was launched with, not whatever is typed
                // in the box later.
                items.add(SearchDestinationCityBean(keyword, it))
            }
            suggestListAdapter.replaceItems(items)
            // This must come after replaceItems because the empty check reads the adapter's items
            // that were just set.
            updateResultVisibility(visible = true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)

        mViewBind.etSearchInput.setText(keyword)
        // Type 0 gets one label text and every other type value gets the other.
        mViewBind.tvLineStart.text = if (type == 0) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }

        // 搜索结果列表的展示
        mViewBind.rvSuggestInfo.layoutManager = LinearLayoutManager(this)
        mViewBind.rvSuggestInfo.adapter = suggestListAdapter
        suggestListAdapter.setOnItemSelectListener(object : BusLineSuggestDestinationSelectAdapter.OnItemSelectListener {
            override fun onItemSelect(
                position: Int,
                searchSugInfo: SuggestionResult.SuggestionInfo?,
                myHolder: BusLineSuggestDestinationSelectAdapter.MyHolder
            ) {
                val data = Intent().also {
                    // A recent record is saved only for a real suggestion. A null suggestion still
                    // returns a PoiInfo whose name and location are null.
                    if (searchSugInfo != null) {
                        recordViewModel.addRecentLine(searchSugInfo)
                    }
                    val poiInfo = PoiInfo()
                    poiInfo.name = searchSugInfo?.key
                    poiInfo.location = searchSugInfo?.pt
                    // The PoiInfo goes back under the same key the keyword came in on, and the
                    // type is echoed back with it.
                    it.putExtra(EXTRA_SEARCH_KEY, poiInfo)
                    it.putExtra(EXTRA_SEARCH_TYPE, type)
                }
                // The result is set before finish so that it is delivered to the launcher's
                // callback.
                setResult(Activity.RESULT_OK, data)
                finish()
                // finish only schedules the close, so this selection event is still logged after
                // it.
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""), arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to if (type == 0) {
                            StringDecoder.decode("", "")
                        } else {
                            StringDecoder.decode("", "")
                        }
                    )
                )
            }
        })

        // Click handlers are attached before the first suggestion request goes out.
        initListener()
        searchPoi(keyword)

        // Logs the screen-open event, with the same type-dependent value as the other events.
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""), arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                StringDecoder.decode("", "") to if (type == 0) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }
            )
        )
    }

    private fun initListener() {
        mViewBind.apply {
            // One handler serves both views, and the when block matches the clicked view by
            // identity.
            setOnclickNoRepeat(cvCancel, cvCfImageButton) { view ->
                when (view) {
                    // Cancel closes without setting a result.
                    cvCancel -> {
                        finish()
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to if (type == 0) {
                                    StringDecoder.decode("", "")
                                } else {
                                    StringDecoder.decode("", "")
                                }
                            )
                        )
                    }
                    // This button takes the same path as cancel and logs its own event texts.
                    cvCfImageButton -> {
                        finish()
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""), arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to if (type == 0) {
                                    StringDecoder.decode("", "")
                                } else {
                                    StringDecoder.decode("", "")
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the true branch is used in this class. The list stays visible, and the no-result view
     * appears on top only when it is empty.
     */
    private fun updateResultVisibility(visible: Boolean) {
        if (visible) {
            mViewBind.rvSuggestInfo.visibility = View.VISIBLE
            mViewBind.llNoResult.visibility = if (suggestListAdapter.items.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // Hide the empty-result view
            mViewBind.llNoResult.visibility = View.GONE
        }
    }

    /**
     * Request POI suggestions for the keyword
     * @param keyword String
     */
    private fun searchPoi(keyword: String) {
        // The reply comes back asynchronously through suggestionResult, which is observed in
        // createObserver.
        mViewModel.requestSuggestion(keyword)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handle back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through the cancel button so it follows the same finish and analytics
            // path. The key event is then still passed to the superclass.
            mViewBind?.cvCancel?.performClick()
        }
        return super.onKeyDown(keyCode, event)
    }
}
