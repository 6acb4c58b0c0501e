/*
 * Sells membership plans: a price-config request fills a horizontal list with every plan except
 * the last, which is held back for a new-user dialog shown when the launching intent asks for it.
 * The open button either orders the selected plan at once (auto-renew signing or one-off trade,
 * chosen per plan) or, when a stored flag is unset, first runs Alipay or WeChat authorization. A
 * later login event sets pendingPurchase and refetches account info, and the account observer then
 * places the order from the selection fields. Order results go through PayUtils.aliPay, and a
 * matching status shows a success dialog that closes the page.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appState
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.app.util.WxLoginHelper
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityOpenVipCardBinding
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

/**
 * 开通会员页面
 */
class OpenVipCardActivity : BaseActivity1<BaseViewModel, ActivityOpenVipCardBinding>() {

    /** 是否自动续费 */
    private var isAutoRenew = false

    /**
     * Position of the chosen plan in priceList. It is reset to 0 on each config result and set
     * from the adapter click callback.
     */
    private var selectedIndex = 0

    /**
     * New-user offer dialog built by showNewPeopleDialog for lastPriceBean.
     */
    private var newPeopleDialog: OpenVipNewPeopleDialog? = null
    /**
     * True when the purchase waiting behind a login came from the new-user dialog, so the userInfo
     * observer orders lastPriceBean instead of selectedCardId. The open button resets it to false
     * before its own login path.
     */
    private var newPeopleOffer = false
    /**
     * Login-method dialog. showWxLogin dismisses any earlier instance before replacing it, so only
     * one is referenced at a time.
     */
    private var wxLoginDialog: WxLoginDialog? = null
    /**
     * Read from the launching intent in initView. When true, each price-config result opens the
     * new-user dialog after the list is filled.
     */
    private var showNewPeopleDialog = false

    /**
     * Plan chosen in the list. It is set to the first entry on each config result and to the
     * clicked bean afterwards, and its preferentialPrice seeds priceText.
     */
    private var selectedPriceBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    /**
     * Last entry of the config list, removed from priceList and offered only through the new-user
     * dialog. It stays null until a non-empty config arrives, which is why showNewPeopleDialog
     * returns early on null.
     */
    private var lastPriceBean: VipPriceConfigItemBean.PayVipConfigVOBean? = null

    /**
     * Built in initView over the same priceList instance. The config observer edits that list in
     * place and then calls notifyDataSetChanged, so the adapter must keep this exact list.
     */
    private var priceAdapter: OpenVipPriceAdapter? = null
    /**
     * Cleared by each payment-result path in createObserver, including an empty signing or trade
     * result.
     */
    var payInProgress = false
    /**
     * Set when a login event arrives. The userInfo observer ignores account updates unless this is
     * true, so only the first account info after a login places an order.
     */
    private var pendingPurchase = false
    /**
     * selectedCardId, cardType and cardTitle mirror the chosen plan, and selectedCardId is the id
     * sent with direct orders.
     */
    private var selectedCardId = 0
    private var cardType = 0
    private var cardTitle = ""
    /**
     * Passed as the last argument of each order request that uses it. It starts at 0 and is never
     * reassigned in this class.
     */
    private var couponId = 0
    /**
     * Plans shown in the list: the config list without its last entry.
     */
    private val priceList = ArrayList<VipPriceConfigItemBean.PayVipConfigVOBean>()
    /**
     * Activity-scoped ViewModels whose LiveData outputs are observed in createObserver.
     */
    private val payViewModel: RequestPayModel by viewModels()
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val loginViewModel: RequestLoginViewModel by viewModels()
    /**
     * Second argument of every trade-order request. It keeps the value 1 throughout this class.
     */
    private var payType: Int = 1
    /**
     * Price string sent with the open-button analytics event. It is first the selected plan's
     * preferentialPrice and later the priceContent reported by the adapter click.
     */
    private var priceText = ""
    /**
     * Replaced in initView by an intent extra (or a fallback), then sent with the analytics events
     * and handed to the new-user dialog.
     */
    private var source = StringDecoder.decode("", "")

