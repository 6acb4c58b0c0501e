// Stand-in for the ad SDK's per-source banner listener (not served).
package com.elvetor.ad.main;

import android.app.Activity;

import com.elvetor.ad.bean.SdkInfo;

public interface IAdBannerListener_ {
    void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg);

    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestTime);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestTime);

    void adClick(SdkInfo sdkInfo, int requestCode, long requestTime);

    void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime);

    void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg);

    Activity getActivity();
}
