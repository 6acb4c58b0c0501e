// Stand-in for JetpackMvvm (not served): activity base that inflates its view binding and creates its ViewModel from
// the subclass's type arguments, then calls initView and createObserver; the ViewModel's loading events call
// showLoading/dismissLoading.
package me.hgj.jetpackmvvm.base.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import me.hgj.jetpackmvvm.base.Bindings;
import me.hgj.jetpackmvvm.base.TypeArguments;
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;
import me.hgj.jetpackmvvm.network.manager.NetState;

public abstract class BaseVmVbActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    public VM mViewModel;
    public VB mViewBind;
    private ConnectivityManager.NetworkCallback networkCallback;

    public VB getMViewBind() {
        return mViewBind;
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void createObserver();

    public abstract void showLoading(String message);

    public abstract void dismissLoading();

    public void onNetworkStateChanged(NetState netState) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = Bindings.inflate(TypeArguments.of(getClass(), BaseVmVbActivity.class, 1), getLayoutInflater(), null);
        onBindingInflated(mViewBind);
        setContentView(mViewBind.getRoot());
        mViewModel = new ViewModelProvider(this).get((Class<VM>) TypeArguments.of(getClass(), BaseVmVbActivity.class, 0));
        mViewModel.getLoadingChange().getShowDialog().observeInActivity(this, this::showLoading);
        mViewModel.getLoadingChange().getDismissDialog().observeInActivity(this, dismiss -> dismissLoading());
        initView(savedInstanceState);
        createObserver();
        watchNetwork();
    }

    /** Called once the binding is inflated, before it is shown. */
    protected void onBindingInflated(VB binding) {
    }

    private void watchNetwork() {
        // Below API 24 this stub never calls onNetworkStateChanged, and from API 24 it uses the
        // platform's default-network callback, whereas JetpackMvvm feeds every API level from a
        // connectivity broadcast receiver through its NetworkStateManager.
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return;
        }
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                runOnUiThread(() -> onNetworkStateChanged(new NetState(true)));
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(() -> onNetworkStateChanged(new NetState(false)));
            }
        };
        try {
            cm.registerDefaultNetworkCallback(networkCallback);
        } catch (RuntimeException e) {
            networkCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                cm.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException ignored) {
                // already unregistered
            }
            networkCallback = null;
        }
        super.onDestroy();
    }
}
