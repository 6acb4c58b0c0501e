/*
 * Shows a screen that explains a permission request before moving on to MainActivity, and runs the
 * request flow when the user taps `o`. If PermissionHelper reports both permissions as already
 * granted, the activity goes straight to MainActivity. Otherwise a LocationPermissionTipsDialog
 * asks first. Only its result 1 shows a PermissionDescriptionDialog and launches the system
 * request through permissionLauncher. That launcher's callback passes the result map to
 * handlePermissionResult, which closes the description dialog and then either navigates or shows a
 * toast. Tapping `p` leaves for LocalActivity instead. Analytics events are sent on each branch
 * and once when the view is set up.
 */
package com.peltenia.ptphoto.ui.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.collection.arrayMapOf
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseActivity1
import com.peltenia.ptphoto.databinding.ActivityLocationSelectTipsBinding
import com.peltenia.ptphoto.ui.widget.dialog.LocationPermissionTipsDialog
import com.peltenia.ptphoto.ui.widget.dialog.PermissionDescriptionDialog
import com.peltenia.ptphoto.utils.AnalyticsTracker
import lib.permission.util.PermissionHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.startNewActivity
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class LocationSelectTipsActivity :
    BaseActivity1<BaseViewModel, ActivityLocationSelectTipsBinding>() {

    /**
     * Assigned only just before the system request is launched, and dismissed when its result
     * arrives, so the explanation stays up while the system prompt is showing. It is null until a
     * request is made, so the ?.dismiss() call does nothing in that case.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    // 权限请求
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionResult(this, permissions)
    }

    /**
     * Shared by the already-granted path and the newly-granted path, so both end on the same
     * screen.
     */
    private fun navigateToMain() {
        startNewActivity(MainActivity::class.java, true)
    }

    /**
     * The map comes from RequestMultiplePermissions and holds each requested permission name with
     * its granted flag. all { it } is true for an empty map, so an empty result takes the granted
     * branch.
     */
    private fun handlePermissionResult(activity: LocationSelectTipsActivity, permissions: Map<String, Boolean>) {
        // Dismissed before either branch so the description dialog does not stay over the next
        // screen or the toast.
        activity.permissionDialog?.dismiss()

        val allGranted = permissions.values.all { it }

        if (allGranted) {
            // 权限授予成功
            activity.navigateToMain()
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        } else {
            // 权限被拒绝
            if (PermissionHelper.shouldShowRationale(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
                // The toast text depends on whether PermissionHelper.shouldShowRationale reports
                // true for the two permissions.
                ToastUtils.showShort(StringDecoder.decode("", ""))
            } else {
                ToastUtils.showShort(StringDecoder.decode("", ""))
            }

            // The denial event is sent whichever toast was shown.
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Light mode is set, then the status bar is made transparent, so the bar takes on this
        // screen's own background.
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)

        // Every tap ends with the click event at the end of this block, whichever branch ran. The
        // tips dialog's callback runs later, when the user answers, so its events are logged after
        // the click event.
        mViewBind.o.clickNoRepeat {
            // 检查是否已获得权限
            if (PermissionHelper.isGranted(
                    this,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
                )
            ) {
                // 已经有权限，直接跳转
                navigateToMain()
                // Sent after navigation has been started, and only when the permissions were
                // already granted before the tap.
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") to StringDecoder.decode("", "")
                    )
                )
            } else {
                // 显示权限申请弹窗
                LocationPermissionTipsDialog(this) { result ->
                    if (result == 1) {
                        // 发起系统权限请求
                        permissionDialog = PermissionDescriptionDialog(
                            this,
                            arrayListOf(PermissionDescriptionDialog.PERMISSION_TYPE_LOCATE)
                        )
                        // Shown before launch so the explanation sits behind the system prompt; it
                        // is dismissed in handlePermissionResult.
                        permissionDialog?.show()

                        // The result arrives asynchronously through permissionLauncher. That
                        // launcher is registered as a property initializer, which satisfies the
                        // rule that registration must happen before the activity is started.
                        permissionLauncher.launch(
                            arrayOf(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        )
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    } else {
                        // Any result other than 1 is treated as the user declining, and no system
                        // request is made.
                        ToastUtils.showShort(StringDecoder.decode("", ""))
                        AnalyticsTracker.trackEventWithProps(
                            StringDecoder.decode("", ""),
                            arrayMapOf(
                                StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") to StringDecoder.decode("", "")
                            )
                        )
                    }
                }.show()
                // Sent as soon as the tips dialog is shown, before the user answers, and it
                // carries a single property.
                AnalyticsTracker.trackEventWithProps(
                    StringDecoder.decode("", ""),
                    arrayMapOf(
                        StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    )
                )
            }

            // 记录按钮点击事件
            AnalyticsTracker.trackEventWithProps(
                StringDecoder.decode("", ""),
                arrayMapOf(
                    StringDecoder.decode("", "") to StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") to StringDecoder.decode("", "")
                )
            )
        }

        // No permission check is made on this path.
        mViewBind.p.clickNoRepeat {
            startNewActivity(LocalActivity::class.java, true)
        }

        // 曝光打点
        AnalyticsTracker.trackEventWithProps(
            StringDecoder.decode("", ""),
            arrayMapOf(
                StringDecoder.decode("", "") to StringDecoder.decode("", "")
            )
        )
    }
}
