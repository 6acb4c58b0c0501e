// Stand-in for the ad SDK's loaded-ad handle (not served): holds the callbacks added to it; a subclass shows it.
package com.elvetor.ad.main;

import android.app.Activity;
import android.view.View;

import com.elvetor.ad.bean.SdkInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class YyAd {
    public interface Callback {
        void adShow(SdkInfo sdkInfo, int requestCode, long requestTime);

        void onAdClick(SdkInfo sdkInfo, int requestCode, long requestTime, View view);

        void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg);

        void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime);

        void onRewardVerify(SdkInfo sdkInfo, int requestCode, long requestTime);
    }

    protected final List<Callback> callbacks = new ArrayList<>();

    public void addCallback(Callback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public abstract void show(Activity activity);

    public abstract boolean isValid();
}
