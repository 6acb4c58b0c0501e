// Stand-in for the YY source's splash click listener (not served): a click on the splash image is reported to the
// splash listener; the show is reported by SplashImageListener.
package com.elvetor.ad.yp;

import android.view.View;

import com.elvetor.ad.main.IAdClick;

class SplashClickListener implements IAdClick {
    final SplashCallback callback;

    SplashClickListener(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClick(View view) {
        if (callback.provider.splashListener != null) {
            callback.provider.splashListener.adClick(callback.adId, callback.info);
        }
    }

    @Override
    public void onAdShow() {
    }
}
