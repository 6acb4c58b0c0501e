/*
 * Settings screen that shows the cached user's avatar, nickname, answer counts and money text, and
 * routes taps to web pages, account sub-screens and a logout dialog. Display values come either
 * from the fragment arguments or from MmkvStore2. The observers set up in createObserver rewrite
 * the stored counts and the views whenever appViewModel or homeViewModel emits. Login starts from
 * the login row and opens a WxLoginDialog with two paths: the aliSignature path binds through the
 * AlipayHelper callback, while the WxLoginHelper path sets waitingForLogin so that a later
 * authCode emission leads to a single bindWx call.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.util.WxLoginHelper
import com.peltenia.ptphoto.b.MemberManager
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.databinding.FragmentSettingBinding
import com.peltenia.ptphoto.ui.widget.CircleCrop
import com.peltenia.ptphoto.ui.widget.dialog.UserLoginOutDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AlipayHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.viewmodel.request.RequestConfigViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestHomeViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.state.SettingViewModel

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * The five member-only views are hidden in initView when MemberManager reports no member, and only
 * the userLoginInfo observer makes them visible again; nothing in this class hides them after
 * that.
 */
class SettingFragment : BaseFragment1<SettingViewModel, FragmentSettingBinding>() {
    private val loginViewModel: RequestLoginViewModel by viewModels()
    /**
     * Kept so that a new dialog can dismiss the previous one, and so that both the authCode
     * observer and the AlipayHelper callback can close it once a result comes back; the field
     * keeps its reference after dismissal.
     */
    private var loginDialog: WxLoginDialog? = null
    private val homeViewModel: RequestHomeViewModel by viewModels()
    private val configViewModel: RequestConfigViewModel by viewModels()
    /**
     * Read once in initView, defaulting to true when the key is absent; the login row ignores taps
     * while it is false, so a change to the stored value takes effect only after initView runs
     * again.
     */
    private var privacyAgreed = false
    /**
     * Shared property map for the analytics calls in the AlipayHelper and RtaListener callbacks;
     * each callback clears it first so entries from an earlier event are not sent again.
     */
    private val trackParams = HashMap<String, String>()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private var waitingForLogin = false  // 添加标志位，表示是否在等待微信登录
    /**
     * Passed as the second argument of bindWx; startLogin resets it before each auth request, and
     * the authCode observer resets it after binding.
     */
    private var pendingLoginFlag = false

    /**
     * No-op listener given to AdLoader.showAdById, so the settings ad is shown without this
     * fragment reacting to its load, click, reward or error events.
     */
    class EmptyAdListener : AdLoader.AdEventListener {
        override fun onError(error: String?) {
        }

        override fun onAdLoaded(ecpmInfo: EcpmBean, showErrorPay: Boolean) {
        }

        override fun onClick() {
        }

        override fun onAdRewarded(ecpmInfo: EcpmBean) {
        }

        override fun onClick2() {

        }

    }

    override fun createObserver() {
        super.createObserver()
        // 授权码回调
        appViewModel.authCode.observeInFragment(this) { authCode ->
            if (!TextUtils.isEmpty(authCode)) {
                // Runs for any non-empty code, so the dialog closes even when no bind follows.
                loginDialog?.dismiss()

                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + authCode)

                // 只有在等待微信登录状态下才进行绑定
                if (waitingForLogin && !MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                    loginViewModel.bindWx(authCode, pendingLoginFlag)
                    // Both flags are cleared only after a bind, so a repeated emission cannot bind
                    // twice; when the stored flag is true the flags stay set and the next
                    // non-empty code is still eligible.
                    pendingLoginFlag=false
                    waitingForLogin = false
                }
            }
        }

        // 登录信息回调
        appViewModel.userLoginInfo.observeInFragment(this) { userLoginInfo ->
            mViewBind.btnLoginOut.visibility = View.VISIBLE
            mViewBind.btnAccountLogout.visibility = View.VISIBLE
            mViewBind.memberInfoGroup.visibility = View.VISIBLE
            mViewBind.answerStatsGroup.visibility = View.VISIBLE
            mViewBind.withdrawGroup.visibility = View.VISIBLE
            // Stores the login response's counts so that updateUserInfoViews, which reads
            // MmkvStore2 when no money argument is present, shows them; that path then requests
            // getAnswerWithdrawConfig, whose observer may overwrite the same two keys with the
            // server's values.
            MmkvStore2.putInt(StringDecoder.decode("", ""), userLoginInfo.userRightAnswer)
            MmkvStore2.putInt(StringDecoder.decode("", ""), userLoginInfo.userTotalAnswer)

            updateUserInfoViews()
        }

