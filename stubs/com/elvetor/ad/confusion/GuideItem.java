// Stand-in for the ad SDK's per-position request state (not served): the listeners, the ad-source configs sorted
// and filtered, the blocked sources and the pending banner requests; createFactory gives the YY source provider
// (whose loads answer "no ad").
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.AdResult;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdFactory_;
import com.elvetor.ad.main.IAdSplashListener;
import com.elvetor.ad.yp.YyAdProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class GuideItem {
    /** The app-facing banner listener. */
    interface BannerListener {
        void startRequestAd(int requestCode, SdkInfo sdkInfo, int waterfallLevel);

        void adSuccess(SdkInfo sdkInfo, int requestCode);

        void adFail(SdkInfo sdkInfo, int requestCode, String msg);

        void adShow(SdkInfo sdkInfo, int requestCode);

        void adClick(SdkInfo sdkInfo, int requestCode);

        void adDismissed(SdkInfo sdkInfo, int requestCode);

        void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String msg);

        Activity getActivity();
    }

    final Context context;
    final int positionId;
    String userId;
    int skipTime;
    IAdSplashListener splashListener;
    BannerListener bannerListener;
    AdProviderBase provider;
    SparseArray<AdResult> sortedConfigs = new SparseArray<>();
    final Set<Integer> blockedSources = new HashSet<>();
    final Map<Long, Integer> pendingRequests = new HashMap<>();
    final SparseArray<String> failReasons = new SparseArray<>();

    GuideItem(Context context, int positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    IAdFactory_ createFactory(int adSourceId) {
        return new YyAdProvider(context);
    }

    /** Copies the first size non-null configs of list into out, in their sort order. */
    void filterConfigs(List<AdConfigListBean> list, List<AdConfigListBean> out, int size) {
        List<AdConfigListBean> kept = new ArrayList<>();
        for (int i = 0; i < size && i < list.size(); i++) {
            if (list.get(i) != null) {
                kept.add(list.get(i));
            }
        }
        Collections.sort(kept, (a, b) -> Integer.compare(a.getSort(), b.getSort()));
        out.addAll(kept);
    }

    void finishRequest(long requestTime) {
        pendingRequests.remove(requestTime);
    }
}
