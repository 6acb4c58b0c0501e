/*
 * Builds the main tab UI from three helpers. setupBottomNavigation styles the bottom bar and
 * passes the id of each tapped item to a callback. setupViewPager fills a ViewPager2 with one
 * fragment per tab config entry, picked by that entry's tabType. setTabLongClickListener blocks
 * long presses on one view inside a single tab. Swiping is off, so the pager changes page only
 * when code sets its current item.
 */
@file:JvmName("CustomViewExtKt")

package com.peltenia.ptphoto.app.ext

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.ptphoto.app.util.ThemeColors
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.ui.fragment.SitemapNew1Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew2Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew3Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew4Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew5Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNew6Fragment
import com.peltenia.ptphoto.ui.fragment.SitemapNewFragment
import com.peltenia.ptphoto.ui.fragment.SubwayMapFragment
import com.peltenia.ptphoto.ui.fragment.approval.DailyLanguageFragment
import com.peltenia.ptphoto.ui.fragment.approval.HomeMusicFragment
import com.peltenia.ptphoto.ui.fragment.approval.HqwnlScheduleFragment
import com.peltenia.ptphoto.ui.fragment.approval.PrivateToolsFragment
import com.peltenia.ptphoto.ui.fragment.approval.SeeMusicAnswerFragment
import com.peltenia.ptphoto.ui.fragment.approval.SettingApprovalFragment
import com.peltenia.ptphoto.ui.fragment.me.GjcxMineFragment
import com.peltenia.ptphoto.ui.fragment.ssgj.BusHomeFragment
import com.peltenia.ptphoto.ui.fragment.ssgj.RideCodeFragment
import com.peltenia.ptphoto.utils.AppConstants
import me.hgj.jetpackmvvm.base.appContext

/**
 * 初始化BottomNavigationViewEx
 * @param bottomNav BottomNavigationViewEx实例
 * @param onTabSelected Tab点击回调
 * @param useThemeColors 是否使用主题色
 */
fun setupBottomNavigation(
    bottomNav: BottomNavigationViewEx,
    onTabSelected: (Int) -> Unit,
    useThemeColors: Boolean
): BottomNavigationViewEx = bottomNav.apply {
    // 基本设置
    b(true)
    d(false)
    c(true)

    // 主题色设置
    if (useThemeColors) {
        // Icon tint comes from the single theme color and text uses the checked-state list; both
        // are read once here, so a later theme change does not update them.
        val themeColor = ThemeColors.getThemeColor(appContext)
        itemIconTintList = ThemeColors.buildColorStateList(themeColor)
        itemTextColor = ThemeColors.getCheckedColorStateList(appContext)
    }

    m(12f)

    // 事件监听
    setOnLongClickListener { true } // 禁用长按

    // 导航点击事件
    setOnNavigationItemSelectedListener { item ->
        onTabSelected(item.itemId)
        // Returning true tells the view to show the tapped item as selected; the callback gets the
        // menu item id, not the item's position.
        true
    }
}

/**
 * 初始化ViewPager2
 * @param viewPager ViewPager2实例
 * @param fragment 所属Fragment
 * @param tabConfig Tab配置数据
 */
fun setupViewPager(
    viewPager: ViewPager2,
    fragment: Fragment,
    tabConfig: TabConfig
): ViewPager2 = viewPager.apply {
    // 基本设置
    isUserInputEnabled = false
    // Keeps 4 pages alive off screen for the preload flavors and 2 otherwise, so nearby tab
    // fragments are created before they are shown.
    offscreenPageLimit = when {
        AppConstants.isPreloadFlavor() || AppConstants.isExtendedPreloadFlavor() -> 4
        else -> 2
    }

    // 页数在创建适配器时确定
    val pageCount = tabConfig.tabConfig.size

    // 适配器设置
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pageCount

        // For example, tabType 35 gives GjcxMineFragment when usesGjcxMineTab() is true and
        // PrivateToolsFragment otherwise; any type not listed falls back to SitemapNewFragment.
        override fun createFragment(position: Int): Fragment =
            when (tabConfig.tabConfig[position].tabType) {
                7 -> SettingApprovalFragment()
                9 -> HomeMusicFragment()
                11 -> DailyLanguageFragment()
                13 -> SeeMusicAnswerFragment()
                50 -> RideCodeFragment()
                51 -> SubwayMapFragment()
                46 -> BusHomeFragment()
                // The flags are checked in order and the first true one wins; when none is set,
                // the base SitemapNewFragment is used.
                47 -> when {
                    AppConstants.usesSitemapNew1() -> SitemapNew1Fragment()
                    AppConstants.usesSitemapNew2() -> SitemapNew2Fragment()
                    AppConstants.usesSitemapNew3() -> SitemapNew3Fragment()
                    AppConstants.usesSitemapNew4() -> SitemapNew4Fragment()
                    AppConstants.usesSitemapNew5() -> SitemapNew5Fragment()
                    AppConstants.usesSitemapNew6() -> SitemapNew6Fragment()
                    else -> SitemapNewFragment()
                }
                25, 26, 27,
                28, 29, 30, 33, 36 ->
                    HqwnlScheduleFragment()

                34, 37 ->
                    PrivateToolsFragment()

                35 ->
                    if (AppConstants.usesGjcxMineTab()) GjcxMineFragment()
                    else PrivateToolsFragment()
                48 ->
                    GjcxMineFragment()
                else -> SitemapNewFragment()
            }
    }
}

/**
 * 为BottomNavigation子项添加长按监听
 * @param bottomNav BottomNavigationViewEx实例
 * @param tabIndex 子项索引
 * @param viewId 目标视图ID
 */
fun setTabLongClickListener(
    bottomNav: BottomNavigationViewEx,
    tabIndex: Int,
    viewId: Int
) {
    // Expects the bar's first child to be a ViewGroup holding one view per item in tab order; if
    // it is not, the cast throws, and if the tab has no view with viewId, the call on the missing
    // view fails.
    bottomNav.getChildAt(0)
        .let { it as ViewGroup }
        .getChildAt(tabIndex)
        .findViewById<View>(viewId)
        .setOnLongClickListener { true }
}