        // 监听刷新数据信号
        appViewModel.refreshNeeded.observeInFragment(this) { refreshNeeded ->
            // 当收到刷新信号时，重新获取答题数据
            homeViewModel.getAnswerWithdrawConfig(true)
        }
        // Uses viewLifecycleOwner, unlike the appViewModel observers above; it writes to the same
        // two keys as the login observer but updates only the two answer text views, leaving
        // tvStatValue and tvMoney unchanged.
        homeViewModel.answerWithdraw.observe(this.viewLifecycleOwner) { answerWithdrawBean ->
            MmkvStore2.putInt(StringDecoder.decode("", ""), answerWithdrawBean.userRightAnswer)
            MmkvStore2.putInt(StringDecoder.decode("", ""), answerWithdrawBean.userTotalAnswer)

            // 更新答题数显示
            mViewBind.tvRightAnswer.text = (answerWithdrawBean.userRightAnswer.toString())
            mViewBind.tvTotalAnswer.text = (answerWithdrawBean.userTotalAnswer.toString())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        privacyAgreed = MmkvStore2.getBoolean(StringDecoder.decode("", ""), true)
        // No else branch exists, so when a member exists the five views keep the visibility set in
        // the layout until the userLoginInfo observer runs.
        if (!MemberManager.hasAnyMember()) {
            mViewBind.btnLoginOut.visibility = View.GONE
            mViewBind.btnAccountLogout.visibility = View.GONE
            mViewBind.memberInfoGroup.visibility = View.GONE
            mViewBind.answerStatsGroup.visibility = View.GONE
            mViewBind.withdrawGroup.visibility = View.GONE
        }
        // Location 35 shows nothing when ConfigManager has no config for it or when its adId is 0
        // or below.
        showAd(35)
        // conditionalItem is hidden when either AppConstants flag is set and is shown otherwise.
        if (AppConstants.isFlagJ() || AppConstants.isFlagE())mViewBind.conditionalItem.visibility = View.GONE
        else mViewBind.conditionalItem.visibility = View.VISIBLE
    }

