/*
 * Gives data-binding activities a shared base: subclasses must supply initView, createObserver
 * does nothing unless overridden, and the framework's showLoading and dismissLoading calls go to
 * the app's shared loading dialog helpers.
 */
package com.peltenia.ptphoto.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.peltenia.ptphoto.app.ext.dismissLoadingDialog
import com.peltenia.ptphoto.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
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
