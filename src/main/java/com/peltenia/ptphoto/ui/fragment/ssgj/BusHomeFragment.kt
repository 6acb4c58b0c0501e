/*
 * Hosts a two-tab bus screen: nearby stations and bus history pages in a ViewPager, with a
 * MagicIndicator tab bar above them. The fragments list is shared state: the pager adapter and the
 * tab navigator both take their counts from it, so tab index and page index line up. initView must
 * fill the list and attach the pager adapter before initIndicator binds the tabs. The city label
 * follows the application-wide title LiveData, and the city and search buttons open their
 * activities.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.getYoYoApplicationState
import com.peltenia.ptphoto.databinding.FragmentBusHomeBinding
import com.peltenia.ptphoto.ui.activity.LocalActivity
import com.peltenia.ptphoto.ui.activity.SearchBusLineActivity
import com.peltenia.ptphoto.ui.widget.FestivalListNavigatorAdapter
import com.peltenia.ptphoto.viewmodel.state.RankingViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class BusHomeFragment : BaseFragment1<RankingViewModel, FragmentBusHomeBinding>() {

    /**
     * Insertion order fixes the page index. Index 0 is the first page added and index 1 the
     * second, and the tab titles must follow the same order.
     */
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: MyPagerAdapter? = null

    companion object {
        init {
            StringDecoder.decode("", "")
        }
    }


    private fun initOnclick() {
        setOnclickNoRepeat(
            mViewBind.tvCity,
            mViewBind.tvSearch
        ) {
            when (it) {
                mViewBind.tvCity -> {
                    LocalActivity.start(mActivity)
                }
                mViewBind.tvSearch -> {
                    SearchBusLineActivity.start(mActivity)
                }
            }
        }
    }


    /**
     * Inner so it can read and change the outer fragments list. Returning POSITION_NONE makes
     * every notifyDataSetChanged after addFragment or removeFragment rebuild all pages instead of
     * keeping them by position.
     */
    inner class MyPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager) {

        fun addFragment(fragment: Fragment) {
            fragments.add(fragment)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        fun removeFragment(position: Int) {
            fragments.removeAt(position)
            notifyDataSetChanged()
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    /**
     * Adjust mode spreads the tabs across the full width. A tab click jumps to the page without
     * animation, and ViewPagerHelper.bind keeps the highlighted tab in step with swipes. The tab
     * count reads fragments, so it stays equal to the page count. The two titles must match the
     * two pages.
     */
    fun initIndicator() {
        try {
            val indicator = mViewBind?.indicator as MagicIndicator
            val commonNavigator = CommonNavigator(mActivity)
            commonNavigator.setAdjustMode(true)

            commonNavigator.setAdapter(object : FestivalListNavigatorAdapter(
                {mViewBind.vpLove.setCurrentItem(it,false) }) {
                override fun getCount(): Int {
                    return fragments.size
                }
            })

            (commonNavigator.adapter as FestivalListNavigatorAdapter).updateTitles(
                arrayListOf(StringDecoder.decode("", ""),StringDecoder.decode("", ""))
            )
            indicator.setNavigator(commonNavigator)
            ViewPagerHelper.bind(indicator, mViewBind.vpLove)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A null title is skipped. Any other value is shown through toString.
        getYoYoApplicationState().getTitleLiveData().observeInFragment(this, Observer { title ->
            if (title != null) {
                try {
                    mViewBind.tvCity.text = title.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        try {
            initOnclick()
            fragments.add(NearbyStationsFragment())
            fragments.add(BusHistoryFragment())
            // The child fragment manager makes the pages nested children of this fragment.
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            // With 2 pages the limit is 2, so both pages stay alive off-screen. The history page
            // therefore keeps receiving its refresh signal while hidden.
            mViewBind.vpLove.offscreenPageLimit = fragments.size
            mViewBind.vpLove.adapter = pagerAdapter
            // Must run after the pager adapter is set, because bind attaches the indicator to the
            // pager.
            initIndicator()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
