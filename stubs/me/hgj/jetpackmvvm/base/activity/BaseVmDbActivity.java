// Stand-in for JetpackMvvm (not served): BaseVmVbActivity for a data binding, bound to the activity's lifecycle.
package me.hgj.jetpackmvvm.base.activity;

import androidx.databinding.ViewDataBinding;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmDbActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseVmVbActivity<VM, DB> {

    @Override
    protected void onBindingInflated(DB binding) {
        binding.setLifecycleOwner(this);
    }
}
