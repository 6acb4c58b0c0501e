/*
 * Shows a settings screen that fills its views from values kept in MmkvStore2, sends taps to other
 * screens with logging, analytics and a sound, and runs an Alipay or WeChat login for users who
 * aren't members. Data reaches the screen three ways: bindUserInfo reads the store directly,
 * userInfoEvent writes new answer counts and then calls bindUserInfo, and answerWithdraw writes
 * the counts and sets the two count texts. The WeChat result comes back later through loginEvent,
 * so dispatchLoginChoice sets isWxLogin and bindByLogin and the loginEvent observer reads and
 * resets them. initView sets up visibility and the ad first, then lazyLoadData binds data and
 * attaches the click handler.
 */
package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appEventsViewModel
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
import com.peltenia.ptphoto.databinding.FragmentSettingApprovalBinding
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
import com.blankj.utilcode.util.LogUtils
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclick

class SettingApprovalFragment : BaseFragment1<SettingViewModel, FragmentSettingApprovalBinding>() {

    /**
     * Shared by the Alipay error handler and the RTA report. Each use clears it first, so
     * properties from an earlier event aren't sent again.
     */
    private val paramMap: MutableMap<String, String> = HashMap()
    /**
     * Kept so a successful WeChat loginEvent or an Alipay result can close the dialog that is
     * currently open.
     */
    private var loginDialog: WxLoginDialog? = null
    /**
     * Set to true only when WeChat login is chosen here. The loginEvent observer binds only while
     * it is true and then clears it, so login events this screen didn't start call no bindWx.
     */
    private var isWxLogin = false
    /**
     * Passed as the second argument to bindWx. Every shown assignment sets it to false.
     */
    private var bindByLogin = false

    /**
     * These view models are scoped to this fragment, so their requests and LiveData end with it.
     */
    private val userInfoViewModel by viewModels<RequestUserInfoModel>()
    private val configViewModel by viewModels<RequestConfigViewModel>()
    private val homeViewModel by viewModels<RequestHomeViewModel>()
    private val loginViewModel by viewModels<RequestLoginViewModel>()

    /**
     * Registers observers on app-wide events and on the home view model. They use the fragment as
     * owner, except answerWithdraw, which uses viewLifecycleOwner.
     */
    override fun createObserver() {
        super.createObserver()
        //微信登录
        appEventsViewModel.loginEvent.observeInFragment(this) {
            // A null or empty payload is ignored, and the dialog stays open.
            if (!TextUtils.isEmpty(it)) {
                loginDialog?.dismiss()
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + it
                )

                // Binding happens only while the stored flag is false. Both flags are reset right
                // after, so a repeated event doesn't bind again until WeChat is chosen again.
                if (isWxLogin && !MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                    loginViewModel.bindWx(it, bindByLogin)
                    bindByLogin = false
                    isWxLogin = false
                }
            }
        }

