/*
 * Shows a full-screen, non-cancelable login dialog with WeChat and Alipay buttons, an agreement
 * checkbox with two clickable agreement links, and either a PAG amount animation or a scrolling
 * barrage of generated entries. onCreate inflates the layout, then initAttr sets the window flags,
 * initView wires the buttons from values stored in MmkvStore2, and smoothScreen lets the window
 * extend past the screen decor. The cached root check decides whether the Alipay button appears
 * and which animation is used. The checkbox state lives in hasChecked: when it is set, login
 * clicks go straight to LoginCallback; otherwise a LoginPermissionDialog opens, and its listener
 * flips the checkbox before logging in. show and dismiss each update the application's homePress
 * value.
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
import android.view.ViewGroup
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
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.HomePress
import com.peltenia.ptphoto.utils.RxTimers
import com.peltenia.ptphoto.utils.StringConstants
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.setOnclickNoTwoRepeat
import net.lucode.hackware.magicindicator.buildins.UIUtil
import org.json.JSONObject
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * mCallBack is public because WechatPermissionListener and AlipayPermissionListener call it
 * directly after ticking the checkbox.
 */
class WxLoginFullScreenDialog(context: Context, val mCallBack: LoginCallback) :
    BaseDialog(context, R.style.BaseDialog) {

    /**
     * Tag used by the log calls in onCreate and show.
     */
    private val TAG: String = StringDecoder.decodeC("", "")

    /**
     * These view fields stay null until initView looks them up during onCreate, so any use before
     * onCreate is skipped by the safe calls.
     */
    private var mBarrageView: BarrageView? = null
    private var mBulletScreenLayout: View? = null
    private var mPagView: PAGView? = null
    private var mIvAmount: ImageView? = null
    private var mFlAlipayLoginBtn: FrameLayout? = null

    private val reports: Map<String, String> = HashMap()
    /**
     * Used to create LoginPermissionDialog and to start WebActivity from the agreement links.
     */
    private val mActivity: Activity

    init {
        // The constructor requires an Activity context; any other Context makes this cast throw
        // ClassCastException.
        mActivity = context as Activity
    }

    /**
     * The host receives close and login requests here; the dialog only dismisses itself on close.
     */
    interface LoginCallback {
        fun onDialogClose()
        fun onWechatLogin()
        fun onAlipayLogin()
    }

    /**
     * Starts false, so the first login click on either button always opens the permission dialog.
     */
    private var hasChecked = false
    /**
     * The icon is picked from the state before the flip: from false it shows the checked drawable
     * and hasChecked becomes true; from true it shows the unchecked drawable and hasChecked
     * becomes false.
     */
    fun changeCheck(iv: ImageView) {
        if (hasChecked) {
            iv.setImageResource(R.drawable.wx_login_full_unchecked)
        } else {
            iv.setImageResource(R.drawable.wx_login_checked)
        }
        hasChecked = !hasChecked
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss, so every close path, including the close button, leaves
        // homePress at splash.
        YoYoApplication.instance.homePress = HomePress.splash
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 means only the first press event is tracked, not the repeats sent while
        // the key is held. Both paths defer to super, and because initAttr makes the dialog
        // non-cancelable, back does not close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns false for null or for an Activity that is finishing, and true for any other context,
     * so Glide is not started on a dying Activity.
     */
    private fun checkContext(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            return !context.isFinishing
        }

        return true
    }

    /**
     * Inflates one barrage row, using a separate layout for the user's own entry. The view is
     * inflated with no parent, so its layout params are set explicitly: wrap-content width and a
     * height of 36dp.
     */
    private fun getBarrageItem(
        context: Context,
        barrageViewBean: BarrageViewBean,
        index: Int
    ): ConstraintLayout {
        val rootView: ConstraintLayout
        if (barrageViewBean.isMine) {
            rootView =
                LayoutInflater.from(context).inflate(R.layout.item_mine_barrageview, null) as ConstraintLayout
        } else {
            rootView =
                LayoutInflater.from(context).inflate(R.layout.item_barrageview, null) as ConstraintLayout
        }
        rootView.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 36.0))

        val tvBarrageContent = rootView.findViewById<TextView>(R.id.tv_barrage_content)

        val userName = barrageViewBean.userName
        val amount = barrageViewBean.amount
        val firstPart = StringDecoder.decodeC("", "")
        val secondPart = StringDecoder.decodeC("", "")

        // If the amount contains a decoded marker, the text is the user name, a decoded separator
        // and the amount; otherwise the user name and amount are framed by the two decoded parts.
        val content =
            if (amount.contains(StringDecoder.decodeC("", ""))) {
                "$userName${StringDecoder.decodeC("", "")}$amount"
            } else {
                "$firstPart$userName$secondPart$amount"
            }

        // Both branches pass the user name and amount as the highlighted keywords; only the
        // decoded second argument differs.
        if (barrageViewBean.isMine) {
            tvBarrageContent.text = TextFormatter.highlightKeywords(
                content, StringDecoder.decodeC("", ""), userName, amount
            )
        } else {
            tvBarrageContent.text = TextFormatter.highlightKeywords(
                content, StringDecoder.decodeC("", ""), userName, amount
            )
        }

        val imgBarrageHead = rootView.findViewById<ShapeImageView>(R.id.img_barrage_head)
        // Loads the avatar only when checkContext passes. DATA caches the fetched source on disk,
        // the default head image covers both loading and failure, and CircleCrop makes the avatar
        // round.
        if (checkContext(context)) {
            Glide.with(context)
                .load(barrageViewBean.headPictureId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .placeholder(R.drawable.wx_default_head_view)
                .error(R.drawable.wx_default_head_view)
                .transform(CircleCrop())
                .into(imgBarrageHead)
        }

        return rootView
    }

    /**
     * 初始化Dialog相关参数.
     */
    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        // The dialog can't be closed by back or by an outside touch, and the window fills the
        // screen.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // 在Dialog显示前，设置沉浸式状态栏.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat only plain fullscreen exists; newer versions make the status and
            // navigation bars translucent instead.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        // On Android P and later, content may draw into the display cutout area on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window!!.attributes
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window!!.attributes = attributes
        }
    }

    /**
     * 初始化弹幕控件
     */
    private fun initBarrageView() {
        // Builds 50 barrage entries from one half of the name array, the generated avatar list and
        // random amounts.
        val bvBeanList = ArrayList<BarrageViewBean>()
        bvBeanList.clear()
        // Sorted in place so the halves are stable across runs. The array needs at least 100
        // entries, since indices up to 99 are read; fewer throws ArrayIndexOutOfBoundsException.
        val userNames = context.resources.getStringArray(R.array.user_name_withdraw_barrage)
        userNames.sort()

        // Builds 100 avatar ids, one for each i from 1 to 100, each framed by a decoded prefix and
        // suffix.
        val headPictureIds: ArrayList<String> = ArrayList();
        for (i in 1..100) {
            headPictureIds.add("${StringDecoder.decodeC("", "")}$i${StringDecoder.decodeC("", "")}")
        }
        // True when the current millisecond count is even, which picks which half of names and
        // avatars is used.
        val isOddTime = System.currentTimeMillis() % 2 == 0L

        val originalList = listOf(
            StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""),
            StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""),
            StringDecoder.decodeC("", ""),
            StringDecoder.decodeC("", ""), StringDecoder.decodeC("", "")
        )
        // Each of the 100 amounts is a random pick, with repeats, from the nine decoded values
        // above.
        val amounts = ArrayList<String>()
        for (i in 1..100) {
            amounts.add("${originalList.random()}")
        }

        amounts.shuffle()
        // 1-50
        if (isOddTime) {
            // First half: i runs 1..50, so names, amounts and avatars all use indices 0..49.
            for (i in 1..50) {
                val userName = userNames[i-1]
                val amount = amounts[i-1]
                val headPictureId = headPictureIds[i-1]
                val bvBean = BarrageViewBean(userName, amount, headPictureId)
                bvBeanList.add(bvBean)
            }
        } else {
            // Second half: names and avatars use indices 50..99 while amounts use 0..49; for
            // example i = 51 reads name[50], amount[0] and avatar[50].
            for (i in 51..100) {
                val userName = userNames[i-1]
                val amount = amounts[i-51]
                val headPictureId = headPictureIds[i-1]
                val bvBean = BarrageViewBean(userName, amount, headPictureId)
                bvBeanList.add(bvBean)
            }
        }
        // The adapter casts every item to BarrageViewBean and requires a non-null context;
        // itemViewType is passed on as the index.
        mBarrageView?.setData(bvBeanList, object : BarrageView.BarrageAdapter {
            override fun createView(context: Context?, item: Any?, itemViewType: Int): ConstraintLayout {
                return getBarrageItem(context!!, item as BarrageViewBean, itemViewType)
            }
        })
        // Three rows, a fixed 2-second gap between items, and 6 seconds for each item to cross the
        // screen.
        mBarrageView?.displayLines = 3
        mBarrageView?.minIntervalTime = 2 * 1000L  // items的出场间隔时间
        mBarrageView?.maxIntervalTime = 2 * 1000L
        mBarrageView?.animationTime = 6 * 1000L    // 从右到左移动的时间
        mBarrageView?.start()
    }

    /**
     * Wires every control and must run after setContentView, since it relies on findViewById.
     */
    private fun initView() {
        val flWxLoginBtn: ShapeRelativeLayout = findViewById(R.id.rl_wx_login_btn)
        mIvAmount = findViewById(R.id.iv_amount)
        mFlAlipayLoginBtn = findViewById(R.id.fl_alipay_login_btn)
        val imgClose: ImageView = findViewById(R.id.iv_close)
        // Read once and used for both the WeChat and Alipay visibility rules.
        val rooted = AppUtil.isRootedCached()

        // When the stored seconds are positive and the root check passes, the WeChat button
        // appears after that delay with a 500ms scale-up from its centre; for example, a stored 3
        // gives a 3000ms delay. Otherwise it is shown at once. Either way the display is tracked.
        if (MmkvStore2.getInt(StringDecoder.decodeC("", "")) > 0 && rooted) {
            RxTimers.delay(MmkvStore2.getInt(StringDecoder.decodeC("", ""))*1000L)
                .subscribe { l: Long? ->
                    flWxLoginBtn.visibility = View.VISIBLE
                    val anim = ScaleAnimation(
                        0f,
                        1f,
                        0f,
                        1f,
                        (flWxLoginBtn.width / 2).toFloat(),
                        (flWxLoginBtn.height / 2).toFloat()
                    )
                    anim.duration = 500
                    flWxLoginBtn.startAnimation(anim)
                    AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
                }
        } else {
            flWxLoginBtn.visibility = View.VISIBLE
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
        }

        // The Alipay button exists only when the root check passes, delayed and animated when its
        // stored seconds are positive. Otherwise INVISIBLE hides it but still keeps its space in
        // the layout.
        if (rooted) {
            if (MmkvStore2.getInt(StringDecoder.decodeC("", "")) > 0) {
                RxTimers.delay(MmkvStore2.getInt(StringDecoder.decodeC("", "")) *
                        1000L).subscribe {
                    mFlAlipayLoginBtn?.let {
                        mFlAlipayLoginBtn?.visibility = View.VISIBLE
                        val anim = ScaleAnimation(
                            0f,
                            1f,
                            0f,
                            1f,
                            (mFlAlipayLoginBtn!!.width / 2).toFloat(),
                            (mFlAlipayLoginBtn!!.height / 2).toFloat()
                        )
                        anim.duration = 500
                        mFlAlipayLoginBtn!!.startAnimation(anim)
                        AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
                    }
                }
            } else {
                mFlAlipayLoginBtn?.visibility = View.VISIBLE
                AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            }
        } else {
            mFlAlipayLoginBtn?.visibility = View.INVISIBLE
        }

        // The close button shows when the stored value is 1, which is also the default when
        // nothing is stored.
        if (MmkvStore2.getInt(StringDecoder.decodeC("", ""), 1) == 1) {
            imgClose.visibility = View.VISIBLE
        } else {
            imgClose.visibility = View.GONE
        }

        val ivLogin = findViewById<ImageView>(R.id.img_login)
        // A WeChat click passes setOnclickNoRepeat and then a 500ms ClickThrottle. If the app
        // isn't installed it shows a toast and returns with no sound. It then sends an analytics
        // event, and logs in directly if the box is ticked; otherwise WechatPermissionListener
        // ticks the box on confirmation and then logs in.
        setOnclickNoRepeat(flWxLoginBtn) {
            if (ClickThrottle.isThrottled(500L)) return@setOnclickNoRepeat
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            if (!AppUtils.isAppInstalled(StringDecoder.decodeC("", ""))){
                ToastUtils.showShort(R.string.not_install_wechat_tips)
                return@setOnclickNoRepeat
            }
            val data = JSONObject()
            data.put(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
            cn.thinkingdata.analytics.i.a.f(StringDecoder.decodeC("", ""), data)
            if (hasChecked) {
                mCallBack.onWechatLogin()
            } else {
                val permissionDialog = LoginPermissionDialog(mActivity, WechatPermissionListener(this, ivLogin))
                permissionDialog.show()
            }
            SoundManager.playSound(4)
        }

        // Same flow as WeChat, but it checks the Alipay app, shows its own toast and calls
        // onAlipayLogin.
        setOnclickNoRepeat(mFlAlipayLoginBtn) {
            if (ClickThrottle.isThrottled(500L)) return@setOnclickNoRepeat
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            if (!AppUtils.isAppInstalled(StringDecoder.decodeC("", ""))){
                ToastUtils.showShort(R.string.not_install_alipay_tips)
                return@setOnclickNoRepeat
            }
            val data = JSONObject()
            data.put(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
            cn.thinkingdata.analytics.i.a.f(StringDecoder.decodeC("", ""), data)
            if (hasChecked) {
                mCallBack.onAlipayLogin()
            } else {
                val permissionDialog = LoginPermissionDialog(mActivity, AlipayPermissionListener(this, ivLogin))
                permissionDialog.show()
            }
            SoundManager.playSound(4)
        }

        // Notifies the host before dismiss, which also resets homePress to splash.
        setOnclickNoTwoRepeat(imgClose) {
            AnalyticsTracker.trackEvent(StringConstants.CLOSE)
            val data = JSONObject()
            data.put(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
            cn.thinkingdata.analytics.i.a.f(StringDecoder.decodeC("", ""), data)
            mCallBack.onDialogClose()
            SoundManager.playSound(4)
            dismiss()
        }

        // Toggles the agreement checkbox that decides whether a login click goes straight to the
        // callback.
        setOnclickNoRepeat(ivLogin) {
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            changeCheck(ivLogin)
            SoundManager.playSound(4)
        }

        val tvCheckAgreeCopy = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent highlight
        // hides the press tint.
        tvCheckAgreeCopy.setMovementMethod(LinkMovementMethod.getInstance())
        tvCheckAgreeCopy.setHighlightColor(Color.TRANSPARENT)

        // The text is built from four decoded parts: plain text, a link, plain text and a second
        // link. Each link logs, plays the sound and opens WebActivity with two decoded extras.
        val spanutils = SpanUtils()
        spanutils.append(StringDecoder.decodeC("", ""))
        spanutils.append(StringDecoder.decodeC("", ""))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LogUtils.i(StringDecoder.decodeC("", ""),
                            StringDecoder.decodeC("", ""))
                        SoundManager.playSound(4)
                        val intent = Intent(mActivity, WebActivity::class.java)
                        intent.putExtra(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
                        intent.putExtra(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
                        mActivity.startActivity(intent)
                    }

                    // Overriding without calling super leaves the link without ClickableSpan's
                    // default underline and sets only the theme color: F94600 for the red, orange,
                    // vermilion and coral themes, FFAD0D for amber, and 2972fe otherwise.
                    override fun updateDrawState(ds: TextPaint) {
                        if (AppConstants.isRedTheme() || AppConstants.isOrangeTheme() || AppConstants.isVermilionTheme() || AppConstants.isCoralTheme()) {
                            ds.color = context.resources.getColor(R.color.color_F94600)
                        } else if (AppConstants.isAmberTheme()) {
                            ds.color = context.resources.getColor(R.color.color_FFAD0D)
                        } else {
                            ds.color = context.resources.getColor(R.color.color_2972fe)

                        }
                    }
                })
        spanutils.append(StringDecoder.decodeC("", ""))
        spanutils.append(StringDecoder.decodeC("", ""))
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        LogUtils.i(StringDecoder.decodeC("", ""),
                            StringDecoder.decodeC("", ""))
                        SoundManager.playSound(4)
                        val intent = Intent(mActivity, WebActivity::class.java)
                        intent.putExtra(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
                        intent.putExtra(StringDecoder.decodeC("", ""), StringDecoder.decodeC("", ""))
                        mActivity.startActivity(intent)
                    }

                    // Same theme color rule as the first link.
                    override fun updateDrawState(ds: TextPaint) {
                        if (AppConstants.isRedTheme() || AppConstants.isOrangeTheme() || AppConstants.isVermilionTheme() || AppConstants.isCoralTheme()) {
                            ds.color = context.resources.getColor(R.color.color_F94600)

                        } else if (AppConstants.isAmberTheme()) {
                            ds.color = context.resources.getColor(R.color.color_FFAD0D)
                        } else {
                            ds.color = context.resources.getColor(R.color.color_2972fe)
                        }
                    }
                })
        tvCheckAgreeCopy.text = spanutils.create()

        // These lookups must run before onCreate's animation branch, which uses them right after
        // initView returns.
        mBarrageView = findViewById(R.id.view_barrage)
        mBulletScreenLayout = findViewById(R.id.bullet_screen_layout)
        mPagView = findViewById(R.id.pag_amount)

        // Stores a decoded value under a decoded key and marks homePress as home_click while the
        // dialog is built.
        MmkvStore2.putString(StringDecoder.decodeC("", ""),StringDecoder.decodeC("", ""))
        YoYoApplication.instance.homePress = HomePress.home_click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView has to come before initView, which looks up views in this layout.
        setContentView(R.layout.dialog_wx_full_screen_login)
        initAttr()
        initView()
        smoothScreen()
        LogUtils.i(TAG, StringDecoder.decodeC("", "")+YoYoApplication.instance.mRtaType)

        // When the root check passes, tapping the PAG view triggers the Alipay button's click
        // listener. RTA type 1 or 2 plays the matching decoded PAG asset once, and any other type
        // shows the barrage instead.
        if (AppUtil.isRootedCached()) {
            mPagView?.setOnClickListener {
                mFlAlipayLoginBtn?.callOnClick()
            }

            when (YoYoApplication.instance.getRtaType()) {
                1 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.composition = PAGFile.Load(
                        YoYoApplication.instance.assets,
                        StringDecoder.decodeC("", "")
                    )
                    mPagView?.repeatCount = 1
                    mPagView?.play()
                }
                2 -> {
                    mPagView?.visibility = View.VISIBLE
                    mPagView?.composition = PAGFile.Load(
                        YoYoApplication.instance.assets,
                        StringDecoder.decodeC("", "")
                    )
                    mPagView?.repeatCount = 1
                    mPagView?.play()
                }
                else -> {
                    mBulletScreenLayout?.visibility = View.VISIBLE
                    initBarrageView()
                }
            }
            // When the animation ends, the PAG view is hidden and a static amount image for the
            // same RTA type takes its place; other types leave the image blank.
            mPagView?.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationUpdate(pagView: PAGView) {}

                override fun onAnimationStart(pagView: PAGView) {}

                override fun onAnimationRepeat(pagView: PAGView) {}

                override fun onAnimationEnd(pagView: PAGView) {
                    mPagView?.visibility = View.GONE
                    mIvAmount?.visibility = View.VISIBLE
                    when (YoYoApplication.instance.getRtaType()) {
                        1 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag01)
                        2 -> mIvAmount?.setImageResource(R.drawable.pag_amount_tag02)
                    }
                }

                override fun onAnimationCancel(pagView: PAGView) {}
            })
        } else {
            // When the root check fails, the PAG path is skipped and only the barrage is shown.
            mBulletScreenLayout?.visibility = View.VISIBLE
            initBarrageView()
        }

    }

    /**
     * An exception from super.show, such as a bad window token, is logged instead of thrown, and
     * in that case tracking and the homePress update are skipped.
     */
    override fun show() {
        try {
            super.show()
            AnalyticsTracker.trackEvent(StringDecoder.decodeC("", ""))
            // The homePress value depends on which package variant is running.
            if (AppConstants.isTtssPackage()) {
                YoYoApplication.instance.homePress = HomePress.TTSS_CLICK_HOME
            } else {
                YoYoApplication.instance.homePress = HomePress.login_dialog
            }
        }catch (e:Exception){
            LogUtils.i(TAG, StringDecoder.decodeC("", "")+e)
        }
    }

    /**
     * 平滑显示屏幕.
     */
    private fun smoothScreen() {
        // Only above Lollipop, meaning API 22 and later, the window is laid out in screen
        // coordinates with no limits, so it can extend past the system bars.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            window!!.addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            window!!.addFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

}
