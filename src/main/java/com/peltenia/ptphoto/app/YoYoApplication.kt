/*
 * Application class that drives start-up. onCreate sets up storage, shared view models, logging
 * and a background StartupTask. In the main process it also wires ad callbacks, activity tracking
 * and, for members, the full init chain: device id, ad SDK, login, config, crash reporting and
 * analytics. Foreground state is a counter of started activities held in the ObservableInt
 * variable, and each change runs handleForegroundChange, which may open SplashActivity on return
 * from background and toggles PermissionSettings. registerReceiver is overridden so that filters
 * with certain actions go through SafeReceiverContext when AppConstants.canUseFeature() is false.
 */
package com.peltenia.ptphoto.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.multidex.MultiDex
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.i.a
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bun.miitmdid.core.JLibrary
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.supplier.IdSupplier
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.confusion.AdLoaderManager
import com.elvetor.ad.confusion.AdSdkHelper
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.ActivityManager
import com.qweather.sdk.view.HeConfig
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.yoyo.ad.ads.GmReportUtils
import com.yoyo.common.interfaces.NoDisplayActivity
import com.yoyo.common.interfaces.WakeSplashActivity
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.event.AppViewModel
import com.peltenia.ptphoto.app.event.EventViewModel
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel
import com.peltenia.ptphoto.app.ext.FileLineReader
import com.peltenia.ptphoto.app.util.AppUtil
import com.peltenia.ptphoto.app.util.MmkvInitializer
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.weight.loadCallBack.EmptyCallback
import com.peltenia.ptphoto.app.weight.loadCallBack.ErrorCallback
import com.peltenia.ptphoto.app.weight.loadCallBack.LoadingCallback
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager
import com.peltenia.ptphoto.commonfunction.attribution.AdReportSender
import com.peltenia.ptphoto.commonfunction.attribution.AttributionReporter
import com.peltenia.ptphoto.commonfunction.attribution.AttributionSourceFetcher
import com.peltenia.ptphoto.data.model.bean.RiskPunishRecordBean
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.b.MemberManager
import com.peltenia.ptphoto.ui.activity.SplashActivity
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.BrandReceiverManager
import com.peltenia.ptphoto.utils.ConfigFlags
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.utils.CountEvents
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.SafeReceiverContext
import com.peltenia.ptphoto.utils.UserTraceUtils
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel

import thirdparty.kit.base.core.init.KitInitializer
import thirdparty.startup.task.StartupTask

import kotlin.concurrent.thread
import kotlin.math.abs

import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import me.hgj.jetpackmvvm.ext.util.logd

import org.json.JSONObject

/**
 * The single instance is published through the companion's instance in onCreate, and code that
 * reads it earlier throws because the property is lateinit.
 */
class YoYoApplication : BaseApp() {
    /**
     * Filled by saveOaidAndInit once an OAID arrives from either the MDID SDK callback or the
     * AppLog observer; it stays empty until one of them delivers a non-empty id.
     */
    var mOaid: String = ""
    val TAG: String = StringDecoder.decode("", "")
    /**
     * Counter of started, tracked activities. It is null until setupActivityObservers runs, which
     * happens only in the main process, so isBackground reports false in other processes.
     */
    var variable: ObservableInt? = null
    /**
     * Counter value seen by the previous handleForegroundChange call, compared with the new one to
     * spot the transition from 0 to a positive count.
     */
    var mLastVariableNum: Int = 0

