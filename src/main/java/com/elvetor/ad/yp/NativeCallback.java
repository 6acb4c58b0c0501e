/*
 * Receives the result of one native ad load started by YyAdProvider.getNativeAd and passes it on.
 * The constructor keeps the request's context (position, index, request count, start time, request
 * id and SdkInfo) so the callback can report against it later. On success, each returned item is
 * wrapped in a YyAdView with its own NativeClickListener. The wrapped list then goes to the
 * provider's viewListener or into the provider's current AdResult, depending on provider.isNative.
 */
package com.elvetor.ad.yp;

import com.elvetor.ad.bean.AdResult;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.AnalysisUtils;
import com.elvetor.ad.utils.XLog;
import com.elvetor.yyplat.ad.YyAdItem;
import com.elvetor.yyplat.ad.YyNativeLoader;

import java.util.ArrayList;
import java.util.List;

class NativeCallback implements YyNativeLoader.YyAdCallback {
    final YyAdProvider provider;
    final String adPlaceId;
    final int position;
    final int index;
    final int requestTimes;
    /**
     * Serves as both the timestamp in listener reports and the request id set on every returned
     * item.
     */
    final long startTime;
    final int adId;
    final SdkInfo info;
    NativeCallback(YyAdProvider provider, String adPlaceId, int position, int index, int requestTimes, long startTime,
                    int adId, SdkInfo info) {
        this.provider = provider;
        this.adPlaceId = adPlaceId;
        this.position = position;
        this.index = index;
        this.requestTimes = requestTimes;
        this.startTime = startTime;
        this.adId = adId;
        this.info = info;
    }

    @Override
    public void onError(String code, String message) {
        XLog.e("LogUtil", "yy ad yp fail");
        // Failures are reported only in native mode; in the other mode this method only logs.
        if (provider.isNative && provider.viewListener != null && !provider.isDestroyed()) {
            AnalysisUtils.addStatistics(position, provider.startTimes.get(position, 0L), 4);
            provider.viewListener.adFail(info, adId, startTime, "错误码:" + code + "  错误原因:" + message);
        }
    }

    @Override
    public void success(List<YyAdItem> list) {
        if (provider.isDestroyed()) {
            return;
        }
        // A null list makes size() throw, because no null check comes before it.
        int size = list.size();
        List<YyAd> listYyAds = new ArrayList<>(size);
        for (YyAdItem m : list) {
            // Each item gets its own SdkInfo carrying the request count, while the shared info
            // field is used for the list-level success report.
            SdkInfo childInfo = provider.createSdkInfo(adPlaceId, position, 2, index);
            childInfo.setRequestTimes(requestTimes);
            m.setRequestId(startTime);
            listYyAds.add(new YyAdView(m, adPlaceId, new NativeClickListener(this, childInfo)));
        }
        if (provider.isNative) {
            XLog.e("LogUtil", "yy ad yp success main");
            if (provider.viewListener != null && !provider.isDestroyed()) {
                provider.viewListener.adSuccess(info, adId, startTime, listYyAds);
            }
            // Recorded even when no listener is set or the provider was destroyed after the check
            // above.
            AnalysisUtils.addStatistics(position, provider.startTimes.get(position, 0L), 11);
        } else {
            XLog.e("LogUtil", "yy ad yp success");
            // The target slot is picked by the provider's resultIndex when the callback runs, not
            // when the request was made.
            AdResult result = provider.adResults.get(provider.resultIndex);
            result.setList(listYyAds);
        }
    }
}