    override fun lazyLoadData() {
        updateUserInfoViews()

        // 设置点击事件绑定
        setOnclick(
            mViewBind.loginLayout,
            mViewBind.btnBack,
            mViewBind.btnPrivacy,
            mViewBind.btnAgreement,
            mViewBind.btnAccountLogout,
            mViewBind.btnPersonalRecommend,
            mViewBind.btnAboutUs,
            mViewBind.btnComplaint,
            mViewBind.btnLoginOut
        ) {
            // Each branch compares the clicked view with the bound views; only the nine views
            // passed to setOnclick reach this block.
            when (it) {
                mViewBind.loginLayout -> {
                    // A tap does nothing beyond the shared sound unless there is no member and
                    // privacyAgreed is true.
                    if (!MemberManager.hasAnyMember()&&privacyAgreed) showWxLogin()
                }

                mViewBind.btnBack -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateUp()
                }

                mViewBind.btnPrivacy -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    // The privacy and agreement buttons use the same destination,
                    // action_to_webFragment, and differ only in the two string extras put into the
                    // bundle.
                    val bundle = Bundle().apply {
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                    nav().navigateAction(
                        R.id.action_to_webFragment,
                        bundle
                    )
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }

                mViewBind.btnAgreement -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    val bundle = Bundle().apply {
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    }
                    nav().navigateAction(
                        R.id.action_to_webFragment,
                        bundle
                    )
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }

                mViewBind.btnAccountLogout -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_accountLogoutFragment)
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }

                mViewBind.btnPersonalRecommend -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }

                mViewBind.btnAboutUs -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }

                mViewBind.btnComplaint -> {
                    nav().navigateAction(R.id.action_settingFragment_to_complaintFragment)
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                    SoundManager.playSound(4)
                }
                mViewBind.btnLoginOut -> {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                    //退出登录弹框
                    UserLoginOutDialog(
                        requireContext(),
                        UserLoginOutListener(this)
                    ).show()

                    SoundManager.playSound(4)
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
                }
            }
            // Runs after the when for every tap, including taps on the login row that open
            // nothing.
            SoundManager.playSound(4)
        }
    }

    private fun startLogin(loginType: Int) {
        if (loginType == 1) {
            // Each call with type 1 registers another observer, owned by the fragment, on whatever
            // LiveData aliSignature() returns; each emitted bean opens the signing page.
            userInfoViewModel.aliSignature().observe(this) { aliSignBean ->
                openSignWebPage(aliSignBean)
            }

        } else {
            // Any loginType other than 1 takes this path; the flag must be set before sendWxAuth,
            // or the authCode observer ignores the returned code.
            waitingForLogin = true  // 设置等待微信登录标志
            pendingLoginFlag = false
            WxLoginHelper.sendWxAuth(requireActivity())
        }
    }

    private fun showAd(location: Int) {
        val adConfig = ConfigManager.getInstance().getAdConfigForLocation(location)
        adConfig?.let {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.adId)
            // adId only gates the call and the ad is shown by adPlace; for example, a config with
            // adId 0 shows no ad even when adPlace is set.
            if (it.adId > 0) {
                // 显示广告
                AdLoader.showAdById(activity, it.adPlace, EmptyAdListener())

            }
        }
    }

    /**
     * Public so callers outside the class can refresh the header; when no UserInfoVo22 is cached,
     * Glide gets a null model and shows the default head drawable, and the nickname is cleared.
     */
    fun updateUserInfoViews() {

        val userInfo =
            MmkvStore2.getObject(StringDecoder.decode("", ""), UserInfoVo22::class.java)
        // 设置微信头像
        activity?.let {
            // The avatar is decoded at 130 by 130 and cropped to a circle; DATA caching keeps the
            // original downloaded bytes on disk.
            Glide.with(it)
                .load(userInfo?.headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(130, 130)
                .placeholder(R.drawable.wx_default_head_view)  // 默认头像
                .error(R.drawable.wx_default_head_view)  // 加载失败头像
                .transform(CircleCrop())  // 圆形裁剪
                .into(mViewBind.ivAvatar)
        }

        // 设置用户昵称
        mViewBind.tvNickname.text = userInfo?.nickName

        // Two sources: a non-null, non-empty argument string supplies all three counts from
        // arguments, defaulting to 0, and nothing is fetched; otherwise counts and money come from
        // MmkvStore2 and a server refresh is requested.
        val willPayData = arguments?.getString(StringDecoder.decode("", ""))
        // Set before the check, so an absent argument first clears tvMoney; the else branch then
        // replaces it with the stored string.
        mViewBind.tvMoney.text = willPayData
        if (willPayData!=null &&willPayData!="") {
            // 设置答对和总答题数
            mViewBind.tvStatValue.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.tvRightAnswer.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.tvTotalAnswer.text = arguments?.getInt(StringDecoder.decode("", ""), 0).toString()
        } else {
            // 设置答对和总答题数
            mViewBind.tvStatValue.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.tvRightAnswer.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.tvTotalAnswer.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
            mViewBind.tvMoney.text=MmkvStore2.getString(StringDecoder.decode("", ""))
            // Raises the shared upload signal, and the next call's result updates the two answer
            // views through the answerWithdraw observer.
            appViewModel.uploadRefreshSignal.value = true
            homeViewModel.getAnswerWithdrawConfig(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Fires on every resume, including returns from the web page and the sub-screens opened
        // below.
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
    }

    private fun showWxLogin() {
        // Dismissing the old dialog first keeps at most one login dialog open when the row is
        // tapped repeatedly.
        loginDialog?.dismiss()
        loginDialog = WxLoginDialog(requireContext(), object : WxLoginDialog.LoginCallback {
            override fun onAlipayLogin() {
                startLogin(1)
            }

            override fun onWxLogin() {
                startLogin(2)
            }
        })
        loginDialog?.show()
    }

    private fun openSignWebPage(aliSignBean: AliSignBean) {
        AlipayHelper.payWithAlipay(
            requireActivity(),
            aliSignBean.url,
            object : AlipayHelper.PayCallback {
                // Runs whether or not isSuccess is true: it closes the dialog, calls bindAlipay
                // with the returned code unless the stored flag is true, and then queries the
                // status.
                override fun onResult(isSuccess: Boolean, payResult: PayResult?) {
                    loginDialog?.dismiss()
                    val isGuest = MmkvStore2.getBoolean(StringDecoder.decode("", ""))
                    if (isGuest != true) {
                        loginViewModel.bindAlipay(payResult?.authCode.toString(), 0)
                    }
                    queryRtaStatus(StringDecoder.decode("", ""))
                }

                // The dialog stays open on error; one property is set, and the event name depends
                // on whether errorMsg contains a given substring.
                override fun onError(errorMsg: String, error: String) {
                    trackParams.clear()
                    trackParams[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
                    if (errorMsg.contains(StringDecoder.decode("", ""))) {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), trackParams)
                    } else {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), trackParams)
                    }
                }
            })
    }

    private fun queryRtaStatus(report: String) {
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
        // Sends a start event first, so every query is counted even when the listener is never
        // called.
        configViewModel.getRtaInfo(object :
            RequestConfigViewModel.RtaListener {
            override fun onSuccess(rtaInfo: RtaBean) {
                trackParams.clear()
                trackParams[StringDecoder.decode("", "")] = report
                trackParams[StringDecoder.decode("", "")] = rtaInfo?.rtaStatus.toString()
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), trackParams)
                // The map is not cleared between the two events, so the second event carries all
                // of the first event's entries plus the one written here.
                trackParams[StringDecoder.decode("", "")] = rtaInfo?.rtaStatus.toString()
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), trackParams)
            }

            override fun onFailed(errorMsg: String?) {
                // Sends a single event with no properties; errorMsg is not used.
                AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
            }
        })
    }
    /**
     * Adds nothing to the base behaviour; loginDialog and the two login flags keep their values
     * into a recreated view for as long as this fragment instance lives.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
