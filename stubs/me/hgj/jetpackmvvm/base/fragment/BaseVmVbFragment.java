// Stand-in for JetpackMvvm (not served): fragment base that inflates its view binding and creates its ViewModel from
// the subclass's type arguments, calls initView, createObserver and initData, and lazyLoadData once, lazyLoadTime ms
// after its first resume; the ViewModel's loading events call showLoading/dismissLoading.
package me.hgj.jetpackmvvm.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.Bindings;
import me.hgj.jetpackmvvm.base.TypeArguments;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public abstract class BaseVmVbFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    public VM mViewModel;
    public VB mViewBind;
    public AppCompatActivity mActivity;
    private boolean isFirst = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This stub's lazy load only calls lazyLoadData and never reports network changes (there is no
     * onNetworkStateChanged here), unlike JetpackMvvm's fragment base, which also starts observing
     * its NetworkStateManager when the lazy load runs.
     */
    private final Runnable lazyLoad = () -> {
        isFirst = false;
        lazyLoadData();
    };

    public VB getMViewBind() {
        return mViewBind;
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public void initData() {
    }

    public void lazyLoadData() {
    }

    public long lazyLoadTime() {
        return 300L;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBind = Bindings.inflate(TypeArguments.of(getClass(), BaseVmVbFragment.class, 1), inflater, container);
        return mViewBind.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFirst = true;
        mViewModel = new ViewModelProvider(this).get((Class<VM>) TypeArguments.of(getClass(), BaseVmVbFragment.class, 0));
        initView(savedInstanceState);
        createObserver();
        mViewModel.getLoadingChange().getShowDialog().observeInFragment(this, this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observeInFragment(this, dismiss -> dismissLoading());
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            handler.removeCallbacks(lazyLoad);
            handler.postDelayed(lazyLoad, lazyLoadTime());
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(lazyLoad);
        super.onDestroyView();
    }
}
