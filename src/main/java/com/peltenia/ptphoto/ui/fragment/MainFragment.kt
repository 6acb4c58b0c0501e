/*
 * Main screen. It reads the tab configuration from MmkvStore2, builds the ViewPager pages and the
 * bottom navigation menu from it, and opens an exit dialog on each back-press event. If no
 * configuration is stored, initView returns early and neither the pager nor the menu is set up.
 */
package com.peltenia.ptphoto.ui.fragment

import android.os.Bundle
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.ext.setupBottomNavigation
import com.peltenia.ptphoto.app.ext.setupViewPager
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.commonfunction.notification.NotificationNewUtils
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.databinding.FragmentMainBinding
import com.peltenia.ptphoto.ui.widget.dialog.ConfirmExitDialog
import com.peltenia.ptphoto.ui.widget.dialog.QuitConfirmDialog
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.viewmodel.state.MainViewModel

/**
 * 首页：按服务端下发的 Tab 配置排好各页，底部导航切换；返回键弹出退出确认
 */
class MainFragment : BaseFragment1<MainViewModel, FragmentMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val tabConfig = MmkvStore2.getObject(StringDecoder.decode("", ""), TabConfig::class.java) ?: return
        setupViewPager(mViewBind.mainViewpager, this, tabConfig)
        val menu = mViewBind.mainBottom.menu
        // Each tab becomes a menu item whose id and order equal its index in the config, so the
        // ids run 0, 1, 2… in config order.
        tabConfig.tabConfig.forEachIndexed { index, tab -> menu.add(0, index, index, tab.tabName) }
        // setCurrentItem with false switches pages without the scroll animation.
        setupBottomNavigation(mViewBind.mainBottom, { mViewBind.mainViewpager.setCurrentItem(it, false) }, true)
        NotificationNewUtils.getInstance().loadResidentConfig(0)
    }

    override fun createObserver() {
        // Every back-press event from appViewModel opens the exit dialog while this fragment
        // observes it.
        appViewModel.backPressedEvent.observeInFragment(this) { showExitDialog() }
    }

    private fun showExitDialog() {
        val activity = requireActivity()
        // canUseFeature picks which dialog is shown. Confirming either one finishes the host
        // activity, and close in QuitConfirmDialog does nothing.
        if (AppConstants.canUseFeature()) {
            QuitConfirmDialog(activity, object : QuitConfirmDialog.QuitConfirmCallback {
                override fun onQuit() = activity.finish()
                override fun close() {}
            }).show()
        } else {
            ConfirmExitDialog(activity) { activity.finish() }.show()
        }
    }
}
