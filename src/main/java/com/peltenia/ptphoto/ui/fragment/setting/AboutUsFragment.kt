/*
 * Shows the app name, version and an about text built from string resources, and returns through
 * the hosting activity or the navigation stack. Tapping the logo enough times opens a settings
 * dialog. Its callback shows a long toast of channel, device and configuration values, and when
 * `isGame` is true it also reveals `tvMode` and `tvReport`, which start hidden. `tvReport` then
 * runs `reportDeviceInfo`, which ends by calling `InitModeUtil.instance.refreshMode()`.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.elvetor.yyplat.util.DeviceIdUtils
import com.xzy.tqgjz.R
import com.yy.common.safe.InitModeUtil
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder.decode
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder
import com.peltenia.ptphoto.commonfunction.notification.NotificationPrefs
import com.peltenia.ptphoto.databinding.FragmentAboutUsBinding
import com.peltenia.ptphoto.ui.activity.AboutActivity2
import com.peltenia.ptphoto.ui.widget.dialog.OpenAboutMySettingDialog
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.ConfigManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

class AboutUsFragment : BaseFragment1<BaseViewModel, FragmentAboutUsBinding>() {
    /**
     * Counts logo taps in the current window; `lastClickTime` marks when that window began.
     */
    private var clickCount=0
    private var lastClickTime=0L
    /**
     * Created on the first request and reused, so later requests show the same dialog and
     * callback.
     */
    private var settingDialog: OpenAboutMySettingDialog?=null
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvAppName.text= context?.resources?.getString(com.qq.e.R.string.app_name)
        mViewBind.tvVersion.text=
            decode("", "") + context?.resources?.getString(
                R.string.version_name)
        // The app name fills both format arguments of `about_us_content`.
        mViewBind.tvContent.text=
            context?.resources?.getString(R.string.about_us_content,context?.resources?.getString(com.qq.e.R.string.app_name),context?.resources?.getString(com.qq.e.R.string.app_name))
        setOnclick(mViewBind.back){
            // The screen can be hosted directly by `AboutActivity2`, which is closed, or inside a
            // navigation graph, where the back stack is popped.
            if(mActivity is AboutActivity2)
                mActivity?.finish()
            else
                nav().navigateUp()
            SoundManager.playSound(4)
        }
        // Five taps within five seconds open the hidden settings dialog
        setOnclick(mViewBind.logo) {
            val currentTime = System.currentTimeMillis()
            // The window starts at its first tap and is not moved by later taps. With taps at 0,
            // 1000, 2000, 3000 and 4000 ms, the count reaches 5 and the dialog opens. A tap at
            // 6000 ms instead starts a new count of 1. `Math.abs` also restarts the count if the
            // clock moves backwards.
            if (Math.abs(currentTime - lastClickTime) > 5000) {
                clickCount = 1
                lastClickTime = currentTime
            } else {
                clickCount++
            }
            if (clickCount >= 5) {
                // Resetting before opening means the next five taps are needed to open it again.
                clickCount = 0
                showSettingDialog()
            }
        }
        // Both stay hidden until the dialog callback receives `isGame` true.
        mViewBind.tvMode.visibility=View.GONE
        mViewBind.tvReport.visibility=View.GONE
    }
    private fun showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = OpenAboutMySettingDialog(requireContext(), object : OpenAboutMySettingDialog.ResultCallback {
                override fun onResult(isGame: Boolean) {
                    val currentApplication = YoYoApplication.instance
                    var imei = DeviceIdUtils.getImei(currentApplication)
                    if("" == imei) {
                        imei = ""
                    }
                    val buildTime = resources?.getString(R.string.client_build_time)
                    // The toast joins the channel type, A/B group, attribution source, device
                    // model, IMEI, Android ID, a value stored in MMKV, OAID and the mode. It ends
                    // with a fixed piece when the notification long pref is above zero. Otherwise
                    // it ends with the emulator check result, the version code and the build time.
                    ToastUtils.showLong(decode("", "")+currentApplication.getChannelType() + decode("", "")+decode("", "")+decode("", "")+AnalyticsTracker.getAbGroup()+decode("", "")+ConfigManager.getInstance().attributeSource+decode("", "")+Build.MODEL
                            +decode("", "")+imei+decode("", "")+DeviceIdUtils.getAndroidId(currentApplication)
                            +decode("", "")+ MmkvStore2.getString(decode("", ""))+decode("", "") +currentApplication.getOAID()+decode("", "")+
                            XiaobaiSaveSpUtils.instance.getMode()+(if (NotificationPrefs.getLongPref(currentApplication) > 0) {
                        decode("", "")
                    } else {
                        decode("", "")+ (if (DeviceIdUtils.isEmulator(currentApplication)) decode("", "") else decode("", ""))+decode("", "")+ DeviceInfoBuilder.getVersionCode()+decode("", "")+buildTime
                    }))
                    if (isGame){
                        // The label depends on whether the mode is 3, 4, 5 or anything else.
                        if (XiaobaiSaveSpUtils.instance.getMode() == 3){
                            mViewBind.tvMode.text = decode("", "")
                        } else if (XiaobaiSaveSpUtils.instance.getMode() == 4){
                            mViewBind.tvMode.text = decode("", "")
                        } else if (XiaobaiSaveSpUtils.instance.getMode() == 5){
                            mViewBind.tvMode.text = decode("", "")
                        } else {
                            mViewBind.tvMode.text = decode("", "")
                        }
                        // Each confirmed callback replaces any earlier listener, so there is only
                        // one.
                        mViewBind.tvReport.setOnClickListener {
                            reportDeviceInfo()
                        }
                        mViewBind.tvMode.visibility=View.VISIBLE
                        mViewBind.tvReport.visibility=View.VISIBLE
                    }
                }
            })
        }
        settingDialog?.show()
    }

    /**
     * Reached only through the `tvReport` listener set in `showSettingDialog`.
     */
    private fun reportDeviceInfo() {
        DeviceIdUtils.getDeviceId(YoYoApplication.instance)
        YoYoApplication.instance.getOAID()
        DeviceIdUtils.getAndroidId(YoYoApplication.instance)
        AppConstants.getChannelType()
        AppConstants.getVersionCode()
        InitModeUtil.instance.refreshMode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
