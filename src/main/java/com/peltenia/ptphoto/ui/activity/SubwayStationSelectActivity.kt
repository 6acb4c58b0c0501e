/*
 * Lists subway stations supplied by the caller and returns the tapped station's name, together
 * with the search type, as an activity result. start puts the list and type into the intent and
 * launches it through the caller's ActivityResultLauncher. The lazy stations and type properties
 * read them back on first use in initView. Closing through o, q or the back key finishes without
 * setting a result, so the launcher receives RESULT_CANCELED.
 */
package com.peltenia.ptphoto.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.data.model.bean.SubwayStationBean
import com.peltenia.ptphoto.databinding.ActivitySubwayStationSelectBinding
import com.peltenia.ptphoto.ui.adapter.BusLineSubwayStationSelectAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class SubwayStationSelectActivity : BaseActivity1<BaseViewModel, ActivitySubwayStationSelectBinding>() {

    val TAG: String = SubwayStationSelectActivity::class.java.simpleName

    // 地铁站列表数据
    val stations: ArrayList<SubwayStationBean> by lazy {
        // A missing extra gives an empty list, so the adapter shows no rows instead of failing on
        // null.
        intent.getParcelableArrayListExtra(StringDecoder.decode("", "")) ?: ArrayList()
    }

    // 搜索类型
    val type: Int by lazy {
        // Defaults to 0 when the extra is absent.
        intent.getIntExtra(StringDecoder.decode("", ""), 0)
    }

    private val mSelectAdapter by lazy {
        BusLineSubwayStationSelectAdapter(applicationContext)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        
        // 0 selects the first title string; any other value selects the second.
        mViewBind.r.text = if (type == 0) StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // 初始化RecyclerView
        mViewBind.p.layoutManager = LinearLayoutManager(this@SubwayStationSelectActivity)
        mViewBind.p.adapter = mSelectAdapter

        // 设置地铁站列表
        mSelectAdapter.setStations(stations)
        mSelectAdapter.setListener(object : BusLineSubwayStationSelectAdapter.OnSubwayStationClickListener {
            override fun onStationClick(position: Int, bean: SubwayStationBean, holder: BusLineSubwayStationSelectAdapter.MyHolder) {
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), bean.name)
                intent.putExtra(StringDecoder.decode("", ""), type)
                // The result is set before finish, so it is the one delivered to the caller's
                // launcher callback.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        setupListeners()
    }

    private fun setupListeners() {
        // Both o and q simply finish, and setOnclickNoRepeat guards against repeated taps.
        setOnclickNoRepeat(mViewBind.o, mViewBind.q) {
            when (it) {
                mViewBind.o -> {
                    finish()
                }
                mViewBind.q -> {
                    finish()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back clicks o, which finishes the screen. The key is still passed to super, so
                // the default back handling also runs.
                mViewBind?.o?.performClick()
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun createObserver() {
    }

    companion object {
        @JvmField
        val EXTRA_SELECT_STATIONS: String = StringDecoder.decode("", "")

        @JvmField
        val EXTRA_SEARCH_TYPE: String = StringDecoder.decode("", "")

        /**
         * The launcher must already be registered by the calling activity; the picked station
         * arrives in that launcher's callback.
         */
        fun start(activity: Activity, list: ArrayList<SubwayStationBean>, searchType: Int, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, SubwayStationSelectActivity::class.java).apply {
                putParcelableArrayListExtra(StringDecoder.decode("", ""), list)
                putExtra(StringDecoder.decode("", ""), searchType)
            }
            launcher.launch(intent)
        }
    }
}
