// Stand-in for the ad SDK's native/express ad listener (not served).
package com.elvetor.ad.main;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;

import java.util.List;

public interface IAdView {
    void startRequestAd(int requestCode, SdkInfo sdkInfo, int adRequestSdkCount);

    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestTime, List<YyAd> yyAds);

    void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestTime);

    void onAdClick(SdkInfo sdkInfo, int requestCode, long requestTime, View view);
}
