// Stand-in for the ad SDK's app-facing splash factory (not served).
package com.elvetor.ad.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface IAdFactory {
    void setUserId(String userId);

    void setAdSplashListener(IAdSplashListener listener);

    void getSplash(Activity activity, int adId, int requestCode, ViewGroup container, View splashView, double ratio,
                   long timeLimit, int countdown);

    void destroy();
}
