// Stand-in for the ad SDK's per-source ad provider (not served): what one ad source offers.
package com.elvetor.ad.main;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.AdResult;

public interface IAdFactory_ {
    String getSource();

    String getSdkVersion();

    void setUserId(String userId);

    void setSkipTime(int skipTime);

    void setConfig(SparseArray<AdResult> results, int index);

    void setAdSplashListener(IAdSplashListener listener);

    void setAdBannerListener(IAdBannerListener_ listener);

    void getSplashAd(Activity activity, int position, int requestId, long requestStartTime, String adPlaceId,
                     ViewGroup container, View splashView, double degree, boolean useSDKLoader, int loadType,
                     int times, int realPosition);

    void getBanner(int position, int requestId, long requestStartTime, String adPlaceId, ViewGroup container,
                   int size, int width, int times, int realPosition);
}
