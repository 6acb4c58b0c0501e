/*
 * Runs a VIP purchase screen that loads a price list, lets the user pick a plan in a horizontal
 * list and pays through Alipay, either as an auto-renew signing or as a one-off trade. The
 * price-config observer picks the first plan as the default selection and splits off the last plan
 * as a new-user offer, which is shown in a separate dialog. A pay tap first checks a stored flag.
 * When the flag is false, the user goes through Alipay or WeChat login; the loginSuccess event
 * then sets pendingPurchase, so the next user-info result resumes the purchase with the plan
 * chosen before login. Payment strings arrive through two LiveData observers that pass them to
 * PayUtils, and most ways of leaving post to vipPageClosed on the app view model.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.getAppViewModel
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.app.util.WxLoginHelper
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityOpenVipCardTwoBinding
import com.peltenia.ptphoto.ui.adapter.OpenVipPriceAdapter
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipNewPeopleDialog
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.ui.widget.dialog.WxLoginDialog
import com.peltenia.ptphoto.utils.AdLoader
import com.peltenia.ptphoto.utils.AlipayHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.utils.HighlightSpanUtils
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject
import xxx.utils.PayUtils

class OpenVipCardTwoActivity : BaseActivity1<BaseViewModel, ActivityOpenVipCardTwoBinding>() {

    private val payModel: RequestPayModel by viewModels()
    private val userInfoModel: RequestUserInfoModel by viewModels()
    /**
     * Chooses the payment route: true requests loadSdkCirclePaySign, false requests
     * loadTradeAppPayResult. It is set from the chosen plan's isAlipayAutoRenew == 1.
     */
    private var autoRenewSelected: Boolean = false
    private var selectedIndex: Int = 0
    private var newPeopleDialog: OpenVipNewPeopleDialog? = null
    /**
     * Set true only from the new-user dialog and set false from the main pay button; after login,
     * the userInfo observer reads it to decide whether to buy newPeopleVipConfig or the selected
     * plan.
     */
    private var isNewPeoplePurchase: Boolean = false
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * Read from the launching intent; while true, the config observer opens the new-user dialog
     * every time a config arrives, including the reload after a payment.
     */
    private var showNewPeopleDialog: Boolean = false
    /**
     * Price string sent with the pay-click analytics event; it holds the plan's preferentialPrice
     * on load and the adapter-supplied price after a tap.
     */
    private var selectedPrice: String = ""
    private var payType: Int = 1
    private var selectedVipConfig: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    /**
     * The last item of each loaded config list, which is removed from the displayed list and
     * offered only through OpenVipNewPeopleDialog.
     */
    private var newPeopleVipConfig: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    private val loginModel: RequestLoginViewModel by viewModels()
    private var priceAdapter: OpenVipPriceAdapter? = null
    private var selectedVipId: Int = 0
    private var selectedCardType: Int = 0
    private var selectedCardTitle: String = ""
    /**
     * Set by the loginSuccess event and cleared once the next userInfo result acts on it, so the
     * account refreshes made after a successful payment do not start another purchase.
     */
    private var pendingPurchase: Boolean = false
    private var couponId: Int = 0
    private var payInProgress: Boolean = false
    /**
     * Backing list shared with priceAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference before notifyDataSetChanged.
     */
    private val vipConfigList: ArrayList<VipPriceConfigItemBean.PayVipConfigVOBean> = ArrayList()
    /**
     * Replaced in initView by the intent extra or a default, then sent with analytics events and
     * to the new-user dialog.
     */
    private var sourcePage: String = StringDecoder.decode("", "")

    class EcpmAdListener : AdLoader.AdEventListener {
        override fun onAdLoaded(bean: EcpmBean, success: Boolean) {
        }

        override fun onError(message: String?) {
        }

        override fun onAdClose() {
        }

        override fun onClick() {
        }

        override fun onAdRewarded(bean: EcpmBean) {
        }
    }

    companion object {
        /**
         * Runs the Alipay flow with the URL from the signature bean; if the stored flag is still
         * false when a result comes back, the returned authCode is passed to bindAlipay together
         * with 0.
         */
        private fun launchAlipay(activity: OpenVipCardTwoActivity, bean: AliSignBean) {
            AlipayHelper.payWithAlipay(activity,  bean.url,object : AlipayHelper.PayCallback{
                override fun onResult(success: Boolean, result: PayResult?) {
                    val isShow = MmkvStore2.getBoolean(
                        StringDecoder.decode("", "")
                    )
                    if (!isShow){
                        activity.loginModel.bindAlipay(result?.authCode.toString(),0)
                    }
                }
                override fun onError(code: String?, message: String?) {
                }
            }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        // The source page comes from an intent extra and falls back to a default when the extra is
        // absent.
        var str: String? = getIntent().getStringExtra(
            StringDecoder.decode("", "")
        )
        if (str == null) str = StringDecoder.decode("", "")
        sourcePage = str
        showNewPeopleDialog = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false)
        // Tapping q finishes the page first and then posts true to vipPageClosed.
        setOnclickNoRepeat(mViewBind.q) { view ->
            this.finish()
            getAppViewModel().vipPageClosed().setValue(true)
        }
        setOnclickNoRepeat(mViewBind.o) { view ->
            if (!(AppConstants.canUseFeature() || mViewBind.p.isChecked())) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                return@setOnclickNoRepeat
            }
            val param = JSONObject()
            param.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            param.put(StringDecoder.decode("", ""), selectedPrice)
            param.put(StringDecoder.decode("", ""), sourcePage)
            // Reports the pay tap with the currently selected price and the source page.
            cn.thinkingdata.analytics.i.a.a.f(StringDecoder.decode("", ""), param)
            // A false stored flag sends the user through login instead of paying; the purchase
            // then resumes in the userInfo observer once pendingPurchase is set.
            val isShow = MmkvStore2.getBoolean(StringDecoder.decode("", ""))
            if (!isShow) {
                isNewPeoplePurchase = false
                // Channel type 4 without the feature lets the user choose between Alipay and
                // WeChat login; every other case goes straight to the Alipay path, type 1.
                if (AppConstants.getChannelType() == 4 && !AppConstants.canUseFeature()) {
                    showWxLoginDialog()
                } else {
                    ensureLoggedIn(1)
                }
                return@setOnclickNoRepeat
            }
            // The flag check has passed, so payment starts directly: auto-renew plans request a
            // signing string, and other plans request a one-off trade with payType and couponId.
            if (autoRenewSelected) {
                payModel.loadSdkCirclePaySign(selectedVipId, 1, couponId)
            } else {
                payModel.loadTradeAppPayResult(1, payType, selectedVipId, 0, 0, couponId)
            }
        }
        setOnclickNoRepeat(mViewBind.r) { view ->
            this.startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
        }
        setOnclickNoRepeat(mViewBind.u) { view ->
            this.startActivity(Intent(this, WebActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            })
        }
        // The price list arrives asynchronously in the vipPriceConfig observer that createObserver
        // sets up.
        fetchVipConfig()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getAppViewModel().vipPageClosed().setValue(true)
                finish()
            }
        })
        mViewBind.p.setVisibility(0) // 顯示 checkbox
        // A tap copies the plan's id, card type, title, corner text and auto-renew flag into the
        // selection fields, so the next pay tap uses them; the highlighted line is built around
        // the text the adapter passes in.
        priceAdapter = OpenVipPriceAdapter(vipConfigList, object : OpenVipPriceAdapter.OnPriceClickListener {
            override fun onPriceClick(item: VipPriceConfigItemBean.PayVipConfigVOBean, index: Int, price: String, text: String) {
                selectedIndex = index
                selectedVipConfig = item
                autoRenewSelected = if (item.isAlipayAutoRenew == 1) true else false
                selectedVipId = item.id
                selectedCardType = item.cardType
                selectedCardTitle = item.cardTitle
                selectedPrice = price
                mViewBind.s.setText(item.cornerText)
                val format = StringDecoder.decode("", "") + text + StringDecoder.decode("", "")
                updatePriceText(format, text)
            }
        })
        // 0 is the horizontal orientation constant, so the plans scroll sideways.
        val layoutManager = LinearLayoutManager(this, 0, false)
        mViewBind.v.setLayoutManager(layoutManager)
        mViewBind.v.setAdapter(priceAdapter)
        // Besides closing the page and posting true, this back handler queues ad location 158 on
        // the app view model.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                getAppViewModel().vipPageClosed().setValue(true)
                getAppViewModel().pendingAdLocation().setValue(158)
            }
        })
        val jSONObject = JSONObject()
        jSONObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        jSONObject.put(StringDecoder.decode("", ""), sourcePage)
        cn.thinkingdata.analytics.i.a.a.f(StringDecoder.decode("", ""), jSONObject)
        // One second after the page opens, the ad for location 184 is shown; errors from the timer
        // are ignored.
        RxTimers.delay(1000L).subscribe({
            showAd(184)
        }, {
        })
    }

    /**
     * Does nothing until newPeopleVipConfig has been taken from a loaded config. Paying from the
     * dialog works like the main button but uses the dialog's config and coupon id 0; when the
     * stored flag is false, it marks isNewPeoplePurchase and starts Alipay login instead. Showing
     * the dialog also shows the ad for location 157.
     */
    private fun showNewPeopleDialog() {
        val bean = newPeopleVipConfig
        if (bean != null) {
            val dialog = OpenVipNewPeopleDialog(this, sourcePage, bean, object : OpenVipNewPeopleDialog.VipDialogListener {
                override fun onCancel() {
                    finish()
                    getAppViewModel().vipPageClosed().setValue(true)
                    getAppViewModel().pendingAdLocation().setValue(158)
                }

                override fun onPayClick(config: VipPriceConfigItemBean.PayVipConfigVOBean) {
                    val isShow = MmkvStore2.getBoolean(StringDecoder.decode("", ""))
                    if (!isShow) {
                        isNewPeoplePurchase = true
                        ensureLoggedIn(1)
                        return
                    }
                    if (config.isAlipayAutoRenew == 1) {
                        payModel.loadSdkCirclePaySign(config.id, 1, 0)
                    } else {
                        payModel.loadTradeAppPayResult(1, payType, config.id, 0, 0, 0)
                    }
                }

                override fun onAgreementClick() {
                    startActivity(Intent(this@OpenVipCardTwoActivity, WebActivity::class.java).apply {
                        putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    })
                }
            })
            newPeopleDialog = dialog
            dialog.show()
            showAd(157)
        }
    }

    /**
     * Refreshes the remote config and then shows the success dialog. Dismissing that dialog posts
     * false to vipPageClosed, unlike the other exits that post true, and then finishes the page.
     */
    private fun showVipSuccessDialog() {
        ConfigManager.getInstance().requestRemoteConfig(this, false)
        val dialog = OpenVipSuccessDialog(this)
        dialog.show()
        dialog.setOnDismissListener { dialogInterface: DialogInterface ->
            getAppViewModel().vipPageClosed().setValue(false)
            finish()
        }
    }

    /**
     * Highlights keyword inside text and sets the result on t. The first matching app flag decides
     * the color and the factor passed to HighlightSpanUtils: 2 for U, H, X and T, and 1.5 for A,
     * Z, W and the default case.
     */
    private fun updatePriceText(text: String, keyword: String) {
        if (AppConstants.isFlagU()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 2f, null)
            mViewBind.t.setText(spanText)
        } else if (AppConstants.isFlagH()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 2f, null)
            mViewBind.t.setText(spanText)
        } else if (AppConstants.isFlagX() || AppConstants.isFlagT()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 2f, null)
            mViewBind.t.setText(spanText)
        } else if (AppConstants.isFlagA()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 1.5f, null)
            mViewBind.t.setText(spanText)
        } else if (AppConstants.isFlagZ()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 1.5f, null)
            mViewBind.t.setText(spanText)
        } else if (AppConstants.isFlagW()) {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 1.5f, null)
            mViewBind.t.setText(spanText)
        } else {
            val spanText = HighlightSpanUtils.highlight(text, keyword, Color.parseColor(StringDecoder.decode("", "")), 1.5f, null)
            mViewBind.t.setText(spanText)
        }
    }

    /**
     * Looks up the ad config for a location number and shows the ad by adPlace only when a config
     * exists with an adId above 0; otherwise it silently does nothing.
     */
    private fun showAd(location: Int) {
        val config = ConfigManager.getInstance().getAdConfigForLocation(location)
        if (config != null && config.adId > 0) {
            AdLoader.showAdById(this, config.adPlace, EcpmAdListener())
        }
    }

    /**
     * Dismisses any earlier instance first, so wxLoginDialog holds only the dialog on screen. Each
     * choice closes the dialog and starts login type 1 (Alipay) or type 2 (WeChat).
     */
    private fun showWxLoginDialog() {
        wxLoginDialog?.dismiss()
        val dialog = WxLoginDialog(this, object : WxLoginDialog.LoginCallback {
            override fun onAlipayLogin() {
                wxLoginDialog?.dismiss()
                ensureLoggedIn(1)
            }

            override fun onWxLogin() {
                wxLoginDialog?.dismiss()
                ensureLoggedIn(2)
            }
        })
        wxLoginDialog = dialog
        dialog.show()
    }

    private fun fetchVipConfig() {
        payModel.loadVipPriceConfig()
    }

    /**
     * Type 1 observes aliSignature, launches Alipay with each bean that arrives and tracks an
     * event; any other type sends a WeChat auth request instead.
     */
    private fun ensureLoggedIn(loginType: Int) {
        if (loginType == 1) {
            userInfoModel.aliSignature().observe(this) { bean ->
                launchAlipay(this, bean)
            }
            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
        } else {
            WxLoginHelper.sendWxAuth(this)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // An empty list leaves the current selection unchanged. For example, a four-plan list
        // shows plans 0 to 2, keeps plan 3 as newPeopleVipConfig and starts with plan 0 selected.
        payModel.vipPriceConfig.observe(this) { bean ->
            if (bean != null) {
                val list = bean.payVipConfigVOList
                if (list.size > 0) {
                    vipConfigList.clear()
                    vipConfigList.addAll(list)
                    selectedVipConfig = vipConfigList[0]
                    newPeopleVipConfig = vipConfigList[list.size - 1]
                    vipConfigList.removeAt(vipConfigList.size - 1)
                    // list[0] is the same object as vipConfigList[0], because only the last
                    // element was removed.
                    autoRenewSelected = if (list[0].isAlipayAutoRenew == 1) true else false
                    selectedIndex = 0
                    selectedVipId = vipConfigList[0].id
                    selectedCardType = vipConfigList[0].cardType
                    selectedCardTitle = vipConfigList[0].cardTitle
                    mViewBind.s.setText(vipConfigList[0].cornerText)
                    // The card type picks the divisor applied to the preferential price: 2 divides
                    // by 7, 3 by 30, 4 by 90 and 5 by 365, 6 uses a fixed string, and any other
                    // type divides by 30. For example, cardType 4 with price 45.0 gives 45 / 90 =
                    // 0.5 before formatFloor and the suffix are applied.
                    val price = if (selectedCardType == 6) StringDecoder.decode("", "") else if (selectedCardType == 2) TextFormatter.formatFloor(vipConfigList[0].preferentialPrice / 7.0) + StringDecoder.decode("", "") else if (selectedCardType == 3) TextFormatter.formatFloor(vipConfigList[0].preferentialPrice / 30.0) + StringDecoder.decode("", "") else if (selectedCardType == 4) TextFormatter.formatFloor(vipConfigList[0].preferentialPrice / 90.0) + StringDecoder.decode("", "") else if (selectedCardType == 5) TextFormatter.formatFloor(vipConfigList[0].preferentialPrice / 365.0) + StringDecoder.decode("", "") else TextFormatter.formatFloor(vipConfigList[0].preferentialPrice / 30.0) + StringDecoder.decode("", "")
                    val text = StringDecoder.decode("", "") + price + StringDecoder.decode("", "")
                    updatePriceText(text, price)
                    // Marks only the first plan as selected, so the adapter's highlight matches
                    // selectedIndex 0.
                    for (i in 0 until vipConfigList.size) {
                        vipConfigList[i].isSelect = i == 0
                    }
                    selectedPrice = selectedVipConfig?.preferentialPrice.toString()
                    priceAdapter?.notifyDataSetChanged()
                }
                // Runs only after the list has been prepared, because the dialog needs
                // newPeopleVipConfig.
                if (showNewPeopleDialog) {
                    showNewPeopleDialog()
                }
            }
        }
        // Passes the auto-renew signing string to PayUtils.alipay. A result status equal to the
        // expected constant counts as success: it shows the success dialog and refreshes the
        // account and prices; any other status shows a toast. A null bean only shows a toast.
        payModel.sdkCirclePaySign.observe(this) { bean ->
            com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (bean != null) {
                val sign = bean.sign
                if (sign != null) {
                    PayUtils.getInstance().alipay(this, sign, { data ->
                        val result = AuthResult(data, true)
                        com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + result)
                        if (StringDecoder.decode("", "") == result.resultStatus) {
                            showVipSuccessDialog()
                            userInfoModel.getUserAccountInfo()
                            payModel.loadVipPriceConfig()
                        } else {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                        payInProgress = false
                    }, { err ->
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        payInProgress = false
                    })
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                payInProgress = false
            }
        }
        // Handles one-off trades the same way, except that a null bean reloads the price config
        // instead of showing a toast.
        payModel.tradeAppPayResult.observe(this) { bean ->
            if (bean != null) {
                val sign = bean.sign
                if (sign != null) {
                    PayUtils.getInstance().alipay(this, sign, { data2 ->
                        val result2 = AuthResult(data2, true)
                        if (StringDecoder.decode("", "") == result2.resultStatus) {
                            showVipSuccessDialog()
                            userInfoModel.getUserAccountInfo()
                            payModel.loadVipPriceConfig()
                        } else {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                        payInProgress = false
                    }, { err2 ->
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        payInProgress = false
                    })
                }
            } else {
                payModel.loadVipPriceConfig()
                payInProgress = false
            }
        }
        // After login, pendingPurchase is set and the account is fetched; the userInfo observer
        // then completes the purchase.
        getAppViewModel().loginSuccess().observeInActivity(this) { loginInfo ->
            ToastUtils.showShort(StringDecoder.decode("", ""))
            pendingPurchase = true
            userInfoModel.getUserAccountInfo()
        }
        userInfoModel.userInfo.observe(this) { userInfo ->
            if (pendingPurchase) {
                // When memberType is above 0, the user gets a toast and the page closes without
                // paying or posting to vipPageClosed.
                if (userInfo.userInfoVo.memberType > 0) {
                    ToastUtils.showShort(StringDecoder.decode("", ""))
                    finish()
                    return@observe
                } else if (isNewPeoplePurchase) {
                    // Cannot be null here: isNewPeoplePurchase is set true only from the dialog,
                    // and the dialog is shown only when newPeopleVipConfig is set.
                    val bean = newPeopleVipConfig!!
                    if (bean.isAlipayAutoRenew == 1) {
                        payModel.loadSdkCirclePaySign(bean.id, 1, couponId)
                    } else {
                        payModel.loadTradeAppPayResult(1, payType, bean.id, 0, 0, couponId)
                    }
                } else {
                    if (autoRenewSelected) {
                        payModel.loadSdkCirclePaySign(selectedVipId, 1, couponId)
                    } else {
                        payModel.loadTradeAppPayResult(1, payType, selectedVipId, 0, 0, couponId)
                    }
                }
                // Cleared after any purchase request, so later userInfo updates, such as the one
                // after a payment, are ignored.
                pendingPurchase = false
            }
        }
    }
}
