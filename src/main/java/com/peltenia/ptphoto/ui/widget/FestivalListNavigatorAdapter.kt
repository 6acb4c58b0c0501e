/*
 * Supplies tab titles to a MagicIndicator CommonNavigator from a list of strings, building each
 * tab from a layout that holds a text view and an underline view. updateTitles replaces the titles
 * and notifies the navigator to rebuild its tabs. Each tab gets its own TitleSelectionListener to
 * restyle it on selection, and a click on a tab reports its index to the callback. No
 * navigator-wide indicator is drawn, because each tab carries its own underline.
 */
package com.peltenia.ptphoto.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeView
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

open class FestivalListNavigatorAdapter(onIndexSelected: (index: Int) -> Unit = {}) :
    CommonNavigatorAdapter() {

    // Nullable holder for the constructor callback, invoked with a tab's position when that tab is
    // clicked.
    private var onIndexSelected: ((index: Int) -> Unit)? = onIndexSelected

    // Backing list for getCount and getTitleView; only updateTitles changes it.
    private val titles: ArrayList<String> = arrayListOf()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
        return if (titles.size == 0) {
            null
        } else {
            val titleView = CommonPagerTitleView(context)
            titleView.setContentView(R.layout.layout_pager_title_festival)
            val tvTitle = titleView.findViewById<View>(R.id.tv_indicator_title) as TextView
            val indicatorLine = titleView.findViewById<View>(R.id.indicator_line) as ShapeView
            tvTitle.text = titles[index]
            // The listener keeps references to this tab's own views, so each tab restyles itself
            // independently.
            titleView.setOnPagerTitleChangeListener(TitleSelectionListener(tvTitle, indicatorLine))
            // The lambda captures index, so a tab reports the position it was built with until
            // notifyDataSetChanged rebuilds the tabs.
            titleView.setOnClickListener {
                onIndexSelected?.invoke(index)
            }
            titleView
        }
    }

    fun updateTitles(data: ArrayList<String>) {
        // An empty list is ignored and the earlier titles stay shown, so this method can never
        // clear the tabs.
        if (data.isNotEmpty()) {
            titles.apply {
                // The contents are copied into the owned list, so later changes to data do not
                // reach the adapter without another call.
                clear()
                addAll(data)
            }
            notifyDataSetChanged()
        }
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        // No shared indicator; the indicator_line in each tab layout is shown or hidden by
        // TitleSelectionListener instead.
        return null
    }

    // Selected tabs become bold 18sp with the line visible; deselected tabs become normal 14sp
    // with the line INVISIBLE, which keeps its layout space so the tab does not resize.
    class TitleSelectionListener(private val textView: TextView, private val shapeView: ShapeView) :
        CommonPagerTitleView.OnPagerTitleChangeListener {

        override fun onDeselected(index: Int, totalCount: Int) {
            textView.setTypeface(null, Typeface.NORMAL)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            shapeView.visibility = View.INVISIBLE
        }

        /**
         * Left empty, so the style switches at once on selection rather than following the scroll
         * fraction.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }

        override fun onSelected(index: Int, totalCount: Int) {
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            shapeView.visibility = View.VISIBLE
        }
    }

    companion object {
        init {
            StringDecoder.decode("", "")
        }
    }
}
