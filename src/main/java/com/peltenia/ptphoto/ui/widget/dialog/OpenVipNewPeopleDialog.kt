/*
 * Presents a full-screen new-member VIP offer that cannot be cancelled. It fills in price and
 * title from payConfig, runs a countdown of a randomly chosen 8 to 10 minutes in tv_count_down,
 * and shows an agreement line with a clickable span. The close and open-VIP buttons each send an
 * analytics event tagged with openSource, notify VipDialogListener through onCancel or onPayClick,
 * and dismiss. onCreate runs initAttr and then initViewAndData, which binds the views, starts the
 * timer and logs a display event.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.utils.AppConstants
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

/**
 * 新人会员弹窗
 */
class OpenVipNewPeopleDialog(
    context: Context,
    openSource: String,
    payConfig: VipPriceConfigItemBean.PayVipConfigVOBean,
    mCallBack:VipDialogListener
) :
    BaseDialog(
        context,
        R.style.BaseDialog
    ) {

    /**
     * Holds the timer started by initViewAndData. onFinish is empty, so the label keeps whatever
     * its last tick wrote.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Nullable because it is assigned only after setContentView; onTick reaches it through a safe
     * call.
     */
    private var tv_count_down: ShapeTextView? = null
    /**
     * Sent with every analytics event this dialog records, so events can be grouped by where the
     * offer was opened.
     */
    var openSource: String = openSource
    var payConfig: VipPriceConfigItemBean.PayVipConfigVOBean = payConfig
    val mCallBack: VipDialogListener = mCallBack
    /**
     * time is in milliseconds, and the timer ticks every 1000 ms.
     */
    private fun countDownTimer(time: Long) {
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Only minutes and seconds reach the label. For example, 545000 ms gives 545 % 60
                // = 5 seconds and 545000 / 60000 = 9 minutes, shown as 09:05.
                var second = millisUntilFinished / 1000 % 60
                var minute = millisUntilFinished / (1000 * 60) % 60
                var hour = millisUntilFinished / (1000 * 60 * 60) % 24

                tv_count_down?.text = "${StringDecoder.decode("", "")}${"%02d:%02d".format(minute, second)}"
            }

            override fun onFinish() {
            }
        }.start()
    }

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val dialogWindow: Window = window!!
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialogWindow.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // With cancelling disabled, the close icon and the open-VIP button are the only exits, and
        // each one reports to mCallBack.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val window = dialogWindow
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    private fun initViewAndData() {
        val dialogClose: ImageView = findViewById(R.id.dialog_close)
        tv_count_down = findViewById(R.id.tv_count_down)
        val tvPrice: ShapeTextView = findViewById(R.id.tv_price)
        val btnOpenVip: TextView = findViewById(R.id.btn_open_vip)
        val tvTitle: TextView = findViewById(R.id.tv_vip_title)
        val checkAgree: CheckBox = findViewById(R.id.check_agree)
        val tvRuleContent:TextView = findViewById(R.id.tv_rule_content)

        // The close path logs its event first, then calls onCancel, then dismisses.
        setOnclickNoRepeat(dialogClose) {
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            jsonObject.put(StringDecoder.decode("", ""), openSource)
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""),jsonObject)
            mCallBack.onCancel()
            dismiss()
        }

        if (payConfig!= null){
            tvPrice.text = payConfig.preferentialPrice.toString()
            tvTitle.text = payConfig.cardTitle
        }

        // Logs a click event, hands the current payConfig to onPayClick and dismisses; the payment
        // itself is left to the listener.
        setOnclickNoRepeat(btnOpenVip) {
            AppConstants.canUseFeature()
            val jsonObject = JSONObject()
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            jsonObject.put(StringDecoder.decode("", ""), openSource)
            jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""),jsonObject)
            mCallBack.onPayClick(payConfig)
            dismiss()
        }

        val autoRenewAmount = payConfig.alipayAutoRenewAmount
        val amountStr = StringDecoder.decode("", "")

        if (payConfig != null && payConfig.alipayAutoRenewTimeUnit == 1){
            val amountStr = StringDecoder.decode("", "")
        }else if (payConfig != null && payConfig.alipayAutoRenewTimeUnit == 2){
            val amountStr = StringDecoder.decode("", "")
        }else if (payConfig != null && payConfig.alipayAutoRenewTimeUnit == 3){
            val amountStr = StringDecoder.decode("", "")
        }

        // The agreement checkbox is hidden and never read, so tapping open-VIP does not depend on
        // any checked state.
        checkAgree.visibility = View.GONE

        // LinkMovementMethod is needed for the ClickableSpan below to receive taps.
        tvRuleContent.movementMethod = LinkMovementMethod.getInstance()

        val spannableStringBuilder = SpanUtils()
        spannableStringBuilder.append(StringDecoder.decode("", "")).append(StringDecoder.decode("", ""))
            .setClickSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                mCallBack.onAgreementClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link colour is one of two parsed colours, chosen by
                // AppConstants.isAlternateStyle().
                ds.color = if (AppConstants.isAlternateStyle())Color.parseColor(StringDecoder.decode("", "")) else Color.parseColor(StringDecoder.decode("", ""))
            }
        })
        tvRuleContent.text = spannableStringBuilder.create()


        // Picks 8, 9 or 10 minutes. For example, 9 gives 9 * 60 * 1000 = 540000 ms, so the label
        // starts near 09:00.
        var countTimer = (8..10).random().toLong()*60*1000
        countDownTimer(countTimer)

        // This display event is logged once per onCreate, after all views are bound and the timer
        // has started.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        jsonObject.put(StringDecoder.decode("", ""), openSource)
        cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""),jsonObject)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_open_vip_new_people)
        initAttr()
        initViewAndData()
    }

    override fun show() {
        super.show()
    }

    interface VipDialogListener{
        fun onPayClick(payConfig: VipPriceConfigItemBean.PayVipConfigVOBean)
        fun onCancel()
        fun onAgreementClick()
    }
}
