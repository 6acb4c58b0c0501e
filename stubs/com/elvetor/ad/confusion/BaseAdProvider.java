// Stand-in for the ad SDK's base of one ad source (not served): holds the listeners, the per-position start times
// and statuses, and the result array a source stores its ads in when it is not in native mode (setConfig).
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.AdResult;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdBannerListener_;
import com.elvetor.ad.main.IAdFactory_;
import com.elvetor.ad.main.IAdSplashListener;
import com.elvetor.ad.main.IAdView;

public abstract class BaseAdProvider implements IAdFactory_ {
    protected final Context context;
    public IAdView viewListener;
    public IAdBannerListener_ bannerListener;
    public IAdSplashListener splashListener;
    /** True until setConfig hands over a result array: then loaded ads are stored there instead of reported. */
    public boolean isNative = true;
    public final SparseArray<Long> startTimes = new SparseArray<>();
    public SparseArray<AdResult> adResults = new SparseArray<>();
    public int resultIndex;
    private final SparseIntArray statuses = new SparseIntArray();
    private String userId;
    private int skipTime;

    public BaseAdProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    /** The splash length in seconds (the skip time); 0 when none was set. */
    public int getSplashDuration() {
        return skipTime;
    }

    @Override
    public void setConfig(SparseArray<AdResult> results, int index) {
        adResults = results;
        resultIndex = index;
        isNative = false;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener listener) {
        splashListener = listener;
    }

    @Override
    public void setAdBannerListener(IAdBannerListener_ listener) {
        bannerListener = listener;
    }

    public void setAdView(IAdView listener) {
        viewListener = listener;
    }

    /** True once the host activity is gone. */
    public boolean isDestroyed() {
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public SdkInfo createSdkInfo(String adPlaceId, int position, int adType, int realPosition) {
        startTimes.put(position, System.currentTimeMillis());
        SdkInfo info = new SdkInfo(getSdkVersion(), getSource(), adPlaceId, position, "", "");
        info.setAdType(adType);
        info.setRequestPlace(realPosition);
        info.setRequestStartTime(System.currentTimeMillis());
        return info;
    }

    public void updateStatus(int position, int status) {
        statuses.put(position, status);
    }

    public void reportSplashShown(int adId, int position, View splashView, SdkInfo info) {
    }

    public void reportAdShow(int adId, SdkInfo info, boolean isClick) {
    }

    public abstract void getExpressAd(int position, int requestId, long requestStartTime, String adPlaceId,
                                      int loadcount, int adType, int times, int realPosition);

    public abstract void getNativeAd(int position, int requestId, long requestStartTime, int loadcount,
                                     String adPlaceId, int times, int realPosition);

    public abstract void getBaseSplashAd(int position, int requestId, long requestStartTime, String adPlaceId,
                                         ViewGroup container, View splashView, double degree, int times,
                                         int realPosition);

    public abstract void getSplashAd(int position, int requestId, long requestStartTime, String adPlaceId,
                                     ViewGroup container, View splashView, double degree, boolean useSDKLoader,
                                     int loadType, int times, int realPosition);

    public abstract void destroy();
}
