/*
 * Account log-off screen. Back and Cancel both leave by navigating up. Confirm opens
 * `AccountLogOffDialog` only when the agreement checkbox is ticked and shows a short toast
 * otherwise.
 */
package com.peltenia.ptphoto.ui.fragment.setting

import android.os.Bundle
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder.decode
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.app.util.SoundManager
import com.peltenia.ptphoto.databinding.FragmentAccountLogoutBinding
import com.peltenia.ptphoto.ui.widget.dialog.AccountLogOffDialog

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 注销账号
 */
class AccountLogOffFragment : BaseFragment1<BaseViewModel, FragmentAccountLogoutBinding>() {

    /**
     * Holds the last dialog shown so it can be dismissed before a new one replaces it.
     */
    private var logOffDialog: AccountLogOffDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        setOnclick(mViewBind.back) { nav().navigateUp();SoundManager.playSound(4) }
        setOnclick(mViewBind.btnCancel) { nav().navigateUp();SoundManager.playSound(4) }
        setOnclick(mViewBind.btnConfirm) {
            LogUtils.i(decode("", ""), decode("", ""))

            if(mViewBind.cbAgree.isChecked){
                // If the fragment has no activity, nothing is shown.
                activity?.let {
                    // Dismissing first keeps repeated confirm taps from stacking dialogs.
                    logOffDialog?.dismiss()
                    logOffDialog = AccountLogOffDialog(it)
                    logOffDialog?.show()
                }
            }else
                Toast.makeText(context,decode("", ""),Toast.LENGTH_SHORT).show()
            // The sound plays whether or not the box was ticked.
            SoundManager.playSound(4)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
