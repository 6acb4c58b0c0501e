/*
 * Forwards click and show events of one native ad item to the provider's viewListener and records
 * a statistic for the request's position. It reads the provider, position, request id and start
 * time from the NativeCallback that created it, and reports with its own per-item SdkInfo.
 */
package com.elvetor.ad.yp;

import android.view.View;

import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdClick;
import com.elvetor.ad.utils.AnalysisUtils;
import com.elvetor.ad.utils.XLog;

class NativeClickListener implements IAdClick {
    final NativeCallback callback;
    final SdkInfo info;
    NativeClickListener(NativeCallback callback, SdkInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void onAdClick(View view) {
        // The click statistic is recorded even when no viewListener is set.
        AnalysisUtils.addStatistics(callback.position, callback.provider.startTimes.get(callback.position, 0L), 5);
        if (callback.provider.viewListener != null) {
            callback.provider.viewListener.onAdClick(info, callback.adId, callback.startTime, view);
        }
    }

    @Override
    public void onAdShow() {
        XLog.e("LogUtil", "yy ad yp show");
        if (callback.provider.viewListener != null) {
            callback.provider.viewListener.adShow(info, callback.adId, callback.startTime);
        }
        AnalysisUtils.addStatistics(callback.position, callback.provider.startTimes.get(callback.position, 0L), 3);
    }
}
