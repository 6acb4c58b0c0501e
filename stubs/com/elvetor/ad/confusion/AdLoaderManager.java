// Stand-in for the ad SDK's request manager (not served): every load (splash, interstitial, express, rewarded)
// answers "no ad" through the request's own failure callback, posted on the main looper, and tells the global
// AdListener of the failure. Nothing is ever shown.
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdFactory;
import com.elvetor.ad.main.IAdInteractionListener;
import com.elvetor.ad.main.IAdRewardVideoListener;
import com.elvetor.ad.main.IAdSplashListener;
import com.elvetor.ad.main.IAdView;

import java.util.Map;

public class AdLoaderManager implements IAdFactory {
    public interface AdListener {
        void adShow(int location, SdkInfo info);

        void adClick(int location, SdkInfo info);

        void onAdFailed(int location, SdkInfo info);
    }

    static final String NO_AD = "no ad";

    public static boolean riskPunishFlag;
    private static AdListener adListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;
    private Map<String, String> extraParams;
    private IAdSplashListener splashListener;
    private IAdInteractionListener interactionListener;
    private IAdView adView;
    private IAdRewardVideoListener rewardVideoListener;

    public AdLoaderManager(Context context) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener listener) {
        splashListener = listener;
    }

    public void setAdInteractionListener(IAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void setAdView(IAdView listener) {
        adView = listener;
    }

    public void setAdRewardVideoListener(IAdRewardVideoListener listener) {
        rewardVideoListener = listener;
    }

    @Override
    public void getSplash(Activity activity, int adId, int requestCode, ViewGroup container, View splashView,
                          double ratio, long timeLimit, int countdown) {
        final IAdSplashListener listener = splashListener;
        final SdkInfo info = noAdInfo(adId, 1);
        handler.post(() -> {
            if (listener != null) {
                listener.adFail(requestCode, info, NO_AD);
            }
            reportFailed(adId, info);
        });
    }

    public void getInteraction(int adId, int requestCode, int adPlace) {
        failInteraction(adId, requestCode, adPlace);
    }

    public void getInteraction2(int adId, int requestCode, int adPlace) {
        failInteraction(adId, requestCode, adPlace);
    }

    private void failInteraction(int adId, int requestCode, int adPlace) {
        final IAdInteractionListener listener = interactionListener;
        final SdkInfo info = noAdInfo(adId, 4);
        info.setRequestPlace(adPlace);
        handler.post(() -> {
            if (listener != null) {
                listener.adFail(info, requestCode, NO_AD);
            }
            reportFailed(adId, info);
        });
    }

    public void getExpressAd(int adId, int requestCode, int count, int width) {
        final IAdView listener = adView;
        final SdkInfo info = noAdInfo(adId, 2);
        final long requestTime = System.currentTimeMillis();
        handler.post(() -> {
            if (listener != null) {
                listener.adFail(info, requestCode, requestTime, NO_AD);
            }
            reportFailed(adId, info);
        });
    }

    public void getRewardVideo(int adId, int requestCode, String rewardName, String rewardAmount, int orientation) {
        final IAdRewardVideoListener listener = rewardVideoListener;
        final SdkInfo info = noAdInfo(adId, 6);
        handler.post(() -> {
            if (listener != null) {
                listener.adFail(info, requestCode, NO_AD);
            }
            reportFailed(adId, info);
        });
    }

    /** Drops the answers still waiting to be delivered. */
    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private static SdkInfo noAdInfo(int adId, int adType) {
        SdkInfo info = new SdkInfo(SdkConfig.getSdkVersion(), "", "", adId, "", "");
        info.setAdType(adType);
        info.setRequestStartTime(System.currentTimeMillis());
        return info;
    }

    private static void reportFailed(int adId, SdkInfo info) {
        if (adListener != null) {
            adListener.onAdFailed(adId, info);
        }
    }
}
