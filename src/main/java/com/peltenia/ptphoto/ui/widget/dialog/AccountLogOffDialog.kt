/*
 * A full-screen confirmation dialog for closing the account that cannot be cancelled. onCreate
 * sets the layout, then the window attributes, then the views, and finally top padding on the
 * content. The close-account button plays a sound, shows a toast and calls
 * RequestLoginViewModel.logOff(). On a true result it clears MmkvStore2 and ValueCache and starts
 * TipLogOffActivity. On a false result it only shows a toast. matcherTitle builds the body text
 * with every regex match coloured.
 */
package com.peltenia.ptphoto.ui.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeTextView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.viewmodel.request.RequestLoginViewModel
import java.util.regex.Pattern

/**
 * 注销账号确认Dialog
 */
class AccountLogOffDialog(context: Context) : BaseDialog(context, R.style.BaseDialog) {
    /**
     * Created on the first close-account click and reused after that.
     */
    private var requestLoginViewModel: RequestLoginViewModel? = null

    @SuppressLint("ResourceAsColor")
    private fun initAttr() {
        val window = window
        // Uses !!, so the dialog must have a window by the time onCreate runs this.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    private fun initView() {
        val tvCancel = findViewById<ShapeTextView>(R.id.tv_cancel)
        val tvLogOff = findViewById<TextView>(R.id.tv_logoff)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        // The text from the first decoded string is given coloured spans wherever the second
        // decoded string matches it as a pattern.
        tvContent.text = matcherTitle(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            0xFFEF3749.toInt()
        )
        tvCancel.setOnClickListener {
            SoundManager.playSound(4)
            dismiss()
        }
        tvLogOff.setOnClickListener {
            // When ClickThrottle.isFastClick(1000) returns true, the click is dropped before any
            // sound or request.
            if (((ClickThrottle.isFastClick(  1000))))
                return@setOnClickListener

            SoundManager.playSound(4)
            ToastUtils.showShort(StringDecoder.decode("", ""))
            if (requestLoginViewModel == null) requestLoginViewModel = RequestLoginViewModel()
            requestLoginViewModel?.logOff()
                ?.observeForever {
                    if (it) {
                        try {
                            MmkvStore2.clear()
                            ValueCache.clearValues()
                            // Started from the application context, which has no task of its own;
                            // without FLAG_ACTIVITY_NEW_TASK the start would throw.
                            val intent = Intent(YoYoApplication.instance.applicationContext, TipLogOffActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            YoYoApplication.instance.applicationContext.startActivity(intent)
                        } catch (e: Throwable) {
                        }
                    } else {
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                    }
                }
        }
    }

    private fun smoothScreen() {
        // Runs only on API levels above LOLLIPOP.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val contentFrameLayout: View? = findViewById(android.R.id.content)
            val parent = contentFrameLayout as ViewGroup
            // The top padding is a dimension looked up at runtime by name, type and package.
            // getDimensionPixelSize throws if that lookup finds no resource.
            parent.setPadding(
                0, context.resources.getDimensionPixelSize(
                    context.resources.getIdentifier(
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    )
                ), 0, 0
            )
            // Lets the window lay out over the whole screen, beyond its normal limits.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    /**
     * keywords is compiled as a regular expression, and each match gets its own span. For example,
     * content "abcab" with keywords "ab" colours ranges 0–2 and 3–5. Empty or null keywords, or a
     * pattern that fails to compile, return the text with no colour.
     */
    fun matcherTitle(content: CharSequence?, keywords: String?, @ColorInt color: Int): SpannableString {
        val spannable =
            SpannableString(content)
        if (!TextUtils.isEmpty(keywords)) {
            try {
                val pattern = Pattern.compile(keywords)
                val matcher =
                    pattern.matcher(spannable)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    val foregroundColorSpan =
                        ForegroundColorSpan(color)
                    // With EXCLUSIVE_EXCLUSIVE, text inserted at a span's edges is not coloured.
                    spannable.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } catch (e: Exception) {
            }
        }
        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView looks up its views.
        setContentView(R.layout.dialog_login_off)
        initAttr()
        initView()
        smoothScreen()
    }
}
