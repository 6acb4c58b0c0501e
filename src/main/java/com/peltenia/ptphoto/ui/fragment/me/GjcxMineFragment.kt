/*
 * Shows the user's "mine" screen: a title, the stored user name, the first activity rule and
 * entries that lead to other screens. createObserver attaches observers to the user-info and wifi
 * view models and then fires their requests, so each reply updates the bound views. initView wires
 * the click handlers, including a hidden tap counter that opens a lazily built about dialog.
 * clickCount and lastClickTime are read and written only by that counter.
 */
package com.peltenia.ptphoto.ui.fragment.me

import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.viewModels
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.databinding.FragmentGjcxMineBinding
import com.peltenia.ptphoto.ui.activity.BusLineCollectListActivity
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.viewmodel.request.RequestUserInfoModel
import com.peltenia.ptphoto.viewmodel.request.RequestWifiViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import kotlin.math.abs

class GjcxMineFragment : BaseFragment1<BaseViewModel, FragmentGjcxMineBinding>() {
    private val userInfoViewModel: RequestUserInfoModel by viewModels()
    private val wifiViewModel: RequestWifiViewModel by viewModels()
    private var clickCount = 0
    private var lastClickTime: Long = 0
    /**
     * Built on first use, so requireContext throws if the fragment is detached at that moment. The
     * callback navigates to the about page only when the dialog reports true.
     */
    private val aboutDialog by lazy {
        OpenAboutMySettingDialog(
            requireContext(), object : OpenAboutMySettingDialog.ResultCallback {
                override fun onResult(result: Boolean) {
                    if (result) {
                        nav().navigateAction(R.id.action_settingFragment_to_aboutUsFragment)
                    }
                }
            })
    }

    /**
     * The name is read from MmkvStore2, not from the emitted user info. An empty stored value
     * leaves the view's current text in place.
     */
    private fun showUserName() {
        val usrName: String =
            MmkvStore2.getString(StringDecoder.decode("", ""), "") as String
        if (usrName.isNotEmpty()) {
            mViewBind.userNameText.text = StringDecoder.decode("", "") + usrName
        }
    }

    private fun showAboutDialog() {
        aboutDialog?.show()
    }

    override fun createObserver() {
        super.createObserver()
        // Only the first rule in the list is shown. A null response, null list or empty list
        // leaves the text unchanged.
        wifiViewModel.activityRuleLiveData.observe(this) {
            it?.let {
                it.activityRuleConfigVOList?.let {
                    if (it.size != 0) {
                        mViewBind.activityRuleText.text = StringDecoder.decode("", "") + it[0].ruleContent
                    }
                }

            }
        }
        userInfoViewModel.userInfo.observe(this) {
            it?.let {
                showUserName()
            }
        }
        // These requests run after both observers are attached, so their results reach the
        // handlers above.
        userInfoViewModel.getUserAccountInfo()
        wifiViewModel.getActivityRule(StringDecoder.decode("", ""))
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mViewBind) {
            titleText.text = StringDecoder.decode("", "")
            setOnclickNoRepeat(personalRecommendItem) {
                nav().navigateAction(R.id.action_settingFragment_to_personalRecommendFragment)
            }
            setOnclickNoRepeat(complaintItem) {
                nav().navigateAction(R.id.action_mainfragment_to_complaintFragment)
            }
            // Both web entries open the same web destination and differ only in the two string
            // arguments in their Bundle.
            setOnclickNoRepeat(firstWebItem) {
                this@GjcxMineFragment.nav()
                    .navigateAction(R.id.action_to_webFragment, Bundle().apply {
                        putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    })
            }
            setOnclickNoRepeat(secondWebItem) {
                this@GjcxMineFragment.nav()
                    .navigateAction(R.id.action_to_webFragment, Bundle().apply {
                        putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                        putString(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                        )
                    })
            }
            setOnclickNoRepeat(busLineCollectItem) {
                BusLineCollectListActivity.start()
            }
            // Five taps within five seconds open the about dialog
            setOnclickNoRepeat(aboutEntryItem) {
                // The window is measured from the first tap of a burst, not the last. Taps at 0,
                // 1000, 2000, 3000 and 4000 ms count 1 to 5 and open the dialog, while a tap at
                // 6000 after a start at 0 restarts the count at 1. abs also restarts it if the
                // clock moved back more than five seconds.
                val currentTime = System.currentTimeMillis()
                if (abs(currentTime - lastClickTime) > 5000) {
                    clickCount = 1
                    lastClickTime = currentTime
                } else {
                    clickCount += 1
                }

                if (clickCount >= 5) {
                    // The count is reset before showing, so a sixth tap inside the same window
                    // counts as 1 rather than reopening the dialog.
                    clickCount = 0
                    showAboutDialog()
                }
            }
        }

    }

    override fun lazyLoadData() {
        // Sends one analytics event with a single property each time the base class calls this
        // hook.
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""),
            arrayMapOf(StringDecoder.decode("", "") to StringDecoder.decode("", ""))
        )
    }
}
