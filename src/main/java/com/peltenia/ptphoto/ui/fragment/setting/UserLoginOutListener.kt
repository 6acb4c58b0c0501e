/*
 * When the logout dialog reports onContinue, the settings page refreshes its user views. The
 * isAdded check skips a fragment that has already been detached.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import com.peltenia.ptphoto.ui.widget.dialog.UserLoginOutDialog

/**
 * 退出登录弹窗的回调：用户选择"继续"留在应用里，设置页重新展示当前用户的信息
 */
class UserLoginOutListener(private val fragment: SettingFragment) : UserLoginOutDialog.LoginOutCallback {

    override fun onContinue() {
        if (fragment.isAdded) {
            fragment.updateUserInfoViews()
        }
    }
}
