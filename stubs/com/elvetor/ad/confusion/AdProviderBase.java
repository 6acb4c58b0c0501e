// Stand-in for the ad SDK's fallback splash provider (not served): showSplash has nothing to show and reports the
// failure it was given to the splash listener.
package com.elvetor.ad.confusion;

import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdSplashListener;

class AdProviderBase {
    private IAdSplashListener splashListener;

    void setAdSplashListener(IAdSplashListener listener) {
        splashListener = listener;
    }

    void showSplash(int adId, int requestCode, long requestTime, String message, ViewGroup container, View splashView,
                    double ratio, String reason, int loadType, int adStyle) {
        if (splashListener != null) {
            splashListener.adFail(requestCode, new SdkInfo(SdkConfig.getSdkVersion(), "", "", adId, "", ""),
                    message == null ? AdLoaderManager.NO_AD : message);
        }
    }
}
