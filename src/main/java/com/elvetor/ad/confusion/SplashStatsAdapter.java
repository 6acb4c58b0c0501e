/*
 * Listens to the fallback splash source that SplashFallbackAdapter starts and reaches shared
 * request state through fallback.source. A failure here is final: it is reported to the guide's
 * splash listener and recorded with the same statistic as the no-fallback path. Shows and clicks
 * are stamped with the request's notice type and dialog action and recorded against the fallback
 * config in bean before the base SplashAdapter receives them.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdSplashListener;
import com.elvetor.ad.main.SplashAdapter;
import com.elvetor.ad.utils.AdQuotaManager;
import com.elvetor.ad.utils.AnalysisUtils;

class SplashStatsAdapter extends SplashAdapter {
    final SplashFallbackAdapter fallback;
    final AdConfigListBean bean;

    SplashStatsAdapter(SplashFallbackAdapter fallback, IAdSplashListener listener, AdConfigListBean bean) {
        super(listener);
        this.fallback = fallback;
        this.bean = bean;
    }

    @Override
    public void adClick(int requestCode, SdkInfo sdkInfo) {
        if (sdkInfo != null) {
            sdkInfo.adClick();
            sdkInfo.setNoticeType(fallback.source.noticeType);
            sdkInfo.setDialogAction(fallback.source.dialogAction);
        }
        // This is the same click accounting as SplashFallbackAdapter, but it is charged to the
        // fallback source's id.
        if (sdkInfo != null && sdkInfo.getClickTimes() == 1)
            AdQuotaManager.recordAdAction(fallback.source.guide.positionId, 1, bean.getAdSourceId(), 3);
        else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(fallback.source.guide.positionId, 1, bean.getAdSourceId(), sdkInfo.getClickTimes())) {
            AdQuotaManager.recordAdAction(fallback.source.guide.positionId, 1, bean.getAdSourceId(), 4, sdkInfo.getClickTimes());
        }
        super.adClick(requestCode, sdkInfo);
    }

    @Override
    public void adFail(int requestCode, SdkInfo sdkInfo, String msg) {
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.source.noticeType);
            sdkInfo.setDialogAction(fallback.source.dialogAction);
        }
        // The failure goes straight to guide.splashListener, not through the base adapter.
        if (fallback.source.guide.splashListener != null)
            fallback.source.guide.splashListener.adFail(requestCode, sdkInfo, msg);
        AnalysisUtils.addStatistics(fallback.source.adId, -3L, 14);
    }

    @Override
    public void adShow(int requestCode, SdkInfo sdkInfo) {
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(fallback.source.noticeType);
            sdkInfo.setDialogAction(fallback.source.dialogAction);
        }
        super.adShow(requestCode, sdkInfo);
        // The statistic uses the fallback config's ad id, so a show is credited to the source that
        // actually displayed it.
        AnalysisUtils.addStatistics(fallback.source.adId, bean.getAdId(), 11);
        AdQuotaManager.recordAdAction(fallback.source.guide.positionId, 1, bean.getAdSourceId(), 1);
    }
}
