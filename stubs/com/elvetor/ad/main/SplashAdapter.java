// Stand-in for the ad SDK's splash listener adapter (not served): hands every event on to the wrapped listener, if
// any; adReadyShow answers the wrapped listener's answer, or true.
package com.elvetor.ad.main;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;

public class SplashAdapter implements IAdSplashListener {
    private final IAdSplashListener listener;

    public SplashAdapter() {
        this(null);
    }

    public SplashAdapter(IAdSplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void startRequestAd(int requestCode, SdkInfo sdkInfo, int waterfallLevel) {
        if (listener != null) {
            listener.startRequestAd(requestCode, sdkInfo, waterfallLevel);
        }
    }

    @Override
    public void adReady(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) {
            listener.adReady(requestCode, sdkInfo);
        }
    }

    @Override
    public boolean adReadyShow(int requestCode, SdkInfo sdkInfo) {
        return listener == null || listener.adReadyShow(requestCode, sdkInfo);
    }

    @Override
    public void adShow(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) {
            listener.adShow(requestCode, sdkInfo);
        }
    }

    @Override
    public void adClick(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) {
            listener.adClick(requestCode, sdkInfo);
        }
    }

    @Override
    public void adFail(int requestCode, SdkInfo sdkInfo, String msg) {
        if (listener != null) {
            listener.adFail(requestCode, sdkInfo, msg);
        }
    }

    @Override
    public void adDismissed(int requestCode, boolean success, SdkInfo sdkInfo) {
        if (listener != null) {
            listener.adDismissed(requestCode, success, sdkInfo);
        }
    }

    @Override
    public void adTick(int requestCode, SdkInfo sdkInfo, View extraView, long millisUntilFinished) {
        if (listener != null) {
            listener.adTick(requestCode, sdkInfo, extraView, millisUntilFinished);
        }
    }
}
