/*
 * A ViewFlipper that shows items from a MarqueeItemAdapter page by page, with one item per page or
 * several stacked vertically, and flips between pages on a timer using slide animations. Interval,
 * animation, item count and flip behaviour come from XML attributes read in init. setAdapter
 * accepts exactly one adapter and builds every page at that moment, so setSingleLine, setItemCount
 * and setFlippingLessCount only take effect if called before it. Flipping starts and stops as the
 * view is attached, detached or changes visibility.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.R as PtPhotoR
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.ui.adapter.MarqueeItemAdapter
import me.hgj.jetpackmvvm.ext.util.px2sp

class CustomMarqueeView constructor(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs),
    MarqueeItemAdapter.ItemClickListener {
    //是否使用自定义的翻页动画时间，默认为false
    private var autoFlip = false

    //数据适配器
    private var adapter: MarqueeItemAdapter<*>? = null

    //是否为单行，默认为true
    private var singleLine = true

    //滚动间距时间，单位ms，默认3000
    private var flipInterval = 3000

    //翻页动画时间，单位ms，默认1000
    private var animationDuration = 1000

    //文字大小
    private var textSize = 14

    //文字颜色
    private var textColor = Color.parseColor(StringDecoder.decode("", ""))

    //每页显示条数
    private var itemCount = 1

    //为false时，若数据条数多于每页条数，重建后不开始滚动
    private var flipWhenFewItems = true

    //读取自定义属性
    private fun readAttributes(context: Context, attrs: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, PtPhotoR.styleable.CustomMarqueeView, defStyle, 0
        )
        autoFlip = typedArray.getBoolean(PtPhotoR.styleable.CustomMarqueeView_custom_marquee_flip, false)
        singleLine = typedArray.getBoolean(PtPhotoR.styleable.CustomMarqueeView_custom_marquee_single_line, true)
        flipWhenFewItems = typedArray.getBoolean(PtPhotoR.styleable.CustomMarqueeView_custom_marquee_flip_few_items, true)
        flipInterval = typedArray.getInteger(
            PtPhotoR.styleable.CustomMarqueeView_custom_marquee_interval, flipInterval
        )
        animationDuration = typedArray.getInteger(
            PtPhotoR.styleable.CustomMarqueeView_custom_marquee_animation_duration, animationDuration
        )
        if (typedArray.hasValue(PtPhotoR.styleable.CustomMarqueeView_custom_marquee_text_size)) {
            textSize = typedArray.getDimension(
                PtPhotoR.styleable.CustomMarqueeView_custom_marquee_text_size, textSize.toFloat()
            ).toInt()
            // The dimension is read in pixels and stored in sp.
            textSize = px2sp(textSize)
        }
        textColor = typedArray.getColor(
            PtPhotoR.styleable.CustomMarqueeView_custom_marquee_text_color, textColor
        )
        itemCount = typedArray.getInt(
            PtPhotoR.styleable.CustomMarqueeView_custom_marquee_item_count, itemCount
        )
        typedArray.recycle()
        // singleLine follows itemCount here, whatever the single line attribute said. An itemCount
        // of 1 gives one view per page; anything larger gives stacked pages.
        singleLine = itemCount == 1
        val inAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in)
        val outAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out)
        if (autoFlip) {
            inAnim.duration = animationDuration.toLong()
            outAnim.duration = animationDuration.toLong()
        }
        setInAnimation(inAnim)
        setOutAnimation(outAnim)
        setFlipInterval(flipInterval)
        // Measures only the child being shown, not every page.
        setMeasureAllChildren(false)
    }

    /**
     * Throws on a null adapter or on a second call, so the pages are built only once.
     */
    fun setAdapter(adapter: MarqueeItemAdapter<*>?) {
        if (adapter == null) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        if (this.adapter != null) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        this.adapter = adapter
        adapter?.setItemClickListener(this)
        rebuildViews()
    }

    fun setSingleLine(singleLine: Boolean) {
        this.singleLine = singleLine
    }

    fun setItemCount(itemCount: Int) {
        this.itemCount = itemCount
    }

    fun setFlippingLessCount(flip: Boolean) {
        flipWhenFewItems = flip
    }

    /**
     * 重新构建界面
     */
    private fun rebuildViews() {
        removeAllViews()
        val displayCount = adapter?.getSize()!!
        // Ceiling division: 7 items with 3 per page give (7 + 2) / 3 = 3 pages.
        val pagerCount = (displayCount + itemCount - 1) / itemCount
        var realPosition = 0
        for (i in 0 until pagerCount) {
            if (singleLine) {
                val itemView = adapter?.createItemView(this)!!
                if (realPosition < adapter?.getSize()!!) adapter?.bindItemViews(itemView, itemView, realPosition)
                addView(itemView)
                realPosition++
            } else {
                val parentView = LinearLayout(context)
                parentView.orientation = LinearLayout.VERTICAL
                parentView.gravity = Gravity.CENTER
                parentView.removeAllViews()
                for (j in 0 until itemCount) {
                    val itemView = adapter?.createItemView(this)!!
                    parentView.addView(itemView)
                    // With 7 items and 3 per page, the pages get 0,1,2 then 3,4,5 then 6,0,1. The
                    // last page wraps back to the start instead of leaving slots empty.
                    realPosition = nextIndex(j, realPosition)
                    // nextIndex keeps realPosition below the size, so this guard only holds for a
                    // non-empty adapter.
                    if (realPosition < adapter?.getSize()!!) {
                        adapter?.bindItemViews(parentView, itemView, realPosition)
                    }
                }
                addView(parentView)
            }
        }
        // Starts flipping when flipWhenFewItems is true or when one page can hold every item.
        // Attaching or becoming visible later calls startFlipping regardless.
        if (flipWhenFewItems || itemCount >= adapter?.getSize()!!) {
            startFlipping()
        }
    }

    /**
     * 获取下一个显示的索引
     *
     * @param offset         偏移值
     * @param currentSubject 当前的索引
     * @return 下一个显示的索引
     */
    private fun nextIndex(offset: Int, currentSubject: Int): Int {
        // && binds tighter than ||. Index 0 is returned only for the first slot of the very first
        // page, or after the last item.
        return if (offset == 0 && currentSubject == 0 || currentSubject == adapter?.getSize()!! - 1) {
            0
        } else {
            currentSubject + 1
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startFlipping()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopFlipping()
    }

    /**
     * Stops the timer while hidden, so pages do not flip unseen.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> startFlipping()
            View.GONE, View.INVISIBLE -> stopFlipping()
        }
    }

    /**
     * 构造函数，需要两个参数
     *
     * @param context 上下文对象
     * @param attrs   XML配置
     */
    init {
        readAttributes(context, attrs, 0)
    }
}
