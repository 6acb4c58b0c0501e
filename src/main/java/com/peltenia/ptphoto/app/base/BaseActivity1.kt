/*
 * Works like the data-binding base activity, but for view-binding activities: subclasses must
 * supply initView, createObserver is empty by default, and loading requests go to the app's shared
 * dialog helpers.
 */
package com.peltenia.ptphoto.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.peltenia.ptphoto.app.ext.dismissLoadingDialog
import com.peltenia.ptphoto.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {
    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showLoadingDialog(message)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }
}
