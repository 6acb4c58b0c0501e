/*
 * Shows a city search screen: text typed into p is filtered through SelectCityHelper, the matches
 * go to a SearchCityAdapter attached to r, and tapping a match saves that city and closes the
 * screen. initView sets up the status bar and the close click on q, calls initSearch to build the
 * adapter and text watcher, then focuses p and adds touch and scroll listeners. Several paths
 * share hideKeyboard: a result tap, a fling of r, and an ACTION_DOWN on o or r while p has focus.
 * Setup steps and the text watcher catch exceptions and only print the stack trace.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.LocalCityBean
import com.peltenia.ptphoto.databinding.ActivitySearchCityBinding
import com.peltenia.ptphoto.helper.SelectCityHelper
import com.peltenia.ptphoto.ui.adapter.SearchCityAdapter
import com.peltenia.ptphoto.ui.holder.SelectCityHolder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 搜索城市页面
 */
class SearchCityActivity : BaseActivity1<BaseViewModel, ActivitySearchCityBinding>() {
    
    /**
     * Stays null until initSearch creates it. Every use goes through ?., so if construction
     * throws, later setCities calls are silently skipped.
     */
    private var adapter: SearchCityAdapter? = null
    
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("", "")
        
        /**
         * Starts the screen with no extras and no result callback, so nothing is handed back to
         * the caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchCityActivity::class.java)
            context.startActivity(intent)
        }
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        
        // Light-mode status bar icons are set first, then the bar is made transparent so content
        // shows under it.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        
        // 设置关闭按钮监听
        setOnclickNoRepeat(mViewBind.q) {
            // Only q is registered with setOnclickNoRepeat, so this check always matches.
            if (it == mViewBind.q) {
                finish()
            }
        }
        
        // 初始化搜索功能
        initSearch()
        
        // 自动聚焦搜索框
        mViewBind.p.requestFocus()
        
        // 添加触摸监听
        try {
            // Both touch handlers return false, so the touch still reaches the view's own
            // handling, such as scrolling and clicks.
            mViewBind.o.setOnTouchListener { v, event ->
                onSearchTouch(this, v, event)
            }
            
            // 为RecyclerView添加触摸监听
            mViewBind.r.setOnTouchListener { v, event ->
                onResultsTouch(this, v, event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // 监听RecyclerView滚动事件
        try {
            // Only the SETTLING state hides the keyboard. IDLE and DRAGGING only log, so dragging
            // a finger over r leaves the keyboard up.
            mViewBind.r.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 滚动停止
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 手指拖动滚动
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                        // SETTLING is the fling that keeps moving after the finger lifts, which is
                        // where the keyboard is dismissed.
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            // 惯性滚动
                            LogUtils.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                            // 惯性滚动时收起键盘
                            hideKeyboard()
                        }
                    }
                }
                
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A positive dy means the list moved toward later items, and a negative dy
                    // means it moved back. When dy is 0, nothing is logged.
                    if (dy > 0) {
                        // 向下滚动
                        LogUtils.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    } else if (dy < 0) {
                        // 向上滚动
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
    
    /**
     * Each call builds a new adapter and adds another text watcher to p. Calling it twice would
     * leave two watchers both feeding the latest adapter.
     */
    fun initSearch() {
        try {
            // 初始化适配器
            adapter = SearchCityAdapter(this)
            adapter?.setListener(object : SearchCityAdapter.OnCityClickListener {
                override fun onCityClick(position: Int, bean: LocalCityBean, holder: SelectCityHolder) {
                    
                    // 收起键盘
                    hideKeyboard()
                    
                    // finish runs inside the callback given to saveSelectedCity, so the screen
                    // closes only when the helper invokes it.
                    SelectCityHelper.instance.saveSelectedCity(2, bean.cityName) {
                        finish()
                    }
                }
            })
            mViewBind.r.adapter = adapter
            
            // 初始化搜索功能
            mViewBind.p.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val keyword = s.toString().trim()
                }
                
                // Filtering runs here, once the edit has been applied to the text.
                override fun afterTextChanged(s: android.text.Editable?) {
                    try {
                        // Trimming means "  " becomes empty and clears the list, while " Pa "
                        // searches for "Pa".
                        val keyword = s.toString().trim()
                        if (keyword.isNotEmpty()) {
                            val results = SelectCityHelper.instance.filterCities(this@SearchCityActivity, keyword)
                            // Null and empty results both replace the list with a fresh empty
                            // ArrayList, so matches from an earlier keyword never stay on screen.
                            if (!results.isNullOrEmpty()) {
                                adapter?.setCities(results)
                            } else {
                                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                adapter?.setCities(arrayListOf())
                            }
                        } else {
                            adapter?.setCities(arrayListOf())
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
     * 收起键盘
     */
    private fun hideKeyboard() {
        try {
            // If the cast to InputMethodManager fails, the catch absorbs it and the keyboard stays
            // open.
            val imm = getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            // Uses p's window token with flags 0, so it depends on p being attached to a window.
            imm.hideSoftInputFromWindow(mViewBind.p.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    /**
     * 按下时若搜索框有焦点则收起键盘
     */
    private fun onSearchTouch(activity: SearchCityActivity, v: View?, event: MotionEvent): Boolean {
        // Only ACTION_DOWN acts; the later move and up events of the same touch pass through
        // untouched. Focus is cleared before the keyboard is hidden, so p no longer holds focus
        // afterwards.
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 如果搜索框获得焦点，清除焦点并收起键盘
            if (activity.mViewBind.p.isFocused) {
                activity.mViewBind.p.clearFocus()
                activity.hideKeyboard()
            }
        }
        // Returning false leaves the event unconsumed for the view's normal handling.
        return false
    }
    
    /**
     * 搜索结果区域触摸监听
     */
    private fun onResultsTouch(activity: SearchCityActivity, v: View?, event: MotionEvent): Boolean {
        // 点击搜索结果区域时，如果搜索框还有焦点，收起键盘
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Same rule as onSearchTouch, applied to touches on r. The activity argument is always
            // this, passed from initView.
            if (activity.mViewBind.p.isFocused) {
                // 清除焦点
                activity.mViewBind.p.clearFocus()
                activity.hideKeyboard()
            }
        }
        return false
    }
}