    /**
     * 应用启动时间
     */
    var mAppStartTime: Long = 0
    /**
     * Set from RtaBean.rtaStatus in fetchRtaStatus; it stays 0 when that request fails or is
     * skipped.
     */
    var mRtaType: Int = 0
    /**
     * Only HomePress.home_click makes the home-press handlers send an event; with any other value
     * they send nothing.
     */
    var homePress: HomePress = HomePress.splash
    /**
     * Guard that lets reportAttributionOnce request the attribution source at most once per
     * process, whichever path triggers it first.
     */
    var isGetUserAttributeSource: Boolean = false
    /**
     * Channel string cached lazily by getChannelType, so the channel is read only until a
     * non-empty value is found.
     */
    var channelInfo: String? = null
    private var traceHelper: BrandReceiverManager? = null
    var mLastActivityName: String? = null
    /**
     * Time SplashActivity was last opened by handleForegroundChange, used for its one-second
     * debounce.
     */
    var mLastShowSplashTime: Long = 0
    var modeSp: Array<String> = arrayOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )

    override fun onCreate() {
        super.onCreate()
        mAppStartTime = System.currentTimeMillis()
        // MMKV must be ready before anything else, because later steps in this method, such as
        // updatePermissionSettings, read MmkvStore2.
        MmkvInitializer.initMmkv(this)
        instance = this
        eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
        val adReportViewModel = AdReportViewModel()
        // observeForever keeps this observer for the life of the process; every
        // reportBehaviorEvent is forwarded to the one AdReportViewModel created here.
        eventViewModelInstance.reportBehaviorEvent.observeForever { adReportViewModel.reportBehavior(it.type, it.values, it.valuesTwo, it.valuesThree) }
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        MultiDex.install(this)
        // Registers the loading, error and empty page states with LoadSir, with the success state
        // as default, before any activity can ask for them.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        // Forced to false, so the switches below turn off LogUtils logging, borders and file
        // output. Console output then depends only on ConfigFlags.isFlagOne().
        jetpackMvvmLog = false
        if (MemberManager.checkMembership()) {
            MapHelper.instance.initSdk()
        }
        val logConfig = LogUtils.getConfig()
        logConfig.setGlobalTag(StringDecoder.decode("", ""))
        logConfig.setLogSwitch(jetpackMvvmLog)
        logConfig.setBorderSwitch(jetpackMvvmLog)
        logConfig.setLog2FileSwitch(jetpackMvvmLog)
        logConfig.setConsoleSwitch(jetpackMvvmLog || ConfigFlags.isFlagOne())
        // StartupTask runs on a new background thread and can overlap the rest of onCreate;
        // nothing here waits for it to finish.
        thread {
            StartupTask.run(this)
        }
        // Most wiring below runs only in the main process. The receiver helper and the
        // InitModeUtil set-up after this block run in every process.
        val isMainProcess = isMainProcess(this)
        if (isMainProcess) {
            val level = ConfigFlags.getLevel()
            // A positive level is passed to ConfigManager.updateAttributeSource; zero or a
            // negative level skips the call.
            if (level > 0) {
                ConfigManager.updateAttributeSource(level)
            }
            // The AttributionReporter record flag and the ad show listener are set only when the
            // two decoded values are equal.
            if (StringDecoder.decode("", "") == StringDecoder.decode("", "")) {
                AttributionReporter.addRecord = true
                registerAdCallback(isMainProcess)
            }
            setupActivityObservers()
            AnalyticsTracker.preInitUmeng(this)
            restoreAntiFraudList()
            // Members get permissions switched on and the full init chain right away. Non-members
            // only get the restrictive PermissionSettings here.
            if (MemberManager.isMember()) {
                updatePermissionSettings(true)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                init(true, isMainProcess)
            } else {
                updatePermissionSettings(false)
            }
        }
        // BrandReceiverManager reports two kinds of event. The primary one only sends a home-click
        // event, while the secondary one additionally records the launch-count bucket.
        traceHelper = BrandReceiverManager(this)
        traceHelper?.setListener(object : BrandReceiverManager.StateListener {
            override fun onPrimaryEvent() {
                trackHomeClickOnly()
            }

            override fun onSecondaryEvent() {
                trackHomePressed()
            }
        })
        traceHelper?.registerReceiver()
        // In the main process this runs after updatePermissionSettings, so this false replaces
        // whatever that call set until the next foreground change calls it again.
        InitModeUtil.getInstance().setNeedInitXzy(false)
        InitModeUtil.getInstance().init(
            AppConstants.getVersionCode(),
            getChannelType(),
            object : InitModeUtil.InitCallback {
                // configType and reload are ignored; the throttled config reload happens only when
                // the decoded stored flag is true.
                override fun onResult(configType: Int, reload: Boolean) {
                    if (MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                        ConfigManager.getInstance().loadConfigThrottled(applicationContext, true)
                    }
                }
            })
    }

    private fun registerAdCallback(isMainProcess: Boolean) {
            AdLoaderManager.setAdListener(object : AdLoaderManager.AdListener {

                override fun adShow(location: Int, info: SdkInfo) {
                    // The counter and trigger 100103 are updated before the duplicate check, so
                    // repeated request ids still count as shows.
                    val adCount =
                        SPUtils.getInstance().getInt(StringDecoder.decode("", ""), 0)
                    SPUtils.getInstance().put(StringDecoder.decode("", ""), adCount + 1)
                    AttributionReporter.onTrigger(applicationContext, 100103)
                    // When AnalyticsTracker.isDuplicateEvent flags the request id, the per-type
                    // triggers and AdReportSender are skipped.
                    if (AnalyticsTracker.isDuplicateEvent(info.getRequestIdStr())) {
                        LogUtils.i(TAG, StringDecoder.decode("", ""))
                        return
                    }
                    val noticeType = info.getNoticeType()
                    // adType picks the extra trigger: 1 gives 100107, 4 or 5 give 100113, and 6
                    // gives 100116. Any other type adds none but is still sent to AdReportSender
                    // below.
                    when (info.adType) {
                        1 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + noticeType)
                            AttributionReporter.onTrigger(applicationContext, 100107)
                        }

                        4, 5 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + noticeType)
                            AttributionReporter.onTrigger(applicationContext, 100113)
                        }

                        6 -> {
                            LogUtils.i(TAG, StringDecoder.decode("", "") + noticeType)
                            AttributionReporter.onTrigger(applicationContext, 100116)
                        }
                    }
                    AdReportSender.reportAdEvent(applicationContext, info, true, 2)
                }

                override fun adClick(location: Int, info: SdkInfo) {
                }

                // Failures only fire trigger 100102, and clicks do nothing.
                override fun onAdFailed(location: Int, info: SdkInfo) {
                    AttributionReporter.onTrigger(applicationContext, 100102)
                }
            })
    }

    /**
     * Initialises YyAdManager, requests the ad configuration with an AdLoadCallback, then installs
     * the SDK init report callback.
     */
    fun initAd() {
        YyAdManager.init(this, AppUtil.getChannel(), AppUtil.getAdKey(), null, "", null)
        //初始化广告
        YyAdManager.getConfig(this, AdLoadCallback())
        //上报广告sdk初始化结果事件
        val time = System.currentTimeMillis()
        // The start time is taken here rather than from mAppStartTime, so the elapsed time
        // AdReportCallback reports is measured from this call.
        GmReportUtils.setReportCallback(AdReportCallback(time))
    }

    /**
     * 监听APP前后台切换
     * @param startedCount 已启动的Activity数量，0表示在后台
     */
    private fun handleForegroundChange(startedCount: Int) {
        // Three cases. A change from 0 to a positive count is a return to foreground. A count of
        // zero or less means the app went to background. Anything else is a move between
        // activities while visible.
        if (mLastVariableNum == 0 && startedCount > 0) {
            updatePermissionSettings(true)
            val currentActivity: Activity? = ActivityManager.getInstance().currentActivity
            if (currentActivity != null) {
                mLastActivityName = currentActivity.javaClass.simpleName
                ActivityManager.getInstance().setCurrentActivity(currentActivity)
            }
            // 记录前台切换时的 Activity 信息
            LogUtils.e(TAG, StringDecoder.decode("", "") + currentActivity + StringDecoder.decode("", "")
                    + (currentActivity == null || currentActivity.isDestroyed))
            // A splash is considered only when there is no live current activity or the current
            // one is a WakeSplashActivity.
            if (currentActivity == null || (currentActivity.isDestroyed) || currentActivity is WakeSplashActivity) {
                val now = System.currentTimeMillis()
                // All three gaps must hold: over 10 s since MemberManager's start time, over 60 s
                // since its end time, and over 1 s since the last splash. For example, a splash at
                // t=5000 ms blocks another until t is past 6000 ms.
                val timeGap = abs(now - MemberManager.getStartTime()) > 10000
                val timeFlagGap = abs(now - MemberManager.getEndTime()) > 60000
                val timeFloatGap = abs(now - mLastShowSplashTime) > 1000
                if (timeGap && timeFlagGap && timeFloatGap) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + currentActivity + StringDecoder.decode("", "")
                            + (currentActivity == null || currentActivity.isDestroyed))
                    // SplashActivity opens only when location 3 has ad config, and the timestamp
                    // is stored first so that a second transition right after is debounced.
                    if (ConfigManager.getInstance().getAdConfigForLocation(3) != null) {
                        mLastShowSplashTime = System.currentTimeMillis()
                        SplashActivity.start(applicationContext, 3)
                    }
                } else {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                }
                LogUtils.i(TAG, StringDecoder.decode("", ""))
            }
            // The ad countdown restarts on every return to foreground while this decoded stored
            // flag is true.
            val isFirstInit = MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)
            if (isFirstInit) {
                AdLoader.startAdCountdown()
            }
        } else if (startedCount <= 0) {
            // Going to background turns permissions off through updatePermissionSettings(false)
            // and releases sound resources.
            LogUtils.i(TAG, StringDecoder.decode("", "") + mLastActivityName)
            updatePermissionSettings(false)
            //释放音乐播放内存
            SoundManager.release()
        } else {
            // While the app stays visible, the focused activity becomes ActivityManager's current
            // one and its name is remembered for later logs.
            val focusActivity = ActivityManager.getInstance().focusActivity
            if (focusActivity != null) {
                mLastActivityName = focusActivity.javaClass.simpleName
                ActivityManager.getInstance().setCurrentActivity(focusActivity)
            }
        }
        // Stored last, so the next call compares against this count.
        mLastVariableNum = startedCount
    }

    /**
     * Restores punishment records saved as JSON in MmkvStore2 and re-applies them without the
     * second flag. Empty storage returns early, and any parse or cast failure is swallowed so
     * start-up continues.
     */
    private fun restoreAntiFraudList() {
        try {
            val stored = MmkvStore2.getString(StringDecoder.decode("", ""))
            LogUtils.i(TAG, StringDecoder.decode("", "") + stored)
            if (TextUtils.isEmpty(stored)) return
            val type = object : TypeToken<List<RiskPunishRecordBean>>() {}.type
            val list = GsonUtils.fromJson<Any>(stored, type) as List<RiskPunishRecordBean>
            AntiFraudManager.getInstance().handlePunishRecords(list, false)
        } catch (ignore: Exception) {
        }
    }

    private fun reportAttributionOnce() {
        if (isGetUserAttributeSource) return
        // The flag is set before the request, so a second call while the first request is pending
        // also returns immediately.
        isGetUserAttributeSource = true
        AttributionSourceFetcher.requestAttributionSource(this, true)
    }

    /**
     * AppLog is configured only when the decoded value tested here is non-empty; otherwise this
     * method does nothing.
     */
    private fun initAppLog(attributionSource: Int) {
        if (!TextUtils.isEmpty(StringDecoder.decode("", ""))) {
            LogUtils.e(TAG, StringDecoder.decode("", ""))
            val config = InitConfig(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            config.setUriConfig(0)
            AppLog.setEncryptAndCompress(true)
            config.setAutoStart(true)
            AppLog.init(this, config)
            // Second OAID source besides initMdidSdk. A non-empty id goes to saveOaidAndInit, and
            // both paths end in reportAttributionOnce, which limits attribution to one request.
            AppLog.setOaidObserver { oaid ->
                if (!TextUtils.isEmpty(oaid.id)) {
                    LogUtils.e(TAG, StringDecoder.decode("", "") + oaid.id)
                    saveOaidAndInit(oaid.id!!, attributionSource)
                } else {
                    LogUtils.e(TAG, StringDecoder.decode("", ""))
                }
            }
        }
    }

    /**
     * <p>
     * 1008611；厂商不支持，不支持获取设备oaid/vaid/aaid
     * 1008612，不支持的设备厂商
     * 1008613，加载配置文件出错
     * 1008614，获取接口是异步的，结果会在回调中返回，回调执行的回
     * 1008615，反射调用出错
     * 1008616，初始化oaid sdk，获取oaid成功
     * <p>
     */
    private fun initMdidSdk(ctx: Context, attributionSource: Int) {
        // Throwable is caught, so a missing or failing MDID library only produces a log line.
        try {
            JLibrary.InitEntry(ctx)
            // Only a non-empty OAID is saved and pushed to PermissionSettings and InitModeUtil; a
            // null supplier or empty id leaves mOaid unchanged.
            val code = MdidSdkHelper.InitSdk(ctx, true) { supported: Boolean, idSupplier: IdSupplier? ->
                LogUtils.e(TAG, StringDecoder.decode("", "") + supported + StringDecoder.decode("", "") + idSupplier)
                if (idSupplier != null) {
                    // 获取OAID并判空
                    val oaid = idSupplier.oaid
                    LogUtils.e(TAG, StringDecoder.decode("", "") + oaid)
                    if (!TextUtils.isEmpty(oaid)) {
                        PermissionSettings.setOaid(oaid)
                        saveOaidAndInit(oaid, attributionSource)
                        InitModeUtil.getInstance().setMdidGet()
                        InitModeUtil.getInstance().setOaid(oaid)
                    }
                }
            }
            LogUtils.i(TAG, StringDecoder.decode("", "") + code)
            // The returned code is only logged. The branches differ solely in their message, so no
            // code changes what happens next.
            when (code) {
                1008611 ->
                    LogUtils.i(TAG, StringDecoder.decode("", ""))

                1008612 -> LogUtils.i(TAG, StringDecoder.decode("", ""))

                1008613 -> //加载配置文件出错
                    LogUtils.i(TAG, StringDecoder.decode("", ""))

                1008614 -> //获取接口是异步的，结果会在回调中返回
                    LogUtils.i(TAG, StringDecoder.decode("", ""))

                1008615 -> //反射调用出错
                    LogUtils.i(TAG, StringDecoder.decode("", ""))

                else -> LogUtils.i(TAG, StringDecoder.decode("", ""))
            }
        } catch (t: Throwable) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + t)
        }
    }


    /**
     * Reads the channel and caches it once it is non-empty. An empty channel or any failure,
     * including a non-numeric value, gives 26; e.g. "12" gives 12 and "abc" gives 26 through
     * NumberFormatException.
     */
    fun getChannelType(): Int {
        return try {
            if (TextUtils.isEmpty(channelInfo)) {
                channelInfo = ChannelReaderUtil.getChannel(this)
            }
            if (!TextUtils.isEmpty(channelInfo)) {
                channelInfo?.toInt()!!
            } else 26
        } catch (ignore: Throwable) {
            26
        }
    }

    /** 获取OAID */
    fun getOAID(): String {
        if (mOaid == null) {
            mOaid = MmkvStore2.getString(StringDecoder.decode("", ""), "").toString()
        }
        return mOaid
    }

    fun getRtaType(): Int? {
        return mRtaType
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        Configuration().setToDefaults()
        return resources
    }

    fun init(isMember: Boolean) {
        init(true, isMember)
    }

    fun init(isBackground: Boolean, isMember: Boolean) {
        // With source -1, attribution is requested right away below Android N, or on N and above
        // once an OAID reaches saveOaidAndInit.
        val attributionSource = ConfigManager.getInstance().getAttributeSource()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            initMdidSdk(this, attributionSource)
        } else if (attributionSource == -1) {
            reportAttributionOnce()
        }
        // Channel 37 gets ads only when AppConstants.canUseFeature() is true; every other channel
        // calls initAd.
        if (AppConstants.getChannelType() != 37) {
            initAd()
        } else {
            if(AppConstants.canUseFeature()) {
                initAd()
            }
        }
        UserTraceUtils.fetchData()
        // With the decoded flag set, config loading and the anti-fraud check run once. Otherwise a
        // visitor login starts and both run immediately and again on login success, so they can
        // run twice.
        if (MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            ConfigManager.getInstance().loadConfig(this) // 加载一次最新的配置
            AntiFraudManager.getInstance().check(this, null)
        } else {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            val requestLoginViewModel = RequestLoginViewModel()
            requestLoginViewModel.visitorLogin(object : RequestLoginViewModel.LoginListener {
                override fun onSuccess(vo: UserInfoVo22?) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                    ConfigManager.getInstance().loadConfig(applicationContext)
                    AntiFraudManager.getInstance().check(applicationContext, null)
                }

                override fun onFailed(code: String) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                }
            })
            ConfigManager.getInstance().loadConfig(this)
            AntiFraudManager.getInstance().check(this, null)
        }
        AnalyticsTracker.loadFirstLaunchTime()
        AnalyticsTracker.initUmeng(this)
        fetchRtaStatus()
        val ctx = getApplicationContext()
        val packageName: String = ctx.getPackageName()
        val processName: String? = FileLineReader.readTrimmedLine(android.os.Process.myPid())
        CrashReport.UserStrategy(ctx).setUploadProcess(processName == null || processName == packageName)
        CrashReport.initCrashReport(ctx, StringDecoder.decode("", ""), false)
        "".logd()
        KitInitializer.init()
        // AppLog receives the same attribution source, so its OAID observer follows the same -1
        // rule as initMdidSdk.
        initAppLog(attributionSource)
        initHeWeather()
    }

    /**
     * The weather SDK is set up only when canUseFeature() is false and flag C or Q is set, and it
     * is then switched to the development service.
     */
    private fun initHeWeather() {
        if (AppConstants.canUseFeature()) return
        if (AppConstants.isFlagC() || AppConstants.isFlagQ()) {
            HeConfig.init(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            HeConfig.switchToDevService()
        }
    }


    private fun setupActivityObservers() {
        // The null check makes repeated calls do nothing, so the counter callback and lifecycle
        // callbacks are registered at most once.
        if (variable == null) {
            variable = ObservableInt(0)
            // ObservableInt.set notifies only when the value changes, whereas notifyChange always
            // notifies. Either way this runs handleForegroundChange and then the focus-activity
            // update.
            variable!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val startedCount = variable!!.get()
                    LogUtils.i(
                        TAG, StringDecoder.decode("", "")
                                + startedCount + StringDecoder.decode("", "") + mLastVariableNum
                    )
                    handleForegroundChange(startedCount)
                    val focusActivity = ActivityManager.getInstance().focusActivity
                    if (focusActivity != null) {
                        mLastActivityName = focusActivity.javaClass.simpleName
                        ActivityManager.getInstance().setCurrentActivity(focusActivity)
                        handleFocusActivityChange(focusActivity.javaClass.name)
                    }
                }
            })
            registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                    // 排除透明Activity
                    if (shouldTrackActivity(activity)) {
                        ActivityManager.getInstance().addActivity(activity)
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                    // 排除透明Activity
                    if (shouldTrackActivity(activity)) {
                        ActivityManager.getInstance().removeActivity(activity)
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                }

                override fun onActivityResumed(activity: Activity) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                    // 排除透明Activity
                    if (shouldTrackActivity(activity)) {
                        // Resume leaves the count unchanged but forces a callback, so the focused
                        // activity and handleFocusActivityChange are refreshed on every resume.
                        variable!!.notifyChange()
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                    // 排除透明Activity
                    if (shouldTrackActivity(activity)) {
                        try {
                            val intent: Intent? = activity.intent
                            // The intent extra is written under a decoded key: false on start,
                            // true on stop. A failure here is ignored so counting still happens.
                            intent?.putExtra(StringDecoder.decode("", ""), false)
                        } catch (e: Exception) {
                        }
                        // Start increments and stop decrements, so the value equals tracked starts
                        // minus stops; e.g. A started, B started, A stopped leaves 1.
                        var i = variable!!.get()
                        i += 1
                        LogUtils.i(TAG, StringDecoder.decode("", "") + i)
                        variable!!.set(i)

                        // 应用防护屏幕截图设置到新的Activity
                        if (MmkvStore2.getBoolean(StringDecoder.decode("", "")))
                            activity.window?.setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                            )
                        else
                            activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + activity)
                    // 排除透明Activity
                    if (shouldTrackActivity(activity)) {
                        try {
                            val intent: Intent? = activity.intent
                            intent?.putExtra(StringDecoder.decode("", ""), true)
                        } catch (e: Exception) {
                        }
                        var i = variable!!.get()
                        i -= 1
                        LogUtils.i(TAG, StringDecoder.decode("", "") + i)
                        variable!!.set(i)
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                }
            })
        }
    }

    /**
     * 是否处于后台
     */
    val isBackground: Boolean
        get() {
            // Reports background only when the counter exists and is exactly 0; a null counter or
            // negative value gives false.
            val current = variable
            return current != null && current.get() == 0
        }

    /**
     * 应用权限设置
     */
    fun updatePermissionSettings(hasPermission: Boolean) {
        // Non-members get granted false whatever hasPermission says. Android id and storage follow
        // granted alone, while app list, phone, wifi, audio, location and Xzy init also need
        // canUseFeature().
        val isMember = MemberManager.checkMembership()
        var granted = hasPermission
        if (!isMember) {
            granted = false
        }

        PermissionSettings.setCanUseAndroidId(granted)
        PermissionSettings.setCanUseStorage(granted)
        // Notification access ignores both membership and hasPermission and follows only this
        // stored flag, defaulting to false.
        if (MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)) {
            PermissionSettings.setCanUseNotification(true)
        }
        else
            PermissionSettings.setCanUseNotification(false)
        val canUseFeature = granted && AppConstants.canUseFeature()
        PermissionSettings.setCanUseAppList(canUseFeature)
        InitModeUtil.getInstance().setNeedInitXzy(canUseFeature)
        PermissionSettings.setCanUsePhoneState(canUseFeature)
        PermissionSettings.setCanUseWifiState(canUseFeature)
        PermissionSettings.setCanUsePermissionRecordAudio(canUseFeature)
        PermissionSettings.setCanUseLocation(canUseFeature)
    }

    /** 埋点相关方法
     * */
    //埋点公共属性
    fun setSSPublicProperties() {
        // Registers SuperPropertiesHandler so the SDK pulls fresh properties itself. Exceptions
        // are logged, not rethrown.
        try {
            // 设置动态公共属性
            TDAnalytics.setDynamicSuperProperties(SuperPropertiesHandler())

        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }

    // 设置用户属性
    fun setSSUserProperties() {
        // Gathers channel, install, launch, stored counters and OAID into one object handed to
        // a.g. Any exception drops the whole batch with only a log line.
        try {
            val userProperties = JSONObject().apply {
                put(StringDecoder.decode("", ""), AppUtil.getChannel())
                put(StringDecoder.decode("", ""), AnalyticsTracker.getDaysSinceInstall())
                put(StringDecoder.decode("", ""), AnalyticsTracker.getLaunchCount())
                put(StringDecoder.decode("", ""),
                    MmkvStore2.getString(StringDecoder.decode("", ""), ""))
                put(StringDecoder.decode("", ""), MmkvStore2.getBoolean(StringDecoder.decode("", ""), false))
                put(StringDecoder.decode("", ""), MmkvStore2.getBoolean(StringDecoder.decode("", ""), false))
                put(StringDecoder.decode("", ""), instance.packageName)
                put(StringDecoder.decode("", ""), AppUtils.getAppVersionName())
                put(StringDecoder.decode("", ""), AppUtils.getAppVersionName())
                put(StringDecoder.decode("", ""), AnalyticsTracker.getChannelName())
                put(StringDecoder.decode("", ""), AppUtil.getChannel())
                put(StringDecoder.decode("", ""), AnalyticsTracker.getLaunchCount())
                put(StringDecoder.decode("", ""), AnalyticsTracker.getDaysSinceInstall())
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                put(StringDecoder.decode("", ""), AnalyticsTracker.getChannelName())
                put(StringDecoder.decode("", ""), instance.getOAID())
                // Sum of two stored ints, each 0 when absent; e.g. 3 and 4 give 7.
                put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0) + MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
                val incomeType = XiaobaiSaveSpUtils.getInstance().getIncomeType()
                // An income type of 0 is sent as 1, and any other value is sent unchanged.
                if (incomeType != 0)
                    put(StringDecoder.decode("", ""), incomeType)
                else
                    put(StringDecoder.decode("", ""), 1)
                // When the stored value, default false, is true, false is written under a decoded
                // key and two extra string properties are added.
                if (MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)) {
                    MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                    put(StringDecoder.decode("", ""), MmkvStore2.getString(StringDecoder.decode("", ""), ""))
                    put(StringDecoder.decode("", ""), MmkvStore2.getString(StringDecoder.decode("", ""), ""))
                }
            }
            a.g(userProperties)
        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }

    //初始化埋点
    fun initAnalyticsSdk(context: Context, appId: String) {
        a.e(false)
        a.d(false)

        // 初始化
        a.b(context, appId)

        // 设置公共属性
        setSSPublicProperties()

        // 设置用户属性
        setSSUserProperties()

        a.a(0x23)
    }

    /**
     * Same event as trackHomeClickOnly, but trackCountEvent runs whatever homePress is.
     */
    private fun trackHomePressed() {
        when (homePress) {
            HomePress.home_click -> {
                val properties = JSONObject()
                properties.put(StringDecoder.decode("", ""), MmkvStore2.getString(StringDecoder.decode("", ""), ""))
                a.f(StringDecoder.decode("", ""), properties)
            }
            else -> {
            }
        }
        trackCountEvent()
    }

    private fun trackCountEvent() {
        // Buckets the stored count: 1 to 5 each have their own event, 6 to 9 share one, and 10 or
        // more share another. Values below 1 send nothing.
        val count = MmkvStore2.getInt(StringDecoder.decode("", ""))
        when {
            count == 1 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_1)
            count == 2 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_2)
            count == 3 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_3)
            count == 4 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_4)
            count == 5 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_5)
            count in 6..9 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_6_TO_9)
            count >= 10 -> AnalyticsTracker.trackEvent(CountEvents.COUNT_10_PLUS)
        }
    }

    private fun trackHomeClickOnly() {
        when (homePress) {
            HomePress.home_click -> {
                val properties = JSONObject()
                properties.put(StringDecoder.decode("", ""), MmkvStore2.getString(StringDecoder.decode("", ""), ""))
                a.f(StringDecoder.decode("", ""), properties)
            }
            else -> {
            }
        }
    }

    private fun fetchRtaStatus() {
        // Skipped when the decoded flag is true. Otherwise one event is sent before the request
        // and another on failure.
        if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""), false)) {
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            RequestConfigViewModel().getRtaInfo(object : RequestConfigViewModel.RtaListener {
                override fun onSuccess(bean: RtaBean) {
                    LogUtils.i(TAG, StringDecoder.decode("", "") + bean)
                    if (bean != null) {
                        mRtaType = bean.rtaStatus
                    }
                    reportRtaStatus(bean?.rtaStatus)
                }

                override fun onFailed(code: String?) {
                    LogUtils.i(TAG, StringDecoder.decode("", ""))
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                }
            })
        } else {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
        }
    }

    private fun reportRtaStatus(rtaStatus: Int?) {
        val params = HashMap<String, String>()
        params[StringDecoder.decode("", "")] = rtaStatus.toString()
        val properties = HashMap<String, String>()
        // Status 1 maps to 100122, 2 to 100123, and anything else to 100124. A null status falls
        // to 100124 and is sent as the string "null".
        val eventId = when (rtaStatus) {
            1 -> 100122
            2 -> 100123
            else -> 100124
        }
        AttributionReporter.sendAttribution(applicationContext, eventId, true, params)
        properties[StringDecoder.decode("", "")] = rtaStatus.toString()
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), properties)
    }

    /**
     * Shared sink for both OAID sources. It caches the id in mOaid and persists it in MmkvStore2
     * and the ad SDK, then requests attribution once when the source is -1.
     */
    private fun saveOaidAndInit(currentOaid: String, attributionSource: Int) {
        LogUtils.i(TAG, StringDecoder.decode("", "") + currentOaid + StringDecoder.decode("", "") + attributionSource)
        mOaid = currentOaid
        MmkvStore2.putString(StringDecoder.decode("", ""), currentOaid)
        //保存oaid到广告sdk相关存储空间
        AdSdkHelper.getInstance().saveOaid(this, currentOaid)
        if (attributionSource == -1) {
            reportAttributionOnce()
        }
    }


    /**
     * Finds this pid among the running processes and compares that process name with the package
     * name. A missing service (the thrown exception is caught), no match or any exception gives
     * false.
     */
    fun isMainProcess(context: Context): Boolean {
        try {
            val myPid: Int = android.os.Process.myPid()
            val systemService = context.getSystemService(StringDecoder.decode("", ""))
                ?: throw NullPointerException(StringDecoder.decode("", ""))
            val processInfoList = (systemService as android.app.ActivityManager).runningAppProcesses
            if (processInfoList != null) {
                for (info in processInfoList) {
                    if (info != null && info.pid == myPid) {
                        return context.applicationInfo.packageName == info.processName
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + e)
        }
        return false
    }

    /**
     * 是否需要记录该Activity（排除NoDisplayActivity）
     */
    private fun shouldTrackActivity(activity: Activity): Boolean {
        return activity !is NoDisplayActivity
    }

    /**
     * 前台切换后按条件初始化
     */
    private fun handleFocusActivityChange(currentActivityPath: String?) {
        if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
            LogUtils.i(
                TAG,
                StringDecoder.decode("", "")
            )
            return
        }

        // 检查是否为有效Activity路径
        if (currentActivityPath == null) {
            LogUtils.i(
                TAG,
                StringDecoder.decode("", "")
            )
            return
        }
        LogUtils.i(TAG, StringDecoder.decode("", "") + currentActivityPath)
        // Reached on every counter change that has a focus activity, so InitModeUtil.start can be
        // called many times; it is skipped while AdLoader.isInSpecialActivity() is true.
        if (!AdLoader.isInSpecialActivity()) {
            InitModeUtil.getInstance().start()
        } else {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
        }
    }

    /**
     * All three are set in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: YoYoApplication

        lateinit var eventViewModelInstance: EventViewModel

        lateinit var appViewModelInstance: AppViewModel
    }

    /**
     * 特殊Action的广播接收器改用安全上下文注册
     * @param receiver BroadcastReceiver 广播接收器
     * @param filter IntentFilter 意图过滤器
     * @return Intent? 注册后的Intent
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // A filter carrying one of the special actions goes to SafeReceiverContext when
        // canUseFeature() is false; every other filter uses the normal registration.
        return if (hasSpecialAction(filter) && !AppConstants.canUseFeature()) {
            // 使用安全上下文注册特殊广播接收器
            SafeReceiverContext(baseContext).registerReceiver(receiver, filter)
        } else {
            super.registerReceiver(receiver, filter)
        }
    }

    /** 安全上下文拦下的接收器没有注册过，注销时由它跳过 */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) = SafeReceiverContext(baseContext).unregisterReceiver(receiver)

    /**
     * 检查过滤器是否包含特殊Action
     * @param filter IntentFilter? 意图过滤器
     * @return Boolean 是否包含特殊Action
     */
    private fun hasSpecialAction(filter: IntentFilter?): Boolean {
        if (filter == null) return false

        // Returns true at the first action equal to any of three decoded strings; a null filter or
        // one with no actions gives false.
        for (i in 0 until filter.countActions()) {
            val action = filter.getAction(i)
            if (StringDecoder.decode("", "") == action
                || StringDecoder.decode("", "") == action
                || StringDecoder.decode("", "") == action) {
                return true
            }
        }
        return false
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs MultiDex on the base context during attach, before onCreate runs.
        MultiDex.install(base)
    }

}
