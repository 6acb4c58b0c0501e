package com.peltenia.ptphoto.app.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.peltenia.ptphoto.app.ext.dismissFromActivity
import com.peltenia.ptphoto.app.ext.showForActivity
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {
    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showForActivity(this@BaseActivity1, message)
    }

    override fun dismissLoading() {
        dismissFromActivity(this@BaseActivity1)
    }
}
