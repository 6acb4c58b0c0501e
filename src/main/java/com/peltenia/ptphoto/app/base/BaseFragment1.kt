/*
 * Gives view-binding fragments empty defaults for data and observer setup, sends loading requests
 * to the shared dialog helpers, hides the keyboard on pause and sets the lazy-load timing.
 */
package com.peltenia.ptphoto.app.base

import androidx.viewbinding.ViewBinding
import com.peltenia.ptphoto.app.ext.dismissLoadingDialog
import com.peltenia.ptphoto.app.ext.hideKeyboard
import com.peltenia.ptphoto.app.ext.showLoadingDialog
import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    override fun initData() {
    }

    override fun createObserver() {
    }

    override fun showLoading(message: String) {
        showLoadingDialog(message)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so a keyboard opened in this fragment does not stay on screen over
        // whatever comes next.
        hideKeyboard(this@BaseFragment1.activity)
    }

    override fun lazyLoadTime(): Long {
        // Returns a fixed 300 ms lazy-load time; subclasses put the deferred work itself in
        // lazyLoadData.
        return 300L
    }

    override fun lazyLoadData() {
        // 子类重写此方法实现延迟加载的具体逻辑
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
