/*
 * Hosts the main navigation and a ViewPager2 of tabs, and can be opened or switched to a tab by
 * two int extras. start builds the intent. handleTabIntent reads the extras both in initView and
 * in onNewIntent, and selectTab maps the tab type to a pager index through a TabConfig stored in
 * MmkvStore2. Back presses navigate up inside the nav host unless the current destination is
 * MainFragment; in that case they are passed to the app view model's backPressedEvent. The
 * companion fields are state shared with a result page: onResume shows a cached ad only when the
 * user arrives within 2 seconds of the recorded back click. When the attribute source is positive,
 * the risk SDK is set up and a black-box token is fetched after 3 seconds, then stored if it is
 * shorter than 512 characters.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import cn.tongdun.mobrisk.TDRisk
import com.blankj.utilcode.util.LogUtils
import com.xzy.tqgjz.R
import com.yoyo.common.interfaces.WakeSplashActivity
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.databinding.ActivityMainBinding
import com.peltenia.ptphoto.tongdun.RiskSdkInitializer
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.network.manager.NetState
import kotlin.math.abs

@Suppress("DEPRECATION")
class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>(), WakeSplashActivity {

    /**
     * These fields live for the whole process and are read in onResume. resultPageBackAdConfig is
     * cleared once its ad is shown, so each cached config is shown at most once.
     */
    companion object {
        // 记录最后一次结果页点击返回的时间（默认0表示未点击）
        var lastResultPageClickBackTime: Long = 0
        // 缓存从功能结果页传递过来的广告配置
        var resultPageBackAdConfig: AdConfigBean? = null

        /**
         * 跳转到首页，指定选中的 Tab
         */
        fun start(context: Context, mainType: Int, resultType: Int) {
            // Any failure to start the activity is swallowed, so callers get no error.
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
            try {
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // These keys must match the ones read in handleTabIntent, or the tab selection is
                // lost.
                intent.putExtra(StringDecoder.decode("", ""), mainType)
                intent.putExtra(StringDecoder.decode("", ""), resultType)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    var exitTime: Long = 0

    private val mHomeRequest: RequestHomeViewModel = RequestHomeViewModel()

    /**
     * 根据 mainType 查找对应的 viewpager position
     */
    private fun findTabPosition(tabConfig: TabConfig, mainType: Int): Int {
        // A linear scan where the first match wins. For example, with tab types [3, 1, 5] and
        // mainType 1, it returns 1.
        for (i in 0 until tabConfig.tabConfig.size) {
            if (mainType == tabConfig.tabConfig[i].tabType) {
                return i
            }
        }
        // A type that is not configured falls back to the first tab.
        return 0 // 默认返回第一个
    }
    /**
     * 请求黑盒数据
     */
    private fun requestBlackBox(aLong: Long) {
        // The token reaches saveBlackBoxToken through the SDK callback, not on this call's return.
        TDRisk.getBlackBox { blackBox ->
            saveBlackBoxToken(blackBox)
        }
    }

    /**
     * 保存黑盒token到本地
     */
    private fun saveBlackBoxToken(blackBox: String) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + blackBox)
        // Empty or null tokens are ignored. A token of 600 characters is not stored; only an event
        // is logged for it.
        if (!TextUtils.isEmpty(blackBox)) {
            if (blackBox.length < 512) {
                MmkvStore2.putString(StringDecoder.decode("", ""), blackBox)
            } else {
                AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            }
        }
    }

    /**
     * 处理启动意图，选中指定的 Tab
     */
    private fun handleTabIntent(intent: Intent?) {
        // getIntExtra returns the default 0 when the extra is absent.
        val mainType = intent?.getIntExtra(StringDecoder.decode("", ""), 0)

        // Only positive types select a tab. Zero, meaning the extra is absent, and negative values
        // leave the pager where it was.
        if (mainType != 0 && mainType!! > 0) {
            // mainType 为 1 时获取 resultType 参数
            val resultType = if (mainType == 1) {
                intent?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0
            } else {
                0
            }
            selectTab(mainType, resultType)
        }
    }

    /**
     * 根据 mainType 选中对应的 Tab
     * @param mainType 选项卡类型
     * @param resultType 结果类型
     */
    private fun selectTab(mainType: Int, resultType: Int) {
        // Without a stored TabConfig the page is left unchanged, even for types that would fall
        // back to 0.
        val tabConfig = MmkvStore2.getObject(StringDecoder.decode("", ""), TabConfig::class.java)
        if (tabConfig==null) return
        // The lookup is nullable, so if the view is missing the selection silently does nothing.
        val viewPager = findViewById<ViewPager2>(com.peltenia.ptphoto.R.id.mainViewpager)

        // Types 1 to 8 are each looked up in the config. Any other type, for example 9, jumps to
        // page 0.
        when (mainType) {
            1 -> {
                // false jumps straight to the page without the scroll animation.
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 1), false)
            }
            2 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 2), false)
            }
            3 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 3), false)
            }
            4 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 4), false)
            }
            5 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 5), false)
            }
            6 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 6), false)
            }
            7 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 7), false)
            }
            8 -> {
                viewPager?.setCurrentItem(findTabPosition(tabConfig, 8), false)
            }

            else -> {
                // 默认切换到第一个
                viewPager?.setCurrentItem(0, false)
            }
        }
    }



    /**
     * 展示功能结果页返回时的广告
     */
    private fun showResultAd(adConfig: AdConfigBean?) {
        // Skipped while the activity is finishing, so the ad is not shown over a closing screen.
        if (isFinishing || adConfig == null) return
        AdLoader.showAd(this, adConfig, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tied to this activity's lifecycle and enabled from the start, so it handles every back
        // press while the activity is active.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val mainHostF: NavController =
                        Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                    if (mainHostF.currentDestination != null) {
                        val currFragmentId = mainHostF.currentDestination!!.id
                        // On any destination other than MainFragment, back pops the nav stack, and
                        // the early return keeps the event from being posted.
                        if (currFragmentId != R.id.MainFragment) {
                            mainHostF.navigateUp() // 返回上一级
                            return
                        }
                    }
                    // Reached on MainFragment or when there is no destination. What happens then
                    // is left to the observers of backPressedEvent.
                    getAppViewModel().backPressedEvent.value = true
                }
            },
        )

        // Registers this activity with AdLoader before onResume can call AdLoader.showAd.
        AdLoader.setActivity(this)

        // 处理启动意图，如果有指定选项卡则切换
        handleTabIntent(intent)

        // 注册黑盒请求
        if (ConfigManager.getInstance().getAttributeSource() > 0) {
            // The SDK is initialized before the delayed fetch, which runs 3000 ms later through
            // RxTimers.
            RiskSdkInitializer.init(this)
            // 3秒后再获取数据
            RxTimers.delay(3000).subscribe { requestBlackBox(it) }
        }
    }

    override fun createObserver() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNetworkStateChanged(netState: NetState) {
        super.onNetworkStateChanged(netState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Applies the tab selection again when a new intent reaches this existing instance.
        handleTabIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + resultPageBackAdConfig + StringDecoder.decode("", "") + lastResultPageClickBackTime)
        // 功能结果页点击返回后 2 秒内回到首页，展示缓存的广告
        resultPageBackAdConfig?.let { adConfig ->
            val diff = abs(System.currentTimeMillis() - lastResultPageClickBackTime)
            // For example, back clicked at 10000 and resumed at 11500 gives a diff of 1500, so the
            // ad is shown. Resuming at 12500 gives 2500, so it is skipped and the config stays
            // cached.
            if (diff < 2000) {
                showResultAd(adConfig)
                // Cleared so a later resume does not show the same ad again.
                resultPageBackAdConfig = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. A failure is only logged and does not stop the activity.
        try {
            SoundManager.init()
        } catch (e: Exception) {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
    }

    override fun onStop() {
        super.onStop()
    }


}
