/*
 * Shows a VIP offer, loads its price configuration, and takes the user through login and payment.
 * The price-config observer sets the selected plan id, the auto-renew choice and the agreement
 * text, so these must arrive before the pay button is useful. A pay tap either requests an order
 * signature at once or, while a stored MmkvStore2 flag is false, first runs an authorization
 * login. That login ends with onLoginSuccess and then onUserInfoLoaded, which requests the
 * signature. The signature observers pass it to PayUtils, and the outcome is reported through
 * appEvents().resultFlag when the page closes.
 */
package com.peltenia.ptphoto.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appEvents
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.WxLoginHelper
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AuthResult
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.PayResult
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.databinding.ActivityTryOpenVipBinding
import com.peltenia.ptphoto.ui.widget.dialog.OpenVipSuccessDialog
import com.peltenia.ptphoto.utils.AlipayHelper
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import com.peltenia.ptphoto.viewmodel.request.RequestPayModel
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import org.json.JSONObject

import xxx.utils.PayUtils

/**
 * The payment, user-info and login work runs through the three activity-scoped view models below;
 * the BaseViewModel type argument is not used by this class.
 */
class TryOpenVipActivity : BaseActivity1<BaseViewModel, ActivityTryOpenVipBinding>() {


    // ViewModel
    private val payViewModel: RequestPayModel by viewModels()
    /**
     * Refreshed after a payment succeeds, and also used to re-read account state after login
     * before paying.
     */
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    /**
     * Used only to bind the code returned by the authorization step in launchAliPayAuth.
     */
    private val loginViewModel: RequestLoginViewModel by viewModels()

    // 支付相关
    var isPaying: Boolean = false

    /**
     * Passed as the last argument of both payment requests; nothing in this class changes it from
     * 1.
     */
    private var payChannel: Int = 1

    /**
     * Passed only to loadTradeAppPayResult and fixed at 1; the pay-type layout is hidden in
     * initView.
     */
    private var payMethod: Int = 1

    // 选中的VIP配置
    private var selectedVipId: Int = 0
    /**
     * Read by updateAgreementText; assigned from the first config item before that method is
     * called.
     */
    private var selectedVipConfig: VipPriceConfigItemBean.PayVipConfigVOBean? = null
    /**
     * Set from preferentialPrice in both branches of the config observer, whatever tvPrice ends up
     * showing.
     */
    private var currentPrice: String? = null

    // 是否需要在登录成功后自动发起支付
    private var needsPayAfterLogin: Boolean = false

    // 是否自动续费
    private var autoRenew: Boolean = false


    /**
     * Wires the LiveData and event observers that drive the payment flow; each one reacts to a
     * request made elsewhere in this class.
     */
    override fun createObserver() {
        super.createObserver()

        // VIP价格配置
        payViewModel.vipPriceConfig.observe(this) { priceConfig ->
            if (priceConfig != null && priceConfig.payVipConfigVOList.size > 0) {
                // A non-positive preferential price falls back to showing the original price. For
                // example, preferential 0 and original 30 show 30, while preferential 15 shows 15.
                if (priceConfig.payVipConfigVOList[0].preferentialPrice <= 0) {
                    currentPrice = priceConfig.payVipConfigVOList[0].preferentialPrice.toString()
                    mViewBind.tvPrice.text = priceConfig.payVipConfigVOList[0].originalPrice.toString()
                } else {
                    currentPrice = priceConfig.payVipConfigVOList[0].preferentialPrice.toString()
                    mViewBind.tvPrice.text =
                        priceConfig.payVipConfigVOList[0].preferentialPrice.toString()
                }

                // 默认选中第一个
                selectedVipConfig = priceConfig.payVipConfigVOList[0]
                // Called only after selectedVipConfig is assigned, because it reads the renewal
                // fields from it.
                updateAgreementText()

                // 显示原价
                val spannableString =
                    SpannableString(StringDecoder.decode("", "") + priceConfig.payVipConfigVOList[0].originalPrice)
                // The strikethrough ends at the price's text length plus 2. For an original price
                // of 30, it covers indices 0 to 4 of the decoded prefix followed by the price.
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    priceConfig.payVipConfigVOList[0].originalPrice.toString().length + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mViewBind.tvOriginalPrice.text = spannableString
                // The first item is always the chosen plan; any isAlipayAutoRenew value other than
                // 1 means a one-time purchase.
                selectedVipId = priceConfig.payVipConfigVOList[0].id
                if (priceConfig.payVipConfigVOList[0].isAlipayAutoRenew == 1) {
                    autoRenew = true
                } else {
                    autoRenew = false
                }
            }
        }

        // 支付宝签名（自动续费）
        payViewModel.sdkCirclePaySign.observe(this) { signData ->
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // A null response shows a toast and resets isPaying. A response whose sign is null
            // does nothing, because the let block is skipped.
            if (signData != null) {
                val orderInfo = signData.sign
                orderInfo?.let {
                    // Hands the signed order string to PayUtils; the first lambda gets the result
                    // map and the second handles failure.
                    PayUtils.Companion.getInstance().pay(
                        this,
                        it,
                            { map ->
                            val authResult = AuthResult(map, true)
                            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + authResult)
                            // Only a resultStatus equal to the decoded constant counts as success;
                            // any other status only shows a toast.
                            if (StringDecoder.decode("", "") == authResult.resultStatus) {
                                // The success dialog opens first, and then the account info and
                                // price config are reloaded. The user-info refresh does not
                                // restart payment, because needsPayAfterLogin is already false.
                                showOpenVipSuccess()
                                userInfoViewModel.getUserAccountInfo()
                                payViewModel.loadVipPriceConfig()
                            } else {
                                ToastUtils.showShort(StringDecoder.decode("", ""))
                            }
                            isPaying = false
                        },
                        {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                            isPaying = false
                        })
                }
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                isPaying = false
            }
        }
        // Handles the one-time purchase and mirrors the auto-renew observer. A null response
        // reloads the price config instead of showing a toast.
        payViewModel.tradeAppPayResult.observe(this) { signData ->

            if (signData != null) {
                val orderInfo = signData.sign
                orderInfo?.let {
                    PayUtils.Companion.getInstance().pay(
                        this,
                        it,
                        { map ->
                            val authResult = AuthResult(map, true)
                            if (StringDecoder.decode("", "") == authResult.resultStatus) {
                                showOpenVipSuccess()
                                userInfoViewModel.getUserAccountInfo()
                                payViewModel.loadVipPriceConfig()
                            } else {

                                ToastUtils.showShort(StringDecoder.decode("", ""))
                            }
                            isPaying = false
                        },
                        {
                            ToastUtils.showShort(StringDecoder.decode("", ""))
                            isPaying = false
                        })
                }
            } else {
                payViewModel.loadVipPriceConfig()
                isPaying = false
            }
        }


