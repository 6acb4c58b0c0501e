// Stand-in for the ad SDK's interstitial listener (not served).
package com.elvetor.ad.main;

import com.elvetor.ad.bean.SdkInfo;

public interface IAdInteractionListener {
    void startRequestAd(int adId, SdkInfo sdkInfo, int retryCount);

    void adReady(SdkInfo sdkInfo, int adId, YyAd ad);

    void adFail(SdkInfo sdkInfo, int adId, String errorMsg);

    void adShow(SdkInfo sdkInfo, int adId);

    void adClick(SdkInfo sdkInfo, int adId);

    void adDismissed(SdkInfo sdkInfo, int adId);
}
