/*
 * Shows a full-screen, non-cancelable login dialog with two login buttons, an agreement checkbox
 * with two links that open WebActivity, and either a PAG animation or a scrolling barrage of
 * generated entries. onCreate sets the layout, then initAttr configures the window and initView
 * binds views and click handlers. Which buttons appear, and whether the animation or the barrage
 * is shown, depend on AppUtil.isRootedCached, delays stored in MmkvStore2 and the application's
 * RTA type. hasChecked is shared state: a login button calls LoginCallback directly when it is
 * set, and otherwise opens LoginPermissionDialog, whose listener toggles the flag through
 * changeCheck and then calls the callback. show and dismiss set the application's homePress value.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeImageView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.AppUtil
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.data.model.bean.BarrageViewBean
import com.peltenia.ptphoto.ui.activity.WebActivity
import com.peltenia.ptphoto.ui.widget.BarrageView
import com.peltenia.ptphoto.ui.widget.CircleCrop
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.SkinUtils
import com.peltenia.ptphoto.utils.StringConstants

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 微信登录dialog
 */
class WxLoginDialog(context: Context, internal val mCallBack: LoginCallback) :
        BaseDialog(context, R.style.BaseDialog) {

    private val TAG = StringDecoder.decode("", "")
    /**
     * Agreement state. It is false until the checkbox is tapped or a permission listener calls
     * changeCheck. Both login buttons read it to choose between calling LoginCallback at once and
     * opening LoginPermissionDialog first.
     */
    private var hasChecked = false
    private var mBarrageView: BarrageView? = null
    private var mBulletScreenLayout: View? = null
    private var mFlAlipayLoginBtn: FrameLayout? = null
    private var mIvAmount: ImageView? = null
    private var mPagView: PAGView? = null
    /**
     * The cast throws ClassCastException if the dialog is built with a context that is not an
     * Activity. The activity is needed to launch LoginPermissionDialog and WebActivity.
     */
    private val mActivity: Activity = context as Activity
    private val reports: MutableMap<String, String> = mutableMapOf()

    /**
     * 切换是否选中
     */
    internal fun changeCheck(imgCheck: ImageView) {
        if (hasChecked) {
            imgCheck.setImageResource(R.drawable.wx_login_full_unchecked)
        } else {
            imgCheck.setImageResource(R.drawable.wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    /**
     * Builds one barrage row for BarrageView. It inflates the mine or normal layout by
     * bean.isMine, fixes the height at 36dp with wrap-content width, builds the text from userName
     * and amount, highlights both, and loads the head picture as a circle.
     */
    private fun getBarrageItem(
            context: Context,
            bean: BarrageViewBean,
            i: Int
    ): ConstraintLayout {
        val constraintLayout: ConstraintLayout =
                if (bean.isMine) LayoutInflater.from(context)
                        .inflate(R.layout.item_mine_barrageview, null) as ConstraintLayout
                else LayoutInflater.from(context)
                        .inflate(R.layout.item_barrageview, null) as ConstraintLayout
        // Params are set by hand because the row is inflated with a null parent, so the XML root's
        // layout params are not applied.
        val barrageItemParams =
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 36.0))
        constraintLayout.layoutParams = barrageItemParams
        val showText =
                constraintLayout.findViewById<TextView>(R.id.tv_barrage_content)
        val userName = bean.userName
        val amount = bean.amount
        // The text format depends on whether amount contains a decoded string. userName comes
        // before amount in both formats; only the text around them changes.
        val content: String =
                if (amount.contains(StringDecoder.decode("", ""))) userName + StringDecoder.decode("", "") + amount
                else StringDecoder.decode(
                    "",
                    ""
                ) + userName + StringDecoder.decode(
                        "", ""
                ) + amount

        // userName and amount are passed as the keywords to highlight inside content.
        if (bean.isMine) showText.text = TextFormatter.highlightKeywords(content, StringDecoder.decode("", ""), userName, amount)
        else showText.text = TextFormatter.highlightKeywords(content, StringDecoder.decode("", ""),
            userName,
            amount
        )
        val imgHead =
                constraintLayout.findViewById<ShapeImageView>(R.id.img_barrage_head)
        Glide.with(context).load(bean.headPictureId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)//缓存图片原始下载文件
                .dontAnimate()//直接显示，不要从无到有的过程
                .placeholder(R.drawable.wx_default_head_view)//占位符，加载图片的过程中展示的占位符
                .error(R.drawable.wx_default_head_view)//错误占位符，加载图片错误时显示的占位符
                .transform(CircleCrop())
                .into(imgHead)
        return constraintLayout
    }

    /**
     * Called from onCreate after setContentView. It makes the window full screen and match-parent
     * in both directions, and turns off back-key and outside-touch cancelling.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) //设置该页全屏显示
        val attributes = window.attributes
        //点返回键无效
        setCancelable(false)
        //触摸屏幕窗口外面点击无效
        setCanceledOnTouchOutside(false)
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
        // On API levels above LOLLIPOP the window may also draw outside the normal screen insets.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * Builds 50 barrage entries and starts BarrageView. Names come from a shuffled string array.
     * Head pictures are 100 strings, one per index 1 to 100, each built between two decoded parts.
     * Amounts are 100 random picks from nine decoded values, then shuffled.
     */
    private fun initBarrageView() {
        val barrages: MutableList<BarrageViewBean> = java.util.ArrayList()
        barrages.clear()
        val userNamesWithdraw: Array<String> =
                context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        // shuffle reorders the array in place, so each dialog gets a new name order. The second
        // half reads indices 50 to 99, so the array needs at least 100 names or indexing throws.
        userNamesWithdraw.shuffle()
        val headPictureIds = ArrayList<Any>()
        for (i in 1..100) {
            headPictureIds.add(StringDecoder.decode("", "")+i+StringDecoder.decode("", ""))
        }
        // The clock parity picks the half: an even millisecond value gives 1 (entries 1 to 50), an
        // odd one gives 0 (entries 51 to 100).
        var oddEven = if (System.currentTimeMillis() % 2 == 0L) 1 else 0
        val tempList = listOf(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode(
            "",
            ""
        ), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val amountList = arrayListOf<String>()
        for (i in 1..100) {
            // random picks with replacement, so amounts can repeat.
            val item = tempList.random()
            amountList.add(item.toString() + "")
        }
        amountList.shuffle()
        if (oddEven == 1) {
            // Example: with oddEven 1, name[0], amount[0] and head[0] are paired, up to name[49],
            // amount[49] and head[49].
            for (i in 1 .. 50) {
                barrages.add(
                    BarrageViewBean(
                        userNamesWithdraw[i - 1],
                        amountList[i - 1],
                        headPictureIds[i - 1]
                    )
                )
            }
        } else {
            // Names and heads use indices 50 to 99, but amounts use 0 to 49 through i - 51. For
            // example, i = 51 gives name[50], amount[0] and head[50].
            for (i in 51..100) {
                //odd
                barrages.add(BarrageViewBean(
                        userNamesWithdraw[i - 1],
                        amountList[i - 51], headPictureIds[i - 1])
                )
            }
        }
        // BarrageView calls this factory for each entry. The cast expects the beans passed here
        // back, and context!! throws if BarrageView passes null.
        mBarrageView?.setData(barrages) { context, barrageViewBean, index ->
            getBarrageItem(
                    context!!,
                    barrageViewBean as BarrageViewBean,
                    index
            )
        }
        // Three lanes. The minimum and maximum intervals are equal, so the gap between items is
        // fixed at 2000. start is called only after the data and timing are set.
        mBarrageView?.displayLines = 3
        mBarrageView?.minIntervalTime = 2000
        mBarrageView?.maxIntervalTime = 2000
        mBarrageView?.animationTime = 6000
        mBarrageView?.start()
    }

    /**
     * Every lookup uses findViewById, so this must run after setContentView. The WeChat button
     * stays hidden unless the device check passes and its stored delay is positive; then it scales
     * in after that many seconds. The Alipay button shows at once when the check fails or its
     * stored delay is zero or less, and otherwise scales in after the delay.
     */
    private fun initView() {
        val rlWxLoginBtn = findViewById<ShapeRelativeLayout>(R.id.rl_wx_login_btn)
        mIvAmount = findViewById(R.id.iv_amount)

        val imgClose = findViewById<ImageView>(R.id.iv_close)
        // dismiss goes through the override below, so closing also resets homePress to splash.
        setOnclickNoRepeat(imgClose) {
            AnalyticsTracker.trackEvent(StringConstants.loginDialogClose)
            SoundManager.playSound(4)
            dismiss()
        }

        mFlAlipayLoginBtn = findViewById(R.id.fl_alipay_login_btn)

        val isRoot = AppUtil.isRootedCached()
        // Example: a stored value of 3 with a passing check shows the button after 3000 ms. A
        // value of 0, or a failing check, keeps it hidden for the dialog's lifetime.
        if (MmkvStore2.getInt(StringDecoder.decode("", "")) <= 0 || !isRoot) rlWxLoginBtn.visibility = View.GONE
        else RxTimers.delay(MmkvStore2.getInt(StringDecoder.decode(
            "",
            ""
        )) * 1000L).subscribe {
            rlWxLoginBtn.visibility = View.VISIBLE
            // The pivot is the button's centre. Width and height are read when the timer fires,
            // not when the timer is set up.
            val animation = ScaleAnimation(0f, 1f, 0f, 1f, (rlWxLoginBtn.width / 2).toFloat(), (
                    rlWxLoginBtn.height / 2).toFloat())
            animation.duration = 500
            rlWxLoginBtn.startAnimation(animation)
        }
        if (isRoot) {
            if (MmkvStore2.getInt(StringDecoder.decode(
                    "",
                    ""
                )) <= 0) mFlAlipayLoginBtn?.visibility = View.VISIBLE
            else RxTimers.delay(MmkvStore2.getInt(StringDecoder.decode(
                "",
                ""
            )) * 1000L).subscribe {
                if (mFlAlipayLoginBtn != null) {
                    mFlAlipayLoginBtn?.visibility = View.VISIBLE
                    val animation = ScaleAnimation(0f, 1f, 0f, 1f, (mFlAlipayLoginBtn!!.width / 2).toFloat(), (mFlAlipayLoginBtn!!.height / 2).toFloat()
                    )
                    animation.duration = 500
                    mFlAlipayLoginBtn!!.startAnimation(animation)
                }
            }
        } else mFlAlipayLoginBtn?.visibility = View.VISIBLE

        //去登录微信
        val imgWxLogin = findViewById<ImageView>(R.id.img_login)
        setOnclickNoRepeat(rlWxLoginBtn) {
            // ClickThrottle adds a second 500 ms guard on top of setOnclickNoRepeat. A throttled
            // tap does nothing, not even the sound.
            if (ClickThrottle.isThrottled(500)) {
                return@setOnclickNoRepeat
            }
            AnalyticsTracker.trackEvent(StringConstants.wxLoginClick)
            // If the target app is not installed, a toast is shown and neither the permission
            // dialog nor the callback runs.
            if (!AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                ToastUtils.showShort(R.string.not_install_wechat_tips)
                return@setOnclickNoRepeat
            }
            // If the agreement is checked, login starts at once. Otherwise LoginPermissionDialog
            // opens, and its listener checks the box and then calls onWxLogin.
            if (hasChecked) {
                mCallBack.onWxLogin()
            } else {
                val dialog = LoginPermissionDialog(mActivity, WxLoginPermissionListener(this, imgWxLogin))
                dialog.show()
            }
            SoundManager.playSound(4)
        }

        //去登录支付宝
        setOnclickNoRepeat(mFlAlipayLoginBtn) {
            if (ClickThrottle.isThrottled(500)) {
                return@setOnclickNoRepeat
            }
            AnalyticsTracker.trackEvent(StringConstants.alipayLoginClick)
            if (!AppUtils.isAppInstalled(StringDecoder.decode("", ""))) {
                ToastUtils.showShort(R.string.not_install_alipay_tips)
                return@setOnclickNoRepeat
            }
            if (hasChecked) {
                mCallBack.onAlipayLogin()
            } else {
                // imgWxLogin is also passed here because it is the only agreement checkbox. This
                // keeps the icon and hasChecked in step whichever button is used.
                val dialog = LoginPermissionDialog(mActivity, AlipayLoginPermissionListener(this, imgWxLogin))
                dialog.show()
            }
            SoundManager.playSound(4)
        }

        //是否同意协议
        setOnclickNoRepeat(imgWxLogin) {
            changeCheck(imgWxLogin)
            SoundManager.playSound(4)
        }

        val checkAgreeCopy = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight hides
        // the colour shown on press.
        checkAgreeCopy.movementMethod = LinkMovementMethod.getInstance()
        checkAgreeCopy.highlightColor = Color.TRANSPARENT

        // Each setClickSpan applies to the text appended just before it. This gives two links,
        // each opening WebActivity with two decoded extras.
        val mySSB = SpanUtils()
        mySSB.append(StringDecoder.decode("", ""))
        mySSB.append(StringDecoder.decode("", ""))
        mySSB.setClickSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                SoundManager.playSound(4)
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                mActivity.startActivity(intent)
            }

            // The link colour follows the current skin: one colour for the orange, red, fire and
            // coral skins, another for gold, and a default for the rest. super is not called, so
            // the default underline is not drawn.
            override fun updateDrawState(paint: TextPaint) {
                if (SkinUtils.isOrangeSkin() || SkinUtils.isRedSkin() || SkinUtils.isFireSkin() || SkinUtils.isCoralSkin()) paint.color = context.resources.getColor(R.color.color_F94600)
                else if (SkinUtils.isGoldSkin()) paint.color = context.resources.getColor(R.color.color_FFAD0D)
                else paint.color = context.resources.getColor(R.color.color_2972fe)
            }
        })
        mySSB.append(StringDecoder.decode("", ""))
        mySSB.append(StringDecoder.decode("", ""))
        mySSB.setClickSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                SoundManager.playSound(4)
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                mActivity.startActivity(intent)
            }

            // Same skin-based colour rule as the first link.
            override fun updateDrawState(paint: TextPaint) {
                if (SkinUtils.isOrangeSkin() || SkinUtils.isRedSkin() || SkinUtils.isFireSkin() || SkinUtils.isCoralSkin()) paint.color = context.resources.getColor(R.color.color_F94600)
                else if (SkinUtils.isGoldSkin()) paint.color = context.resources.getColor(R.color.color_FFAD0D)
                else paint.color = context.resources.getColor(R.color.color_2972fe)
            }
        })
        checkAgreeCopy.text = mySSB.create()

        mBarrageView = findViewById(R.id.view_barrage)

        mBulletScreenLayout = findViewById(R.id.bullet_screen_layout)
        // These three views are looked up last and used by onCreate after initView returns.
        mPagView = findViewById(R.id.pag_amount)
    }

    /**
     * Sets homePress back to splash after closing, undoing the login_dialog value set in show.
     */
    override fun dismiss() {
        super.dismiss()
        YoYoApplication.instance.homePress = HomePress.splash
    }

    /**
     * requestWindowFeature must come before setContentView, and both must run before initAttr and
     * initView. If the device check passes, RTA type 1 or 2 plays the matching PAG file once, and
     * tapping it clicks the Alipay button; any other type shows the barrage. If the check fails,
     * only the barrage is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_wx_login)
        initAttr()
        initView()
        LogUtils.i(TAG, StringDecoder.decode("", "") + YoYoApplication.instance.mRtaType)

        if (AppUtil.isRootedCached()) {
            // callOnClick runs the full Alipay handler, including the throttle, the install check
            // and the agreement check.
            mPagView?.setOnClickListener {
                mFlAlipayLoginBtn?.callOnClick()
            }
            if (YoYoApplication.instance.getRtaType() == 1) {
                mPagView?.visibility = View.VISIBLE
                mPagView?.composition = PAGFile.Load(YoYoApplication.instance.assets, StringDecoder.decode("", ""))
                mPagView?.setRepeatCount(1)
                mPagView?.play()
            } else if (YoYoApplication.instance.getRtaType() == 2) {
                mPagView?.visibility = View.VISIBLE
                mPagView?.composition = PAGFile.Load(YoYoApplication.instance.assets, StringDecoder.decode("", ""))
                mPagView?.setRepeatCount(1)
                mPagView?.play()
            } else {
                mBulletScreenLayout?.visibility = View.VISIBLE
                initBarrageView()
            }

            // When the single playback ends, the animation is hidden and a static amount image for
            // RTA type 1 or 2 is shown in its place.
            mPagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(pagView: PAGView?) {}

                override fun onAnimationEnd(pagView: PAGView?) {
                    mPagView?.visibility = View.GONE
                    mIvAmount?.visibility = View.VISIBLE
                    if (YoYoApplication.instance.getRtaType() == 1) mIvAmount?.setImageResource(R.drawable.pag_amount_tag01)
                    else if (YoYoApplication.instance.getRtaType() == 2) mIvAmount?.setImageResource(R.drawable.pag_amount_tag02)
                }

                override fun onAnimationCancel(pagView: PAGView?) {}

                override fun onAnimationRepeat(pagView: PAGView?) {}

                override fun onAnimationUpdate(pagView: PAGView?) {}
            })
        } else {
            mBulletScreenLayout?.visibility = View.VISIBLE
            initBarrageView()
        }
    }

    /**
     * Both branches call super with the same arguments, so key handling is the default. A back
     * press still does not close the dialog because initAttr sets setCancelable(false).
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.repeatCount == 0) return super.onKeyDown(
            keyCode,
            event
        )
        return super.onKeyDown(keyCode, event)
    }

    /**
     * If super.show throws, the exception is logged and not rethrown. The show event and homePress
     * are then skipped, because they come after super.show inside the try.
     */
    override fun show() {
        try {
            super.show()
            AnalyticsTracker.trackEvent(StringConstants.loginDialogShow)
            YoYoApplication.instance.homePress = HomePress.login_dialog

        } catch (e: Exception) {
            LogUtils.i(TAG, StringDecoder.decode("", "") + e)
        }
    }


    /**
     * Implemented by the caller. The login buttons call it when the agreement is already checked,
     * and the permission listeners call it after they check the box.
     */
    interface LoginCallback {
        fun onWxLogin()

        fun onAlipayLogin()
    }
}
