package com.peltenia.ptphoto.app.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.peltenia.ptphoto.app.ext.dismissFromActivity
import com.peltenia.ptphoto.app.ext.showForActivity
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showForActivity(this@BaseActivity, message)
    }

    override fun dismissLoading() {
        dismissFromActivity(this@BaseActivity)
    }
}