        // 监听登录成功事件
        appEvents().loginEvent.observeInActivity(this) { user ->
            onLoginSuccess(user)
        }

        // 监听用户信息变化
        userInfoViewModel.userInfo.observe(this) { userState ->
            onUserInfoLoaded(userState)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        // Closing without paying reports true through resultFlag; only the success dialog reports
        // false.
        setOnclickNoRepeat(mViewBind.ivClose) {
            appEvents().resultFlag.value = true
            finish()
        }

        // Logs an analytics event with the displayed price, then branches. While the stored flag
        // is false, it starts the authorization login and defers payment. Otherwise it requests a
        // signature straight away. The auto-renew request here passes 2 as its second argument,
        // while the post-login path passes 1.
        setOnclickNoRepeat(mViewBind.btnOpenVip) {
            val properties = JSONObject()
            properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            properties.put(StringDecoder.decode("", ""), mViewBind.tvPrice.text.toString())
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties)
            if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                startPay(1)
            } else {
                if (autoRenew) {
                    payViewModel.loadSdkCirclePaySign(selectedVipId, 2, payChannel)
                } else {
                    payViewModel.loadTradeAppPayResult(1, payMethod, selectedVipId, 0, 0, payChannel)
                }
            }

        }
        // Both agreement links open WebActivity with two string extras read by that activity.
        setOnclickNoRepeat(mViewBind.tvUserAgreement) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            startActivity(intent)
        }
        setOnclickNoRepeat(mViewBind.tvPrivacyPolicy) {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("", ""), StringDecoder.decode("", "")
            )
            intent.putExtra(
                StringDecoder.decode("", ""), StringDecoder.decode("", "")
            )
            startActivity(intent)
        }
        // 加载VIP价格配置
        loadVipConfig()

        // 返回按钮处理
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // System back behaves the same as the close button: resultFlag becomes true, then the
            // activity finishes.
            override fun handleOnBackPressed() {
                appEvents().resultFlag.value = true
                finish()
            }
        })

        // Records a page-open analytics event once, when the view is set up.
        val properties = JSONObject()
        properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        properties.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties)


        mViewBind.layoutPayType.visibility=View.GONE
    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess(user: UserLoginInfo) {
        // The next onUserInfoLoaded call checks membership before paying, so the flag is set
        // before the refresh is requested.
        ToastUtils.showShort(StringDecoder.decode("", ""))
        // 标记：登录后需自动进入支付
        needsPayAfterLogin = true
        // 拉取最新用户信息
        userInfoViewModel.getUserAccountInfo()
    }

    /**
     * 用户信息加载完成：根据需要继续支付流程
     */
    private fun onUserInfoLoaded(userState: CommonUserInfo) {
        // 如果用户已是VIP，提示并关闭页面
        if (needsPayAfterLogin) {
            // An account that is already a member gets a toast and the page closes. The return
            // leaves the flag set, but the activity is finishing.
            if (userState.userInfoVo.memberType > 0) {
                ToastUtils.showShort(StringDecoder.decode("", ""))
                finish()
                return
            }
            if (autoRenew) {
                payViewModel.loadSdkCirclePaySign(selectedVipId, 1, payChannel)
            } else {
                payViewModel.loadTradeAppPayResult(1, payMethod, selectedVipId, 0, 0, payChannel)
            }
            // Cleared so that later account refreshes, such as those after payment succeeds, do
            // not start a second payment.
            needsPayAfterLogin = false
        }
    }

    private fun loadVipConfig() {
        payViewModel.loadVipPriceConfig()
    }


    // 调起登录：1 为支付宝，其他为微信
    private fun startPay(index: Int) {
        // Only 1 is passed in this class. It observes the signature LiveData and starts
        // authorization when the signature arrives; any other value calls
        // WxLoginHelper.sendWxAuth.
        if (index == 1) {
            userInfoViewModel.aliSignature()
                .observe(this, Observer { sign -> launchAliPayAuth(this, sign) })

            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""))
        } else {
            WxLoginHelper.sendWxAuth(this)
        }

    }

    // 调起支付宝授权
    private fun launchAliPayAuth(activity: TryOpenVipActivity, aliSign: AliSignBean) {
        // Opens the authorization with aliSign.url. onResult binds the returned code without
        // checking success. If authCode is null, the ?. chain yields null, and toString() passes
        // the text "null".
        AlipayHelper.payWithAlipay(
            activity,
            aliSign.url,
            object : AlipayHelper.PayCallback {
                override fun onResult(success: Boolean, authCode: PayResult?) {
                    if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                        loginViewModel.bindAlipay(authCode?.authCode.toString(), 0)
                    }
                }

                override fun onError(errorMsg: String?, state: String?) {
                }
            })

    }

    /**
     * Builds the auto-renew agreement text from the selected plan. alipayAutoRenewTimeUnit values
     * 1, 2 and 3 pick a unit word, and any other value, including a null config, picks the
     * fallback.
     */
    private fun updateAgreementText() {
        val renewTimeUnitStr = when {
            selectedVipConfig?.alipayAutoRenewTimeUnit == 1 -> StringDecoder.decode("", "")
            selectedVipConfig?.alipayAutoRenewTimeUnit == 2 -> StringDecoder.decode("", "")
            selectedVipConfig?.alipayAutoRenewTimeUnit == 3 -> StringDecoder.decode("", "")
            else -> StringDecoder.decode("", "")
        }

        val vipName = selectedVipConfig?.cardTitle
        val renewPrice = selectedVipConfig?.alipayAutoRenewAmount
        val renewFrequency = selectedVipConfig?.alipayAutoRenewTime

        // The plan title appears twice, then the renewal amount, then the frequency followed by
        // its unit. A null field is appended as the text "null".
        val autoRenewContent = StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(vipName)
            append(StringDecoder.decode("", ""))
            append(vipName)
            append(StringDecoder.decode("", ""))
            append(renewPrice)
            append(StringDecoder.decode("", ""))
            append(renewFrequency)
            append(renewTimeUnitStr)
            append(StringDecoder.decode("", ""))
        }.toString()


        // 文本内容
        mViewBind.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance())
        // In SpanUtils, each setClickSpan applies to the segment appended just before it, so each
        // link covers only its own label.
        val agreementSpan = SpanUtils()
        agreementSpan.append(autoRenewContent)
        agreementSpan.append(StringDecoder.decode("", ""))
        agreementSpan.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@TryOpenVipActivity, WebActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overriding without calling super keeps only the custom color and drops the
                // default link underline.
                ds.color = Color.parseColor(StringDecoder.decode("", ""))
            }
        })
        agreementSpan.append(StringDecoder.decode("", ""))
        agreementSpan.append(StringDecoder.decode("", ""))
        agreementSpan.setClickSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@TryOpenVipActivity, WebActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor(StringDecoder.decode("", ""))
            }
        })

        // Clickable spans respond to taps only because LinkMovementMethod was set on this TextView
        // first.
        mViewBind.tvAgreement.setText(agreementSpan.create())
    }

    /**
     * 显示开通VIP成功弹窗
     */
    private fun showOpenVipSuccess() {
        // Triggers a remote-config request, then shows the dialog. Dismissing the dialog reports
        // false through resultFlag and closes the page.
        ConfigManager.getInstance().requestRemoteConfig(this, false)

        OpenVipSuccessDialog(this).apply {
            show()
            setOnDismissListener {
                appEvents().resultFlag.value = false
                finish()
            }
        }
    }


}
