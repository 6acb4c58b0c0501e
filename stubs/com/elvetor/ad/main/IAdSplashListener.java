// Stand-in for the ad SDK's splash listener (not served).
package com.elvetor.ad.main;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;

public interface IAdSplashListener {
    void startRequestAd(int requestCode, SdkInfo sdkInfo, int waterfallLevel);

    void adReady(int requestCode, SdkInfo sdkInfo);

    boolean adReadyShow(int requestCode, SdkInfo sdkInfo);

    void adShow(int requestCode, SdkInfo sdkInfo);

    void adClick(int requestCode, SdkInfo sdkInfo);

    void adFail(int requestCode, SdkInfo sdkInfo, String msg);

    void adDismissed(int requestCode, boolean success, SdkInfo sdkInfo);

    void adTick(int requestCode, SdkInfo sdkInfo, View extraView, long millisUntilFinished);
}
