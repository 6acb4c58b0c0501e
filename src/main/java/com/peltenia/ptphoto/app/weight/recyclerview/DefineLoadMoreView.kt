/*
 * Builds a list footer with a spinner and a message line that starts hidden (GONE). b() reveals it
 * with both the spinner and the message showing, while a(...) stores the listener and reveals it
 * with the spinner hidden. A tap calls the stored listener only when one is set, the message
 * differs from the decoded string it is compared with, and the spinner is not visible, so taps
 * while b()'s state is showing do nothing.
 */
package com.peltenia.ptphoto.app.weight.recyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.xzy.tqgjz.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.ThemeColors

class DefineLoadMoreView(context: Context) : LinearLayout(context),
    SwipeRecyclerView.g, View.OnClickListener {

    private val progressBar: ProgressBar
    private val messageView: TextView
    private var loadMoreListener: SwipeRecyclerView.f? = null

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER
        visibility = View.GONE
        // Keeps the footer at least 36 dp tall, converted to pixels by SizeUtils.
        minimumHeight = SizeUtils.dp2px(36f)
        inflate(context, R.layout.layout_fotter_loadmore, this)
        progressBar =
            findViewById<View>(R.id.loading_view) as ProgressBar
        // ProgressBar tint lists exist only from API 21 (LOLLIPOP), so older devices keep the
        // default spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            progressBar.setIndeterminateTintList(ThemeColors.getSingleColorStateList(context))
        }
        messageView =
            findViewById<View>(R.id.tv_message) as TextView
        setOnClickListener(this)
    }

    override fun b() {
        visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        messageView.visibility = View.VISIBLE
        messageView.text = StringDecoder.decode("", "")
    }

    override fun a(loadMoreListener: SwipeRecyclerView.f) {
        this.loadMoreListener = loadMoreListener
        visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        messageView.visibility = View.VISIBLE
        messageView.text = StringDecoder.decode("", "")
    }

    @SuppressLint("LogNotTimber")
    override fun onClick(v: View) {
        if (loadMoreListener != null) {
            if ((messageView.text != StringDecoder.decode("", "")) && (progressBar.visibility != View.VISIBLE)) {
                loadMoreListener!!.a()
            }
        }
    }

    /**
     * Exposes the spinner so callers can change it directly, including its visibility, which
     * onClick checks before calling the listener.
     */
    fun getMProgressBar(): ProgressBar {
        return progressBar
    }

    /**
     * 设置加载动画圆圈颜色
     */
    fun setLoadViewColor(color: ColorStateList) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP)
            progressBar.setIndeterminateTintList(color)
        }
    }

    /**
     * 设置监听器
     */
    fun setmLoadMoreListener(loadMoreListener: SwipeRecyclerView.f) {
        // Stores the listener without touching visibility, unlike a(...), which also shows the
        // footer.
        this.loadMoreListener = loadMoreListener
    }

}