        appEventsViewModel.userInfoEvent.observeInFragment(this) {
            // Shows again the three views that initView hides for non-members. The counts are
            // stored before bindUserInfo so it reads the new values back.
            mViewBind.z.visibility = View.VISIBLE
            mViewBind.q.visibility = View.VISIBLE
            mViewBind.r.visibility = View.VISIBLE
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userRightAnswer)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userTotalAnswer)
            bindUserInfo()
        }

        // 刷新事件：重新获取答题配置
        appEventsViewModel.refreshEvent.observeInFragment(this) {
            // Passes true, the same argument used in bindUserInfo.
            homeViewModel.getAnswerWithdrawConfig(true)
        }
        // 监听提现配置数据
        homeViewModel.answerWithdraw.observe(viewLifecycleOwner) { config ->
            MmkvStore2.putInt(StringDecoder.decode("", ""), config.userRightAnswer)
            MmkvStore2.putInt(StringDecoder.decode("", ""), config.userTotalAnswer)
            // The texts come straight from the response. The stored copies written above are what
            // bindUserInfo shows on its next call.
            mViewBind.x.text = config.userRightAnswer.toString()
            mViewBind.y.text = config.userTotalAnswer.toString()
        }
    }

    /**
     * Fills the views from the stored UserInfoVo22. A missing object gives the placeholder avatar
     * and the fallback name. Each call also requests the withdraw config and sets sessionEvent to
     * true, so every userInfoEvent repeats both.
     */
    fun bindUserInfo() {
        val userInfoVo = MmkvStore2.getObject(StringDecoder.decode("", ""), UserInfoVo22::class.java)
        val activity = activity
        // Glide needs an attached activity. When the fragment is detached, the avatar is skipped
        // but the texts below are still set.
        if (activity != null) {
            //用户头像
            Glide.with(activity)
                .load(userInfoVo?.headImageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(130, 130).placeholder(R.drawable.wx_default_head_view)
                .error(R.drawable.wx_default_head_view).transform(CircleCrop()).into(mViewBind.o)
        }
        //用户名
        if (!TextUtils.isEmpty(userInfoVo?.nickName)) {
            // Both null and an empty nickname fall through to the fallback text.
            mViewBind.C.text = userInfoVo?.nickName
        } else {
            mViewBind.C.text = StringDecoder.decode("", "")
        }
        //用户ID
        val userId = arguments?.getString(StringDecoder.decode("", ""))
        mViewBind.A.text = userId

        // Each count defaults to 0 when nothing is stored, for example before the first
        // answerWithdraw response.
        mViewBind.B.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
        //答对题目
        mViewBind.x.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
        //总答题目
        mViewBind.y.text = MmkvStore2.getInt(StringDecoder.decode("", ""), 0).toString()
        mViewBind.A.text = MmkvStore2.getString(StringDecoder.decode("", ""))
        // The answerWithdraw observer then replaces the stored counts and the x/y texts with the
        // server values.
        homeViewModel.getAnswerWithdrawConfig(true)
        // 触发session事件
        appEventsViewModel.sessionEvent.value = true
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Only non-members have these three views hidden. A later userInfoEvent makes them visible
        // again.
        if (!MemberManager.isAnyMember()) {
            mViewBind.z.visibility = View.GONE
            mViewBind.q.visibility = View.GONE
            mViewBind.r.visibility = View.GONE
        }

        // 35 is the ad location passed to ConfigManager.
        showAd(35)
        // w is hidden when either flag is true and shown only when both are false.
        if (AppConstants.isFlagJ() || AppConstants.isFlagE()) {
            mViewBind.w.visibility = View.GONE
        } else {
            mViewBind.w.visibility = View.VISIBLE
        }
    }

    /**
     * 显示广告的方法
     *
     * @param adId 广告位置编号
     */
    private fun showAd(adId: Int) {
        // 获取广告配置
        val adConfig = ConfigManager.getInstance().getAdConfigForLocation(adId)
        // Stops when no config exists for the location or its adId is 0 or negative. For example,
        // location 35 with adId 0 shows nothing. The config is looked up by location, but the ad
        // is shown by adPlace.
        if (adConfig == null || adConfig.adId <= 0) {
            return
        }
        AdLoader.showAdById(
            activity, adConfig.adPlace,
            AdCallback()
        )
    }

    /**
     * A nested class, not inner, so it holds no reference to the fragment.
     */
    class AdCallback : AdLoader.AdEventListener {
        override fun onError(errorMsg: String?) {
        }

        override fun onAdLoaded(ecpmInfo: EcpmBean, isLastAd: Boolean) {
        }

        override fun onClick() {
        }

        override fun onAdRewarded(ecpmInfo: EcpmBean) {
        }

        override fun onClick2() {
        }
    }

    // 点击事件
    override fun lazyLoadData() {
        // The views are filled before the click listener is attached. One handler serves all eight
        // views and picks the branch by comparing the tapped view with each binding field.
        bindUserInfo()
        setOnclick(mViewBind.o, mViewBind.v, mViewBind.u, mViewBind.q,  mViewBind.t, mViewBind.p, mViewBind.s, mViewBind.z) {
            when (it) {
                mViewBind.o -> {
                    // For members, tapping o does nothing.
                    if (!MemberManager.isAnyMember()) {
                        showLoginDialog()
                    }
                }

                // 打开网页
                mViewBind.v -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    // This branch and the next open the same web destination. Each passes two
                    // string arguments in the bundle, and only those arguments tell the pages
                    // apart.
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    )
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }

                // 打开网页
                mViewBind.u -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    nav().navigateAction(
                        R.id.action_to_webFragment, Bundle().apply {
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                            putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        }
                    )
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }
                // 注销账号
                mViewBind.q -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    nav().navigateAction(R.id.action_settingFragment_to_accountLogoutFragment)
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }
                // 个性推荐
                mViewBind.t -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }
                // 关于我们
                mViewBind.p -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }
                // 投诉与建议
                mViewBind.s -> {
                    nav().navigateAction(R.id.action_settingFragment_to_complaintFragment)
                    AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    SoundManager.playSound(4)
                }
                // 退出登录
                mViewBind.z -> {
                    LogUtils.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                    // The callback gets this fragment, so what happens after confirming is handled
                    // outside this screen.
                    UserLoginOutDialog(requireContext(), LogoutCallback(this@SettingApprovalFragment)).show()
                    SoundManager.playSound(4)
                   AnalyticsTracker.trackEvent(
                        StringDecoder.decode(
                            "", ""
                        )
                    )
                }
            }
            SoundManager.playSound(4)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 显示登录选择弹窗
     */
    private fun showLoginDialog() {
        // Dismisses any earlier dialog before making a new one, so only one is shown and the field
        // always points at it.
        loginDialog?.dismiss()
        loginDialog = WxLoginDialog(requireContext(), object : WxLoginDialog.LoginCallback {
            override fun onAlipayLogin() {
                // 1 means Alipay. dispatchLoginChoice treats any other value, here 2, as WeChat.
                dispatchLoginChoice(1)
            }

            override fun onWxLogin() {
                dispatchLoginChoice(2)
            }
        })
        loginDialog?.show()
    }

    /**
     * 依据用户选择启动支付宝或微信登录流程。
     */
    private fun dispatchLoginChoice(loginType: Int) {
        // aliSignature returns LiveData observed with the fragment as owner. Each emission starts
        // the Alipay app with the signed URL it carries.
        if (loginType == 1) {
            //支付宝登录
            userInfoViewModel.aliSignature()
                .observe(this) { aliSignBean: AliSignBean ->
                    AlipayHelper.payWithAlipay(
                        requireActivity(), aliSignBean.url,
                        object : AlipayHelper.PayCallback {
                            override fun onResult(success: Boolean, result: PayResult?) {
                                // Runs for success and failure alike, because the success flag is
                                // never checked.
                                loginDialog?.let { dialog ->
                                    dialog.dismiss()
                                }
                                // When it runs, the string template turns a null result or auth
                                // code into the text "null" before it is sent to bindAlipay.
                                if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                                    //授权码
                                    loginViewModel.bindAlipay(
                                        "${result?.authCode}",
                                        0
                                    )
                                }

                                //上报RTA状态
                                reportRtaStatus(StringDecoder.decode("", ""))
                            }

                            // A failure clears paramMap, binds nothing, and leaves the login
                            // dialog open. The error's prefix decides which of the two events is
                            // tracked.
                            override fun onError(errorMessage: String, details: String?) {
                                paramMap.clear()
                                paramMap.put(StringDecoder.decode("",""), StringDecoder.decode("",""))
                                if (errorMessage.startsWith(StringDecoder.decode("",""))) {
                                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), paramMap)
                                } else {
                                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), paramMap)
                                }
                            }
                        })
                }
        } else {
            // The flags are set before the auth request. The result arrives asynchronously through
            // loginEvent, which checks them.
            isWxLogin = true
            bindByLogin = false //微信授权
            WxLoginHelper.sendWxAuth(requireActivity())
        }
    }

    /**
     * 获取 RTA 状态并记录埋点。
     */
    private fun reportRtaStatus(state: String) {
        // One event is tracked before the request, then exactly one more path follows. Success
        // tracks two events and failure tracks one.
        AnalyticsTracker.trackEvent(StringDecoder.decode("",""))
        configViewModel.getRtaInfo(object : RequestConfigViewModel.RtaListener {
            override fun onSuccess(rtaInfo: RtaBean) {
                paramMap.clear()
                paramMap.put(StringDecoder.decode("",""), "$state")
                paramMap.put(StringDecoder.decode("",""), "${rtaInfo?.rtaStatus}")
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), paramMap)
                // The map is not cleared here, so the second event carries the two earlier entries
                // plus this one.
                paramMap.put(StringDecoder.decode("",""), "${rtaInfo?.rtaStatus}")
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), paramMap)
            }

            override fun onFailed(error: String?) {
                AnalyticsTracker.trackEvent(StringDecoder.decode("",""))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including each return from a screen opened here.
        AnalyticsTracker.trackEvent(
            StringDecoder.decode(
                "",
                ""
            )
        )
    }
}
