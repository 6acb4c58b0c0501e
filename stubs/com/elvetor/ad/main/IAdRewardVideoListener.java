// Stand-in for the ad SDK's rewarded-video listener (not served).
package com.elvetor.ad.main;

import com.elvetor.ad.bean.SdkInfo;

import java.util.List;

public interface IAdRewardVideoListener {
    void startRequestAd(int adId, SdkInfo sdkInfo, int num);

    void adSuccess(SdkInfo sdkInfo, int adId, YyAd yyAd);

    void adFail(SdkInfo sdkInfo, int adId, String msg);

    void adShow(SdkInfo sdkInfo, int adId);

    void adClick(SdkInfo sdkInfo, int adId);

    void adClose(SdkInfo sdkInfo, int adId);

    void adSkip(SdkInfo sdkInfo, int adId);

    void adRewardVerify(SdkInfo sdkInfo, int adId, List<?> list);
}
