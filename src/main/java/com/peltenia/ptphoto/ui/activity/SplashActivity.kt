/*
 * Launch screen that takes the user from app start to `MainActivity`. `onCreate` reads the launch
 * extras, then either shows the license dialog or, when `MemberManager` reports membership, goes
 * straight to splash ads. `enterApp`, the login dialog and `visitorLogin` each end by requesting a
 * splash ad or by calling `loadConfigAndEnter`. Up to two splash ads, from config locations 90 and
 * 137, are requested through separate factories and containers, each behind a once-only flag, and
 * their fail or dismiss callbacks lead on to `loadConfigAndEnter`. That method fetches the tab
 * config and opens `MainActivity`, falling back to a network error dialog whose retry starts the
 * chain again. Flags stored in `MmkvStore2` and the `loggingIn` field are shared by the login
 * listeners and event observers, so the order of their writes decides which branch runs.
 */
package com.peltenia.ptphoto.ui.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.bean.SdkInfo
import com.elvetor.ad.main.IAdFactory
import com.elvetor.ad.main.PermissionSettings
import com.elvetor.ad.main.SplashAdapter
import com.elvetor.ad.main.YyAdManager
import com.elvetor.ad.utils.StringUtil
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.appEvents
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.util.WxLoginHelper
import com.peltenia.ptphoto.b.MemberManager
import com.peltenia.ptphoto.commonfunction.antifraud.AdRepeatClickGuard
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager
import com.peltenia.ptphoto.commonfunction.attribution.AttributionReporter
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils
import com.peltenia.ptphoto.data.model.bean.AdConfigBean
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.helper.MapHelper
import com.peltenia.ptphoto.ui.widget.SplashHorizontalProgressBar
import com.peltenia.ptphoto.ui.widget.dialog.LicenseDialog
import com.peltenia.ptphoto.ui.widget.dialog.NetErrorDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginFullScreenDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AgreementSpanHelper
import com.peltenia.ptphoto.utils.AlipayHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.hgj.jetpackmvvm.network.NetworkUtil
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    /**
     * Holds the intent-extra key read for the launch scene, plus a static entry point that can
     * start this screen from any `Context`.
     */
    companion object {
        @JvmField
        val KEY_AD_SCENES = StringDecoder.decode("", "")

        /**
         * `FLAG_ACTIVITY_NEW_TASK` lets a non-activity `Context` start the screen, and any
         * `Exception` from building or starting the intent is swallowed, so callers get no failure
         * signal. `adScenes` defaults to 0, and a launch scene of 0 makes `loadSplashAds` skip ads
         * and call `loadConfigAndEnter` directly.
         */
        fun start(context: Context, adScenes: Int = 0, tabIndex: Int = 0, subIndex: Int = 0) {
            try {
                val intent = Intent(context, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(StringDecoder.decode("", ""), adScenes)
                intent.putExtra(StringDecoder.decode("", ""), tabIndex)
                intent.putExtra(StringDecoder.decode("", ""), subIndex)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Public so that `LoginResultCallback` logs under the same tag as this activity.
     */
    val logTag = StringDecoder.decode("", "")
    private val loginViewModel = RequestLoginViewModel()
    private val userInfoModel = RequestUserInfoModel()
    private var permissionAccepted = false
    private var retryLogin = false
    /**
     * Set to 1 just before the Alipay auth code is bound and to 2 just before a WeChat token is
     * bound.
     */
    private var loginType = 0
    private var pushMessageId = 0
    private var pushType = 0
    private var notifyId = 0
    /**
     * True while a visitor login request is running. `visitorLogin` and the login dialog's close
     * path do not start another request while it is set, and each login listener clears it when
     * the request ends. It is public because `LoginResultCallback` resets it.
     */
    var loggingIn = false
    private var wxLoginDialog: WxLoginFullScreenDialog? = null
    /**
     * One map reused for every event in the Alipay flow; it is cleared before each event so keys
     * from the previous event are not sent again.
     */
    private val statsParams = HashMap<String, String>()
    /**
     * Built once by `showNetErrorDialog` and dismissed by `loadConfigAndEnter` once the tab config
     * arrives.
     */
    var netErrorDialog: NetErrorDialog? = null
    private var visitorMode = false
    private val intentAction = StringDecoder.decode("", "")

    init {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == intentAction) {
                    val bundle = intent.extras
                    val b = bundle?.getBoolean(StringDecoder.decode("", ""))
                    MmkvStore2.putObject(StringDecoder.decode("", ""), b)
                }
            }
        }
    }

    /**
     * Supplies the tab configuration that `loadConfigAndEnter` waits for before opening
     * `MainActivity`.
     */
    val requestConfigViewModel = RequestConfigViewModel()

    /**
     * Chooses between the first-run license dialog and the direct ad path. When `checkMembership`
     * is false, the dialog is built and its buttons set the flow. The confirm listener records
     * code 14, tracks an event and ends the process. The cancel listener starts the progress bar
     * and calls `enterApp` with marker false. When `checkMembership` is true, two flags are stored
     * and `loadSplashAds(true)` runs at once. The restart event observer calls this again after
     * wiping `MmkvStore2`.
     */
    private fun showPrivacyDialog() {
        if (!MemberManager.checkMembership()) {
            val licenseDialog = LicenseDialog(this, R.layout.user_license_dialog_layout)
            licenseDialog.setTitle(R.string.str_dialog_user_title)
            licenseDialog.setCancelText(R.string.mind_clear_permission_cancel)
            licenseDialog.setConfirmText(R.string.mind_clear_permission_grand)
            val helper = AgreementSpanHelper(this)
            licenseDialog.setContent(helper.createWelcomeText())
            licenseDialog.initViews()
            licenseDialog.setConfirmListener {
                userInfoModel.checkParams(14)
                AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                licenseDialog.dismiss()
                // `System.exit` ends the whole process right after the dialog is dismissed, so no
                // later step of the startup flow runs on this path.
                System.exit(0)
            }
            licenseDialog.setCancelListener {
                // `enterApp` starts only while `permissionAccepted` is false; `retryLogin` is
                // reset on the same path.
                if (!permissionAccepted) {
                    startProgress()
                    licenseDialog.dismiss()
                    retryLogin = false
                    enterApp(false, licenseDialog)
                }
                // `MapHelper` SDK initialisation runs on every cancel tap, whether or not the
                // branch above ran.
                MapHelper.instance.initSdk()
            }
            licenseDialog.setDismissListener {
            }
            licenseDialog.show()
            // Marks the permission dialog as the current screen for whatever reads `homePress`;
            // `enterApp` later overwrites it with splash.
            YoYoApplication.instance.homePress = HomePress.permission_dialog
        } else {
            // Members skip the dialog. Two flags are written, then ads are requested with
            // `isFirst` true, which allows one delayed retry if the location 90 config is not
            // ready yet.
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            loadSplashAds(true)
        }
    }

    /**
     * Continues startup after the license dialog. With no network it only shows the error dialog
     * and leaves the license dialog open, so a retry can call it again with the same dialog.
     * Otherwise it dismisses the dialog, switches notifications off and initialises the
     * application. After a 2.5 s delay it either runs a visitor login, when the stored token
     * equals the decoded value, or requests a flag-specific splash ad. Marker false marks the pass
     * started by the cancel button; retries and the post-login pass use true.
     */
    fun enterApp(marker: Boolean, dialog: LicenseDialog) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetErrorDialog()
            return
        }
        dialog.dismiss()
        YoYoApplication.instance.homePress = HomePress.splash
        // Only the marker-false pass writes this flag, so retries and the post-login pass leave it
        // as it is.
        if (!marker) {
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
        }
        val protocolParams = JSONObject()
        protocolParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), protocolParams)
        PermissionSettings.setCanUseNotification(false)
        YoYoApplication.instance.updatePermissionSettings(true)
        YoYoApplication.instance.init(true,true)
        // Work continues in the timer's success callback 2.5 s later. If the timer reports an
        // error, both the login and the ad step are skipped and code 100104 is sent before
        // `loadConfigAndEnter` runs.
        RxTimers.delay(2500L)
            .subscribe(
                {
                    val token = MmkvStore2.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // Equality with the decoded value selects visitor login; any other stored
                    // token goes to the splash ad branch.
                    if (StringDecoder.decode("", "") == token) {
                        // On success, config loading and the anti-fraud check run, then `enterApp`
                        // is called again with marker true. That call waits another 2.5 s and
                        // re-checks the stored token. On failure a new `NetErrorDialog` is shown
                        // whose retry also calls `enterApp(true)` with the same license dialog.
                        loginViewModel.visitorLogin(object : RequestLoginViewModel.LoginListener {
                            override fun onSuccess(vo: UserInfoVo22?) {
                                LogUtils.i(logTag, StringDecoder.decode("", ""))
                                ConfigManager.getInstance().loadConfig(applicationContext)
                                AntiFraudManager.getInstance().check(applicationContext, null)
                                enterApp(true, dialog)
                            }
                            override fun onFailed(msg: String) {
                                LogUtils.i(logTag, StringDecoder.decode("", ""))
                                val errorDialog = NetErrorDialog(this@SplashActivity, NetRetryListener(this@SplashActivity, dialog))
                                errorDialog.show()
                            }
                        })
                    } else {
                        // The ad branch records attribution code 100104, sets up sounds and
                        // requests remote config before choosing an ad id.
                        AttributionReporter.onTrigger(this, 100104)
                        SoundManager.init()
                        ConfigManager.getInstance().requestRemoteConfig(this, true)
                        // When `canUseFeature` is true, the feature ad id is used and the lambda
                        // returns, so the default branch below is skipped. The `when` takes the
                        // first flag check that is true, in the order N, L, P, K, O, M. If none is
                        // true, the flag N id is used; for example, with only `isFlagK` true the
                        // id is 5403.
                        if (AppConstants.canUseFeature()) {
                            val featureSplashConfig = AdConfigBean()
                            when {
                                AppConstants.isFlagN() -> featureSplashConfig.adId = 5081
                                AppConstants.isFlagL() -> featureSplashConfig.adId = 5356
                                AppConstants.isFlagP() -> featureSplashConfig.adId = 5398
                                AppConstants.isFlagK() -> featureSplashConfig.adId = 5403
                                AppConstants.isFlagO() -> featureSplashConfig.adId = 5476
                                AppConstants.isFlagM() -> {
                                    featureSplashConfig.adId = 5481
                                }
                                else -> {
                                    featureSplashConfig.adId = 5081
                                }
                            }
                            // Place 90 matches the location that `loadSplashAds` reads for its
                            // primary ad.
                            featureSplashConfig.adPlace = 90
                            loadSplashAd(featureSplashConfig)
                            return@subscribe
                        }
                        // Same first-true-flag order as above with the default ids; the fallback
                        // again equals the flag N id, 5083.
                        val defaultSplashConfig = AdConfigBean()
                        when {
                            AppConstants.isFlagN() -> defaultSplashConfig.adId = 5083
                            AppConstants.isFlagL() -> defaultSplashConfig.adId = 5360
                            AppConstants.isFlagP() -> defaultSplashConfig.adId = 5402
                            AppConstants.isFlagK() -> defaultSplashConfig.adId = 5407
                            AppConstants.isFlagO() -> defaultSplashConfig.adId = 5475
                            AppConstants.isFlagM() -> {
                                defaultSplashConfig.adId = 5480
                            }
                            else -> {
                                defaultSplashConfig.adId = 5083
                            }
                        }
                        defaultSplashConfig.adPlace = 90
                        loadSplashAd(defaultSplashConfig)
                    }
                },
                {
                    AttributionReporter.onTrigger(this, 100104)
                    loadConfigAndEnter()
                }
            )
        // Runs as soon as `enterApp` passes the network check, before the delayed branch fires.
        AttributionReporter.onTrigger(YoYoApplication.instance.applicationContext,
            100105)
    }

    /**
     * Primary and secondary ad containers. The secondary one is hidden when its ad fails, and
     * `onDestroy` clears and releases the primary one.
     */
    private var splashContainer: ViewGroup? = null
    private var splashContainerTwo: ViewGroup? = null
    /**
     * Created lazily, one per slot, so each ad gets its own listener; `onDestroy` destroys the
     * primary factory.
     */
    private var adFactory: IAdFactory? = null
    private var adFactoryTwo: IAdFactory? = null
    /**
     * Once-only guards. Each loader returns early after its first call, so repeat calls from fail
     * or dismiss callbacks do nothing.
     */
    private var adRequested = false
    private var twoAdRequested = false
    /**
     * Set when the primary ad reports that it was shown.
     */
    private var adShown = false
    /**
     * Read from the intent in `onCreate` with a default of 1; 0 makes `loadSplashAds` skip ads.
     */
    private var launchScene = 0
    /**
     * Passed on to `MainActivity` so it opens the requested tab and sub-tab.
     */
    private var mainTabIndex = 0
    private var mainSubIndex = 0
    private var customProgressDisposable: Disposable? = null

    /**
     * True after the secondary ad shows, false again if it fails.
     */
    var isRequestTwoSpalshSuccess = false
    var isInputPasswordInto = false
    var isFristRequest = false
    /**
     * Replaces any open login dialog with a new one whose callbacks drive WeChat, Alipay or
     * visitor login. WeChat only sends the auth request; a token later arriving on `tokenEvent` is
     * bound by the observer in `onCreate`. Alipay first fetches a signature, pays with its url and
     * binds the returned auth code. Closing the dialog falls back to visitor login unless a stored
     * flag allows entering directly.
     */
    fun showWxLogin() {
        // Dismissing first means that reopening after a failed visitor login leaves only the new
        // dialog on screen.
        if (wxLoginDialog != null) wxLoginDialog!!.dismiss()
        wxLoginDialog = WxLoginFullScreenDialog(this, object : WxLoginFullScreenDialog.LoginCallback {
            override fun onWechatLogin() {
                userInfoModel.checkParams(16)
                WxLoginHelper.sendWxAuth(this@SplashActivity)
            }
            override fun onAlipayLogin() {
                userInfoModel.checkParams(18)
                // `aliSignature` returns LiveData observed with this activity as owner; the
                // payment call runs for each value it emits.
                val observer = userInfoModel.aliSignature()
                observer.observe(this@SplashActivity, Observer<AliSignBean> { aliSignBean ->
                    statsParams.clear()
                    statsParams[StringDecoder.decode("", "")] = YoYoApplication.instance?.getRtaType().toString()
                    statsParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), statsParams)
                    userInfoModel.checkParams(19)
                    AlipayHelper.payWithAlipay(this@SplashActivity, aliSignBean.url, object : AlipayHelper.PayCallback {
                        override fun onError(message: String, msgCode: String) {
                            statsParams.clear()
                            statsParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            // The error message text picks which of two events is recorded; both
                            // send the same params.
                            if (message.contains(StringDecoder.decode("", ""))) {
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), statsParams)
                            } else {
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), statsParams)
                            }
                        }
                        override fun onResult(isSuccess: Boolean, result: PayResult?) {
                            // The login dialog closes on any payment result. The auth code is
                            // bound only while the stored flag is false.
                            wxLoginDialog?.dismiss()
                            statsParams.clear()
                            statsParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                            statsParams[StringDecoder.decode("", "")] = YoYoApplication.instance.getRtaType().toString()
                            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), statsParams)
                            if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                                loginType = 1
                                loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                            }
                        }
                    })
                })
            }
            // If the stored flag is true, the user goes on to the config step. Otherwise, unless a
            // login is running, a visitor login starts with `LoginResultCallback`, which reopens
            // this dialog if it fails. `loggingIn` is set right after the request starts, so a
            // second close does not start another.
            override fun onDialogClose() {
                userInfoModel.checkParams(20)
                if (MmkvStore2.getBoolean(StringDecoder.decode("", "")) == true) {
                    loadConfigAndEnter()
                } else if (!loggingIn) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    loginViewModel.visitorLogin(LoginResultCallback(this@SplashActivity))
                    loggingIn = true
                }
            }
        })
        // In visitor mode the dialog is built but not shown, and `visitorLogin` runs instead.
        if (visitorMode) {
            visitorLogin()
        } else {
            wxLoginDialog!!.show()
            val wxParams = JSONObject()
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), wxParams)
            userInfoModel.checkParams(4)
        }
    }

    /**
     * Waits 1.5 s, then decides. A true stored flag enters directly. Otherwise, if no login is
     * running and the stored string is non-empty, a visitor login starts. While that string is
     * empty the method calls itself, polling every 1.5 s until it is filled or the flag turns
     * true. If `loggingIn` is already true, nothing is scheduled again. A timer error goes
     * straight to `loadConfigAndEnter`.
     */
    fun visitorLogin() {
        RxTimers.delay(1500L).subscribe({
            if (MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                loadConfigAndEnter()
            } else {
                if (!loggingIn) {
                    if (!TextUtils.isEmpty(
                            MmkvStore2.getString(
                                StringDecoder.decode("", ""),
                                ""
                            )
                        )
                    ) {
                        userInfoModel.checkParams(20)
                        loginViewModel.visitorLogin(object :
                            RequestLoginViewModel.LoginListener {
                            override fun onSuccess(vo: UserInfoVo22?) {
                                LogUtils.i(
                                    logTag,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                                // `loggingIn` is cleared only after `loadConfigAndEnter` has been
                                // started.
                                loadConfigAndEnter()
                                loggingIn = false
                            }

                            override fun onFailed(msg: String) {
                                LogUtils.i(
                                    logTag,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                                loggingIn = false
                                // This failure path shows a toast only; it neither reopens the
                                // login dialog nor schedules another poll.
                                ToastUtils.showShort(StringDecoder.decode("", ""))
                            }
                        })
                        // Set after the request starts so a later close of the login dialog cannot
                        // start a parallel request.
                        loggingIn = true
                    } else {
                        visitorLogin()
                    }
                }
            }
        }, {
            loadConfigAndEnter()
        })
    }

    private var progressText: TextView? = null

    /**
     * Builds the screen and starts the flow. Intent extras are read inside a try whose exceptions
     * are swallowed, so the later steps still run. When a push message id is present, `pushType` 1
     * reports one event and cancels the notification with `notifyId`; any other type reports a
     * different event. `showPrivacyDialog` runs before the event observers are registered.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.CaigeSplashTheme2)
        LogUtils.i(logTag, StringDecoder.decode("", ""))
        setContentView(R.layout.activity_splash)
        progressText = findViewById(R.id.tv_bottom_progress_copy)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        splashContainer = findViewById(R.id.splash_view)
        splashContainerTwo = findViewById(R.id.splash_view_two)
        val imgWelcome = findViewById<ImageView>(R.id.welcome_image)
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
        try {
            // A missing scene extra becomes 1, so ads are requested unless a caller explicitly
            // passes 0.
            launchScene = intent.getIntExtra(KEY_AD_SCENES, 1)
            mainTabIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            mainSubIndex = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            pushMessageId = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            pushType = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            notifyId = intent.getIntExtra(StringDecoder.decode("", ""), 0)
            if (pushMessageId != 0) {
                val params = HashMap<String, String>()
                params[StringDecoder.decode("", "")] = pushMessageId.toString()
                if (pushType == 1) {
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), params)
                    NotificationNewUtils.getInstance().cancelNotification(this, notifyId)
                } else {
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), params)
                }
            }
        } catch (e: Exception) {
        }
        showPrivacyDialog()
        // Tokens are bound with `bindWx` only while the stored flag is false, and `loginType`
        // becomes 2 first.
        appEvents().tokenEvent()
            .observeInActivity(this, Observer { token ->
                if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                    loginType = 2
                    loginViewModel.bindWx(token, false)
                }
            })
        // Any login info event refreshes remote config, closes the login dialog and moves on to
        // the config step.
        appEvents().loginInfoEvent()
            .observeInActivity(this, Observer { userInfo ->
                ConfigManager.getInstance().requestRemoteConfig(YoYoApplication.instance.applicationContext,true)
                wxLoginDialog?.dismiss()
                loadConfigAndEnter()
            })
        // Event codes are forwarded to `checkParams` only while the stored flag is true.
        appEvents().userInfoCodeEvent()
            .observeInActivity(this, Observer { code ->
                if (MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                    userInfoModel.checkParams(code)
                }
            })
        // Restart wipes every `MmkvStore2` entry and reruns the license-or-member choice from the
        // start.
        appEvents().restartEvent()
            .observeInActivity(this, Observer {
                MmkvStore2.clear()
                showPrivacyDialog()
            })
        // When this stored flag is already true, the progress bar starts here, code 2 is recorded,
        // a string is stored and `homePress` becomes `home_click`.
        val b2 = MmkvStore2.getBoolean(StringDecoder.decode("", ""))
        if (b2 == true) {
            startProgress()
            userInfoModel.checkParams(2)
            MmkvStore2.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            YoYoApplication.instance.homePress = HomePress.home_click
        }
    }

    /**
     * Drives a timed progress bar that is not tied to any loading work. A counter emits 1 to 100
     * on an io thread and sleeps `moveSpeed` ms after each value; each value is applied on the
     * main thread. With 120 ms per step the bar fills in about 12 s (100 × 120 ms). The source
     * never signals completion itself, so the observer's `onComplete` runs only when
     * `updateProgress` sees 100.
     */
    private fun startProgress() {
        //隐私设置完成之后出现进度条
        val progressBar: SplashHorizontalProgressBar =
            findViewById(R.id.custom_progress_bar)
        if (progressText != null) {
            progressText!!.visibility = View.VISIBLE
        }
        progressBar.max = 100

        // delay in milliseconds between progress steps
        var moveSpeed = 120

        Observable.create(ObservableOnSubscribe<Int> { emitter ->
            val afterAd = ArrayList<String>()
            afterAd.clear()
            for (i in 1..100) {
                emitter.onNext(i)
                try {
                    Thread.sleep(moveSpeed.toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                    // Keeps the `Disposable` of the progress stream in `customProgressDisposable`.
                    customProgressDisposable = d
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(value: Int) {
                    updateProgress(value)
                }

                override fun onComplete() {
                    LogUtils.d(StringDecoder.decode("", ""))
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }

                private fun updateProgress(progress: Int) {
                    // After `finish()`, for example from `loadConfigAndEnter`, values are ignored
                    // and no view is updated.
                    if (isFinishing) {
                        return
                    }
                    progressBar.progress = progress
                    progressText?.text = StringDecoder.decode("", "") + progress + ""
                    if (progress == 100) {
                        onComplete()
                    }
                }
            })

    }

    var isCloseSplash = 1
    /**
     * Set by `loadSplashAds` to 2 when location 137 also has a config, otherwise to 1.
     */
    var isRequestSplashNumber = 1
    var isShortcut = false

    /**
     * Decides how many splash ads to request. Scene 0 skips ads. If location 90 has a config of
     * `adType` 1, a location 137 config starts the secondary ad first and the primary follows; any
     * other `adType` enters directly. If location 90 has no config, the first call retries after 2
     * s with `isFirst` false, and that retry gives up and enters if the config is still missing. A
     * timer error also enters.
     */
    private fun loadSplashAds(isFirst: Boolean) {
        LogUtils.i(logTag,StringDecoder.decode("", "")+launchScene)
        if (launchScene == 0) {
            loadConfigAndEnter()
            return
        }
        val splashAdConfig = ConfigManager.getInstance().getAdConfigForLocation(90)
        val secondSplashAdConfig = ConfigManager.getInstance().getAdConfigForLocation(137)
        if (splashAdConfig != null) {
            when {
                splashAdConfig.adType == 1 -> {
                    if (secondSplashAdConfig != null) {
                        isRequestSplashNumber = 2
                        loadSecondSplashAd(secondSplashAdConfig)
                    } else {
                        isRequestSplashNumber = 1
                    }
                    loadSplashAd(splashAdConfig)
                }
                else -> {
                    LogUtils.e(logTag,StringDecoder.decode("", ""))
                    loadConfigAndEnter()
                }
            }
        } else {
            if (isFirst) {
                LogUtils.e(logTag,StringDecoder.decode("", ""))
                RxTimers.delay(2000L).subscribe({
                    loadSplashAds(false)
                },{
                    loadConfigAndEnter()
                })
                RxTimers.delay(6000L).subscribe({
                    if (!adShown){
                        isFinishing
                    }
                },{
                    loadConfigAndEnter()
                })
            } else {
                LogUtils.e(logTag,StringDecoder.decode("", ""))
                loadConfigAndEnter()
            }
        }
    }

    /**
     * Requests the primary splash ad into `splashContainer`, at most once per activity. Its
     * listener reports each stage to analytics and decides the next step. On fail or dismiss, a
     * location 137 config with `isFristRequest` false leads to `loadSecondSplashAd`, otherwise to
     * `loadConfigAndEnter`. If `loadSplashAds` already started the secondary ad, that call returns
     * at once, and entry then depends on the secondary ad's own callbacks.
     */
    private fun loadSplashAd(codeBean: AdConfigBean) {
        if (adRequested) {
            return
        }
        adRequested = true
        if (adFactory == null) {
            adFactory = YyAdManager.getAdFactory(applicationContext)
        }
        val splashAdId = codeBean.adId
        val place = codeBean.adPlace
        adFactory?.setUserId(MmkvStore2.getString(StringDecoder.decode("", "")))
        adFactory?.setAdSplashListener(object : SplashAdapter(){
            override fun adShow(priority: Int, sdkInfo: SdkInfo?) {
                super.adShow(priority, sdkInfo)
                adShown = true
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                ConfigManager.getInstance().recordDisplay(codeBean)
                AdRepeatClickGuard.getInstance().recordClick(1, sdkInfo)
                sdkInfo?.setShowStartTime(System.currentTimeMillis())
                userInfoModel.checkParams(34,splashAdId.toString())
                // Two stored counters are each read, incremented and written back, with user
                // properties refreshed after each; for example, a stored 4 becomes 5.
                var showCount = MmkvStore2.getInt(StringDecoder.decode("", ""), 0)
                MmkvStore2.putInt(StringDecoder.decode("", ""), ++showCount)
                YoYoApplication.instance.setSSUserProperties()
                var currentShowCount = MmkvStore2.getInt(StringDecoder.decode("", ""), 0)
                MmkvStore2.putInt(StringDecoder.decode("", ""), ++currentShowCount)
                YoYoApplication.instance.setSSUserProperties()
                AdLoader.reportAdShow(StringDecoder.decode("", ""), codeBean.getAdPlace(), "", "", "", sdkInfo)
                MmkvStore2.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                YoYoApplication.instance.homePress = HomePress.home_click
                // The ad view is reported only when the SDK supplied `sdkInfo`.
                sdkInfo?.let {
                    AdLoader.showAdView(codeBean, sdkInfo.getGromoreSourceInt())
                }
            }
            override fun adClick(priority: Int, sdkInfo: SdkInfo?) {
                super.adClick(priority, sdkInfo)
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                // Each click goes to the repeat-click guard's check; `adShow` has already passed
                // the same `sdkInfo` to `recordClick`.
                AdRepeatClickGuard.getInstance().checkRepeatedClick(1, sdkInfo)
                AdLoader.reportAdEventWithClicks(StringDecoder.decode("", ""),codeBean.getAdPlace(),"","","",sdkInfo)
            }
            override fun adFail(priority: Int, sdkInfo: SdkInfo?, errorCode: String?) {
                super.adFail(priority, sdkInfo, errorCode)
                LogUtils.i(logTag, StringDecoder.decode("", "") + priority + StringDecoder.decode("", "") + sdkInfo + StringDecoder.decode("", "") + errorCode)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // The failure event carries the ad id and place, the SDK version and source when
                // `sdkInfo` has them, a fixed entry, and the error code when it is not null.
                val responseParams = HashMap<String,String>()
                responseParams[StringDecoder.decode("", "")] = splashAdId.toString()
                responseParams[StringDecoder.decode("", "")] = place.toString()
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        responseParams[StringDecoder.decode("", "")] = sdkInfo.getSdkVersion()
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        responseParams[StringDecoder.decode("", "")] = sdkInfo.getSource()
                    }
                }
                responseParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                if (errorCode != null) {
                    responseParams[StringDecoder.decode("", "")] = errorCode
                }
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), responseParams)
                // A null error code is sent to `checkParams` as an empty string.
                userInfoModel.checkParams(33,splashAdId.toString(),errorCode ?: "")
                // This extra event fires only for ad id 2595 while the stored flag is false.
                if (!MmkvStore2.getBoolean(StringDecoder.decode("", "")) && splashAdId == 2595) {
                    val params = JSONObject()
                    cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), params)
                }
                AdLoader.reportAdEventWithTiming(StringDecoder.decode("", ""),codeBean.getAdPlace(),StringDecoder.decode("", ""),"",errorCode,priority,sdkInfo)
                // The secondary config is looked up again at failure time, so a config that
                // arrived after `loadSplashAds` ran is still used. The primary container is
                // cleared before the secondary ad loads.
                val secondSplashAdConfig = ConfigManager.getInstance().getAdConfigForLocation(137)
                if (secondSplashAdConfig != null && !isFristRequest) {
                    splashContainer?.removeAllViews()
                    loadSecondSplashAd(secondSplashAdConfig)
                } else {
                    loadConfigAndEnter()
                }
            }
            override fun adReady(priority: Int, sdkInfo: SdkInfo?) {
                super.adReady(priority, sdkInfo)
                AdLoader.reportAdEventWithTiming(StringDecoder.decode("", ""),codeBean.getAdPlace(),StringDecoder.decode("", ""),"","",priority,sdkInfo)
            }
            override fun startRequestAd(priority: Int, sdkInfo: SdkInfo?, waterfallLevel: Int) {
                super.startRequestAd(priority, sdkInfo, waterfallLevel)
                AdLoader.reportBasicAdEvent(StringDecoder.decode("", ""),codeBean.getAdPlace(),sdkInfo)
            }
            // Logs, then returns the adapter's default result unchanged.
            override fun adReadyShow(priority: Int, sdkInfo: SdkInfo?): Boolean {
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                return super.adReadyShow(priority, sdkInfo)
            }
            // Dismissal follows the same next-step rule as failure; the repeat-click guard is
            // notified after that step has started.
            override fun adDismissed(priority: Int, success: Boolean, sdkInfo: SdkInfo?) {
                super.adDismissed(priority, success, sdkInfo)
                AdLoader.reportAdEventWithParams(StringDecoder.decode("", ""),codeBean.getAdPlace(),"","","","",sdkInfo)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                val secondSplashAdConfig = ConfigManager.getInstance().getAdConfigForLocation(137)
                if (secondSplashAdConfig != null && !isFristRequest) {
                    splashContainer?.removeAllViews()
                    loadSecondSplashAd(secondSplashAdConfig)
                } else {
                    loadConfigAndEnter()
                }
                AdRepeatClickGuard.getInstance().onAdEvent(1, sdkInfo)
            }
            override fun adTick(priority: Int, sdkInfo: SdkInfo?, extraView: View?, millisUntilFinished: Long) {
                super.adTick(priority, sdkInfo, extraView, millisUntilFinished)
            }
        })
        // Passes the same id for both id arguments and loads into `splashContainer`, then asks
        // `AdLoader` to load the ad configured for location 35.
        adFactory?.getSplash(this, splashAdId, splashAdId, splashContainer, null, 1.0, 5000L, 5000)
        AdLoader.loadAd(this,ConfigManager.getInstance().getAdConfigForLocation(35),null)
    }

    /**
     * Requests the secondary splash ad into `splashContainerTwo`, at most once per activity, with
     * its own factory and listener. On show it updates the same counters and reports as the
     * primary ad. It has no further fallback: fail hides its container and clears
     * `isRequestTwoSpalshSuccess`, and both fail and dismiss go to `loadConfigAndEnter`.
     */
    private fun loadSecondSplashAd(codeBean: AdConfigBean) {
        if (twoAdRequested) {
            return
        }
        twoAdRequested = true
        if (adFactoryTwo == null) {
            adFactoryTwo = YyAdManager.getAdFactory(applicationContext)
        }
        LogUtils.i(logTag,StringDecoder.decode("", ""))
        val splashAdId = codeBean.adId
        adFactoryTwo?.setUserId(MmkvStore2.getString(StringDecoder.decode("", "")))
        adFactoryTwo?.setAdSplashListener(object : SplashAdapter(){
            override fun adShow(priority: Int, sdkInfo: SdkInfo?) {
                super.adShow(priority, sdkInfo)
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                sdkInfo?.setShowStartTime(System.currentTimeMillis())
                isRequestTwoSpalshSuccess = true
                var showCount = MmkvStore2.getInt(StringDecoder.decode("", ""), 0)
                MmkvStore2.putInt(StringDecoder.decode("", ""), ++showCount)
                YoYoApplication.instance.setSSUserProperties()
                var currentShowCount = MmkvStore2.getInt(StringDecoder.decode("", ""), 0)
                MmkvStore2.putInt(StringDecoder.decode("", ""), ++currentShowCount)
                YoYoApplication.instance.setSSUserProperties()
                AdLoader.reportAdShow(StringDecoder.decode("", ""), codeBean.getAdPlace(), "", "", "", sdkInfo)
                MmkvStore2.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                YoYoApplication.instance.homePress = HomePress.home_click
                sdkInfo?.let {
                    AdLoader.showAdView(codeBean, sdkInfo.getGromoreSourceInt())
                }
            }
            override fun adClick(priority: Int, sdkInfo: SdkInfo?) {
                super.adClick(priority, sdkInfo)
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                AdRepeatClickGuard.getInstance().checkRepeatedClick(1, sdkInfo)
                AdLoader.reportAdEventWithClicks(StringDecoder.decode("", ""),codeBean.getAdPlace(),"","","",sdkInfo)
            }
            override fun adFail(priority: Int, sdkInfo: SdkInfo?, errorCode: String?) {
                super.adFail(priority, sdkInfo, errorCode)
                LogUtils.i(logTag,StringDecoder.decode("", "") + priority + StringDecoder.decode("", "") + sdkInfo + StringDecoder.decode("", "") + errorCode)
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // Hiding the second container uncovers whatever lies beneath it once this ad
                // fails.
                splashContainerTwo?.visibility = View.GONE
                if (!MmkvStore2.getBoolean(StringDecoder.decode("", "")) && splashAdId == 2595) {
                    val params = JSONObject()
                    cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), params)
                }
                AdLoader.reportAdEventWithTiming(StringDecoder.decode("", ""),codeBean.getAdPlace(),StringDecoder.decode("", ""),"",errorCode,priority,sdkInfo)
                isRequestTwoSpalshSuccess = false
                loadConfigAndEnter()
            }
            override fun adReady(priority: Int, sdkInfo: SdkInfo?) {
                super.adReady(priority, sdkInfo)
                AdLoader.reportAdEventWithTiming(StringDecoder.decode("", ""),codeBean.getAdPlace(),StringDecoder.decode("", ""),"","",priority,sdkInfo)
            }
            override fun startRequestAd(priority: Int, sdkInfo: SdkInfo?, waterfallLevel: Int) {
                super.startRequestAd(priority, sdkInfo, waterfallLevel)
                AdLoader.reportBasicAdEvent(StringDecoder.decode("", ""),codeBean.getAdPlace(),sdkInfo)
            }
            override fun adReadyShow(priority: Int, sdkInfo: SdkInfo?): Boolean {
                LogUtils.i(logTag,StringDecoder.decode("", ""))
                return super.adReadyShow(priority, sdkInfo)
            }
            override fun adDismissed(priority: Int, success: Boolean, sdkInfo: SdkInfo?) {
                super.adDismissed(priority, success, sdkInfo)
                AdLoader.reportAdEventWithParams(StringDecoder.decode("", ""),codeBean.getAdPlace(),"","","","",sdkInfo)
                loadConfigAndEnter()
                AdRepeatClickGuard.getInstance().onAdEvent(1, sdkInfo)
            }
            override fun adTick(priority: Int, sdkInfo: SdkInfo?, extraView: View?, millisUntilFinished: Long) {
                super.adTick(priority, sdkInfo, extraView, millisUntilFinished)
            }
        })
        // Same request shape as the primary, targeting `splashContainerTwo`; no location 35 load
        // follows here.
        adFactoryTwo?.getSplash(this, splashAdId, splashAdId, splashContainerTwo, null, 1.0, 5000L, 5000)
    }

    /**
     * Final step toward `MainActivity`. It is reached from ad callbacks, login listeners, timers
     * and retries, so it can run more than once, and each run observes the tab config again. A
     * stored string equal to the decoded value, or any exception, leads to the network error
     * dialog. Otherwise channel 37 re-initialises the app, a one-time code 98 is sent while its
     * flag (default true) is still set, and the tab config result decides what follows.
     */
    fun loadConfigAndEnter() {
        try {
            if (StringDecoder.decode("", "") != MmkvStore2.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
                if (AppConstants.getChannelType() == 37) {
                    YoYoApplication.instance.init(true, true)
                }
                if (MmkvStore2.getBoolean(StringDecoder.decode("", ""), true)) {
                    // The flag is cleared before the report, so code 98 goes out once until
                    // `MmkvStore2` is cleared or the flag is written again.
                    MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
                    userInfoModel.checkParams(98, ConfigManager.getInstance().attributeSource.toString())
                }
                YoYoApplication.instance.setSSUserProperties()
                SoundManager.init()
                requestConfigViewModel.getTabConfig().observe(this, Observer {
                    // A non-null config is stored and `MainActivity` opens on the saved tab and
                    // sub-tab; a null config shows the error dialog instead.
                    if (it != null) {
                        MmkvStore2.putObject(StringDecoder.decode("", ""), it)
                        LogUtils.i(
                            StringDecoder.decode(
                                "",
                                ""
                            ), StringDecoder.decode(
                                "",
                                ""
                            ) + System.currentTimeMillis()
                        )
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra(StringDecoder.decode("", ""), mainTabIndex)
                        intent.putExtra(StringDecoder.decode("", ""), mainSubIndex)
                        startActivity(intent)
                        // This screen finishes right after `MainActivity` starts, the fade applies
                        // to that switch, and any error dialog from an earlier failure is
                        // dismissed last.
                        finish()
                        overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
                        if (netErrorDialog != null) netErrorDialog!!.dismiss()
                    } else {
                        showNetErrorDialog()
                    }
                })
            } else {
                showNetErrorDialog()
            }
        } catch (e: Exception) {
            showNetErrorDialog()
        }
    }
    /**
     * Records code 26 on every call, but builds and shows a dialog only while `netErrorDialog` is
     * null; once the field holds a dialog, later calls only record the code. Retry runs
     * `loadConfigAndEnter` and then `visitorLogin`.
     */
    fun showNetErrorDialog() {
        userInfoModel.checkParams(26)
        if (netErrorDialog == null) {
            netErrorDialog =
                NetErrorDialog(this, object : NetErrorDialog.RetryListener {
                    override fun onRetry() {
                        loadConfigAndEnter()
                        visitorLogin()
                    }
                })
            netErrorDialog?.show()
        }
    }
    override fun onResume() {
        super.onResume()
        // Logs a timestamp on each resume.
        LogUtils.i(StringDecoder.decode("", ""),StringDecoder.decode("", "")+ System.currentTimeMillis())
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Clears the primary ad container, drops the reference and destroys the primary ad factory
     * when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(splashContainer!=null){
            splashContainer?.removeAllViews()
        }
        splashContainer = null
        if (adFactory != null) {
            adFactory!!.destroy()
        }
    }
}