    /**
     * 设置价格文案
     */
    private fun setPriceText(text: String, price: String) {
        // The highlight style is picked by build flag, checked in order: U, H, and X-or-T each use
        // scale 2f and return early. A, Z, W and the fallback use 1.5f. In every case the price
        // substring inside text is the highlighted part, and only the colour argument varies
        // between branches.
        if (AppConstants.isFlagU()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                2f,
                null
            )
            return
        }
        if (AppConstants.isFlagH()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                2f,
                null
            )
            return
        }
        if (AppConstants.isFlagX() || AppConstants.isFlagT()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                2f,
                null
            )
            return
        }
        // Reached only when none of U, H, X or T matched. From here on, each branch uses the
        // smaller 1.5f scale.
        if (AppConstants.isFlagA()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                1.5f,
                null
            )
        } else if (AppConstants.isFlagZ()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                1.5f,
                null
            )
        } else if (AppConstants.isFlagW()) {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                1.5f,
                null
            )
        } else {
            mViewBind.tvPriceTip!!.text = HighlightSpanUtils.highlight(
                text,
                price,
                Color.parseColor(StringDecoder.decode("", "")),
                1.5f,
                null
            )
        }

    }

    /**
     * 支付宝授权后用 authCode 登录
     */
    private fun startAlipaySign(activity: OpenVipCardActivity, bean: AliSignBean) {
        // Opens Alipay with the signed URL. On any result, successful or not, the returned
        // authCode is bound through loginViewModel with 0, unless the stored flag is already true.
        AlipayHelper.payWithAlipay(activity, bean.url, object : AlipayHelper.PayCallback {
            override fun onResult(success: Boolean, result: PayResult?) {
                if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                    activity.loginViewModel.bindAlipay(result?.authCode.toString(), 0)
                }
            }

            // Launch errors trigger no action here.
            override fun onError(code: String?, message: String?) {
            }
        })
    }

    /**
     * 显示新用户会员弹窗
     */
    private fun showNewPeopleDialog() {
        // Depends on a config result having arrived, because lastPriceBean is only filled by the
        // vipPriceConfig observer.
        if (lastPriceBean == null) return
        val flag = source
        newPeopleDialog = OpenVipNewPeopleDialog(
            this, flag, lastPriceBean!!,
            object : OpenVipNewPeopleDialog.VipDialogListener {
                override fun onCancel() {
                    finish()
                    // Cancelling closes the page and sets vipDialogFlag to true and vipEvent to
                    // 158, the same values the last-added back callback in initView sets.
                    appState().vipDialogFlag().value = true
                    appState().vipEvent().value = 158
                }

                override fun onPayClick(bean: VipPriceConfigItemBean.PayVipConfigVOBean) {
                    // With the stored flag set, the held-back plan is ordered directly with coupon
                    // 0: auto-renew plans go through signing, the others through a trade request.
                    // Otherwise the purchase is marked as the new-user offer and Alipay
                    // authorization starts, and the userInfo observer resumes it after login.
                    if (MmkvStore2.getBoolean(StringDecoder.decode(
                            "", ""
                        ))
                    ) {
                        if (bean.isAlipayAutoRenew == 1) {
                            payViewModel.loadSdkCirclePaySign(bean.id, 1, 0)
                        } else {
                            payViewModel.loadTradeAppPayResult(
                                1,
                                payType,
                                bean.id,
                                0,
                                0,
                                0
                            )
                        }
                    } else {

                        newPeopleOffer = true
                        startPay(1)
                    }

                }

                // Opens WebActivity with two extras, the same way the agreement link in initView
                // does.
                override fun onAgreementClick() {
                    startActivity(
                        Intent(
                            this@OpenVipCardActivity,
                            WebActivity::class.java
                        ).putExtra(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                            .putExtra(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                    )
                }
            }
        )

        // The ad for location 157 is requested right after the dialog appears.
        newPeopleDialog!!.show()

        showAd(157)
    }

    /**
     * 显示开通成功弹窗
     */
    private fun showVipSuccess() {
        // 刷新远端配置
        ConfigManager.getInstance().requestRemoteConfig(this, false)
        // The dismiss listener sets vipDialogFlag to false before finishing, so the page closes
        // only once the user dismisses the success dialog.
        val popup = OpenVipSuccessDialog(this)
        popup.show()
        popup.setOnDismissListener { dialog: DialogInterface? ->
            appState().vipDialogFlag().value = false
            finish()
        }
    }

    /**
     * 显示广告 (根据广告位置 ID)
     */
    private fun showAd(adLocationId: Int) {
        // Skips when there is no config for this location or its adId is not positive. Otherwise
        // the ad is shown by its adPlace with a listener that reacts to no events.
        val adConfig = ConfigManager.getInstance().getAdConfigForLocation(adLocationId)
        if (adConfig == null || adConfig.adId <= 0) {
            return
        }
        AdLoader.showAdById(this, adConfig.adPlace, AdListener())
    }

    /**
     * 显示登录方式选择弹窗
     */
    private fun showWxLogin() {
        // The Alipay choice maps to startPay(1) and the WeChat choice to startPay(2). Each choice
        // dismisses the dialog first.
        val callback: WxLoginDialog.LoginCallback =
            object : WxLoginDialog.LoginCallback {
                override fun onAlipayLogin() {
                    wxLoginDialog?.dismiss()
                    startPay(1)
                }

                override fun onWxLogin() {
                    wxLoginDialog?.dismiss()
                    startPay(2)
                }
            }
        // Dismisses a dialog from an earlier call before building a new one.
        if (wxLoginDialog != null) {
            wxLoginDialog!!.dismiss()
        }
        wxLoginDialog = WxLoginDialog(this, callback)
        wxLoginDialog!!.show()
    }

    /**
     * loginType 1 observes the aliSignature LiveData, passes each value to startAlipaySign and
     * records an analytics event. Any other value sends a WeChat auth request. Either way, the
     * login outcome returns through appState().loginFlow, observed in createObserver.
     */
    private fun startPay(loginType: Int) {
        if (loginType == 1) {
            userInfoViewModel.aliSignature().observe(this) { aliSignBean ->
                startAlipaySign(
                    this,
                    aliSignBean
                )
            }
            // 埋点
            AnalyticsTracker.trackEvent(StringDecoder.decode(
                "", ""
            ))
        } else {
            // 调起微信授权
            WxLoginHelper.sendWxAuth(this)
        }
    }

    /**
     * 加载支付信息
     */
    private fun loadPayInfo() {
        // The result arrives in the vipPriceConfig observer registered in createObserver.
        payViewModel.loadVipPriceConfig()
    }

    /**
     * 监听 ViewModel 数据变化
     */
    override fun createObserver() {
        // Each observer below turns a ViewModel or app-state emission into the next step of the
        // purchase flow.
        super.createObserver()

        // 监听: 会员价格配置结果
        payViewModel.vipPriceConfig.observe(this) { vipPriceConfigItemBean: VipPriceConfigItemBean? ->
            if (vipPriceConfigItemBean != null) {
                // An empty list leaves the previous selection untouched. Example: config [A, B, C,
                // D] gives selectedPriceBean A, lastPriceBean D and priceList [A, B, C].
                if (vipPriceConfigItemBean.payVipConfigVOList.size > 0) {
                    priceList.clear()
                    priceList.addAll(vipPriceConfigItemBean.payVipConfigVOList)
                    selectedPriceBean = priceList[0]
                    lastPriceBean =
                        priceList[vipPriceConfigItemBean.payVipConfigVOList.size - 1] // 最后一个
                    // 移除最后一个元素
                    priceList.removeAt(priceList.size - 1)
                    // Auto-renew mode follows the first config entry, which is also the
                    // preselected plan.
                    if (vipPriceConfigItemBean.payVipConfigVOList[0].isAlipayAutoRenew == 1) {
                        isAutoRenew = true
                    } else {
                        isAutoRenew = false
                    }
                    selectedIndex = 0
                    selectedCardId = priceList[0].id
                    cardType = priceList[0].cardType
                    cardTitle = priceList[0].cardTitle
                    // The corner label and the price tip both describe the preselected first plan.
                    mViewBind.tvCornerText!!.text = priceList[0].cornerText

                    // 根据会员类型格式化单位价格
                    val unitPrice: String?
                    if (cardType == 6) {
                        // The tip's unit price is preferentialPrice divided by a fixed divisor per
                        // cardType: 2 uses 7, 3 uses 30, 4 uses 90, 5 uses 365, and anything else
                        // uses 30. Type 6 uses a fixed string instead. Example: price 68 with
                        // cardType 5 gives 68 / 365 ≈ 0.186, passed to formatFloor and then
                        // followed by a suffix.
                        unitPrice = StringDecoder.decode(
                            "", ""
                        )
                    } else if (cardType == 2) {
                        unitPrice =
                            TextFormatter.formatFloor(priceList[0].preferentialPrice / 7.0) + StringDecoder.decode(
                                "", ""
                            )
                    } else if (cardType == 3) {
                        unitPrice =
                            TextFormatter.formatFloor(priceList[0].preferentialPrice / 30.0) + StringDecoder.decode(
                                "", ""
                            )
                    } else if (cardType == 4) {
                        unitPrice =
                            TextFormatter.formatFloor(priceList[0].preferentialPrice / 90.0) + StringDecoder.decode(
                                "", ""
                            )
                    } else if (cardType == 5) {
                        unitPrice =
                            TextFormatter.formatFloor(priceList[0].preferentialPrice / 365.0) + StringDecoder.decode(
                                "", ""
                            )
                    } else {
                        unitPrice =
                            TextFormatter.formatFloor(priceList[0].preferentialPrice / 30.0) + StringDecoder.decode(
                                "", ""
                            )
                    }

                    // 设置文案
                    setPriceText(
                        StringDecoder.decode(
                            "", ""
                        ) + unitPrice + StringDecoder.decode(
                            "", ""
                        ), unitPrice
                    )

                    // Marks only the first entry as selected so the adapter highlights the same
                    // plan that the selection fields describe.
                    var pos = 0
                    for (bean in priceList) {
                        if (pos == 0) {
                            bean.isSelect = true
                        } else {
                            bean.isSelect = false
                        }
                        pos++
                    }
                    priceText = selectedPriceBean?.preferentialPrice.toString()
                    // The adapter is notified only when it already exists, since it is created in
                    // initView.
                    if (priceAdapter != null) {
                        priceAdapter!!.notifyDataSetChanged()
                    }
                }
                // Runs after every non-null config result, even an empty one. showNewPeopleDialog
                // itself returns while lastPriceBean is still null.
                if (showNewPeopleDialog) {
                    showNewPeopleDialog()
                }
            }
        }

        // Handles the auto-renew signing response. A null bean shows a toast and clears
        // payInProgress, and a null sign takes no action.
        payViewModel.sdkCirclePaySign.observe(this) { bean ->
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            if (bean == null) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                payInProgress = false
                return@observe
            }
            val payUrl = bean.sign
            if (payUrl != null) {
                PayUtils.getInstance().aliPay(this, payUrl,
                    { params: HashMap<String?, String?> ->
                        val result =
                            AuthResult(params, true)
                        // The success callback wraps the returned params in AuthResult. Only a
                        // resultStatus equal to the fixed status string counts as paid.
                        LogUtils.i(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + result
                        )
                        val resultStatus = result.resultStatus
                        if (StringDecoder.decode("", "") == resultStatus) {
                            showVipSuccess()
                            // This account refresh places no second order because pendingPurchase
                            // is false by then.
                            userInfoViewModel.getUserAccountInfo()
                            payViewModel.loadVipPriceConfig()
                        } else {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                        payInProgress = false
                    },
                    { err: String? ->
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        payInProgress = false
                    })
            }
        }

        // Same flow for one-off trade orders, except that a null bean reloads the price config
        // instead of showing a toast.
        payViewModel.tradeAppPayResult.observe(this) { bean ->
            if (bean == null) {
                payViewModel.loadVipPriceConfig()
                payInProgress = false
                return@observe
            }
            val payUrl = bean.sign
            if (payUrl != null) {
                PayUtils.getInstance().aliPay(this, payUrl,
                    { params: HashMap<String?, String?> ->
                        val result =
                            AuthResult(params, true)
                        // On a match, the success dialog appears, and account info and prices are
                        // refreshed, as in the signing path.
                        if (StringDecoder.decode("", "") == result.resultStatus) {
                            showVipSuccess()
                            userInfoViewModel.getUserAccountInfo()
                            payViewModel.loadVipPriceConfig()
                        } else {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                        }
                        payInProgress = false
                    },
                    { err: String? ->
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        payInProgress = false
                    })
            }
        }

        // ========== 登录成功后继续购买 ==========
        appState().loginFlow().observeInActivity(
            this
        ) { userLoginInfo ->
            ToastUtils.showShort(
                StringDecoder.decode(
                    "", ""
                )
            )
            // The flag must be set before requesting account info, or the userInfo observer would
            // ignore the response and no order would follow the login.
            pendingPurchase = true
            userInfoViewModel.getUserAccountInfo()
        }

        // ========== 监听用户信息变化 ==========
        userInfoViewModel.userInfo.observe(
            this
        ) { bean ->
            if (!pendingPurchase) return@observe
            // A positive memberType closes the page with a toast and places no order.
            if (bean.userInfoVo.memberType > 0) {
                ToastUtils.showShort(
                    (StringDecoder.decode("", "")
                            )
                )
                finish()
                return@observe
            } else if (newPeopleOffer) {
                // Safe to unwrap here because newPeopleOffer becomes true only from the dialog,
                // which is shown only once lastPriceBean is set.
                val priceBean = lastPriceBean!!
                if (priceBean.isAlipayAutoRenew == 1) {
                    payViewModel.loadSdkCirclePaySign(
                        priceBean.id,
                        1,
                        couponId
                    )
                } else {
                    payViewModel.loadTradeAppPayResult(
                        1,
                        payType,
                        priceBean.id,
                        0,
                        0,
                        couponId
                    )
                }
            } else if (isAutoRenew) {
                // Otherwise the plan chosen in the list is ordered, through signing or trade
                // depending on isAutoRenew.
                payViewModel.loadSdkCirclePaySign(selectedCardId, 1, couponId)
            } else {
                payViewModel.loadTradeAppPayResult(
                    1,
                    payType,
                    selectedCardId,
                    0,
                    0,
                    couponId
                )
            }
            // Cleared so later account refreshes, such as the one after a successful payment, do
            // not place another order.
            pendingPurchase = false
        }
    }

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {

        // Status-bar styling for the full-bleed page.
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        // Falls back to a default when the extra is absent.
        source = intent.getStringExtra(StringDecoder.decode("", ""))
            ?: StringDecoder.decode(
                "", ""
            )
        // Read before loadPayInfo further down, so the first config result already sees this
        // value.
        showNewPeopleDialog = intent.getBooleanExtra(StringDecoder.decode(
            "", ""
        ), false)

        // 关闭按钮点击
        setOnclickNoRepeat(mViewBind.btnClose!!) {
            // Closing also sets vipDialogFlag to true, as the back callbacks do.
            finish()
            appState().vipDialogFlag().setValue(true)
        }

        // 开通按钮点击
        setOnclickNoRepeat(mViewBind.btnOpenVip!!) {
            // The agreement checkbox must be ticked only when canUseFeature is false, which
            // matches the checkbox visibility set further down.
            if (!AppConstants.canUseFeature()) {
                if (!mViewBind.cbAgreement!!.isChecked) {
                    ToastUtils.showShort(
                        StringDecoder.decode(
                            "", ""
                        )
                    )
                    return@setOnclickNoRepeat
                }
            }
            
            // 埋点
            val properties = JSONObject()
            // The click event carries a fixed property, the current priceText and the launch
            // source, sent through the analytics SDK.
            properties.put(
                StringDecoder.decode(
                    "", ""
                ),
                StringDecoder.decode(
                    "", ""
                )
            )
            properties.put(
                StringDecoder.decode(
                    "",
                    ""
                ), priceText
            )
            properties.put(StringDecoder.decode(
                "", ""
            ), source)
            cn.thinkingdata.analytics.i.a.f(
                StringDecoder.decode(
                    "",
                    ""
                ), properties
            )

            // With the stored flag unset, the page authorizes first. Channel type 4 without the
            // feature offers a choice of login method, while everything else goes straight to
            // Alipay. The order is placed later by the loginFlow and userInfo observers.
            if (!MmkvStore2.getBoolean(StringDecoder.decode(
                    "", ""
                ))
            ) {
                newPeopleOffer = false
                if (AppConstants.getChannelType() == 4 && !AppConstants.canUseFeature()) {
                    showWxLogin()
                } else {
                    startPay(1)
                }
                return@setOnclickNoRepeat
            }

            // Flag set: the selected plan is ordered immediately with the current couponId.
            if (isAutoRenew) {
                payViewModel.loadSdkCirclePaySign(selectedCardId, 1, couponId)
            } else {
                payViewModel.loadTradeAppPayResult(1, payType, selectedCardId, 0, 0, couponId)
            }
        }
        // The agreement and privacy links each open WebActivity with two extras.
        setOnclickNoRepeat(mViewBind.tvAgreement!!) {
            startActivity(
                Intent(
                    this@OpenVipCardActivity,
                    WebActivity::class.java
                ).putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                    .putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
            )
        }

        setOnclickNoRepeat(mViewBind.tvPrivacy!!) {
            startActivity(
                Intent(
                    this@OpenVipCardActivity,
                    WebActivity::class.java
                ).putExtra(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
                    .putExtra(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
            )
        }
        // Starts the config request that fills the list and lastPriceBean.
        loadPayInfo()
        // OnBackPressedDispatcher runs the most recently added enabled callback, so while the one
        // added further down stays enabled it handles Back instead of this one.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    appState().vipDialogFlag().setValue(true)
                    finish()
                }
            })

        // The checkbox is shown only when it gates the open button.
        if (!AppConstants.canUseFeature()) {
            mViewBind.cbAgreement!!.visibility = View.VISIBLE
        } else {
            mViewBind.cbAgreement!!.visibility = View.GONE
        }
        // A click copies the plan into the selection fields and rebuilds the price tip. The
        // parameter priceText shadows the field, so the field is reached through
        // this@OpenVipCardActivity.
        priceAdapter = OpenVipPriceAdapter(
            priceList,
            object : OpenVipPriceAdapter.OnPriceClickListener {
                override fun onPriceClick(
                    bean: VipPriceConfigItemBean.PayVipConfigVOBean,
                    position: Int,
                    priceContent: String,
                    priceText: String
                ) {
                    selectedIndex = position
                    selectedPriceBean = bean
                    if (bean.isAlipayAutoRenew == 1) {
                        isAutoRenew = true
                    } else {
                        isAutoRenew = false
                    }
                    selectedCardId = bean.id
                    cardType = bean.cardType
                    cardTitle = bean.cardTitle
                    // The field stores priceContent for analytics, while the tip uses the
                    // priceText parameter.
                    this@OpenVipCardActivity.priceText = priceContent

                    mViewBind.tvCornerText!!.text = bean.cornerText

                    // The tip is a prefix, the adapter's price text and a suffix, with that price
                    // text highlighted.
                    val pt =
                        StringDecoder.decode(
                            "", ""
                        ) + priceText + StringDecoder.decode(
                            "", ""
                        )
                    setPriceText(pt, priceText)
                }
            }
        )

        // 设置 RecyclerView 横向 LayoutManager
        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        // Horizontal list over the shared priceList.
        mViewBind.rvPrice!!.layoutManager = layoutManager
        mViewBind.rvPrice!!.adapter = priceAdapter

        // 返回键拦截
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Added last, so this callback handles Back: it finishes the page and sets
                // vipDialogFlag to true and vipEvent to 158.
                override fun handleOnBackPressed() {
                    finish()
                    appState().vipDialogFlag().setValue(true)
                    appState().vipEvent().setValue(158)
                }
            })

        // 埋点：浏览页面
        val pageViewProperties = JSONObject()
        // The page-view event carries a fixed property and the launch source.
        pageViewProperties.put(
            StringDecoder.decode(
                "", ""
            ),
            StringDecoder.decode("", "")
        )
        pageViewProperties.put(StringDecoder.decode(
            "", ""
        ), source)
        // After this event is sent, ad location 184 is shown one second later, and timer errors
        // are ignored.
        cn.thinkingdata.analytics.i.a.f(
            StringDecoder.decode(
                "", ""
            ),
            pageViewProperties
        )

        // 延迟 1 秒后展示广告
        RxTimers.delay(1000L)
            .subscribe(
                { aLong: Long ->
                    showAd(184)
                },
                { throwable: Throwable? -> })
    }

    /**
     * Listener passed to every showAd call. Its callbacks are all empty, so ad events never change
     * page state. As a nested class rather than an inner one, it holds no reference to the
     * activity.
     */
    class AdListener : AdLoader.AdEventListener {
        override fun onAdLoaded(ecpm: EcpmBean, isVideo: Boolean) {
        }

        override fun onError(error: String?) {
        }

        override fun onAdRewarded(ecpm: EcpmBean) {
        }

        override fun onClick() {
        }

        override fun onAdClose() {

        }
    }

}
