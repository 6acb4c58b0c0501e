/*
 * Listens to the first splash ad source chosen by SplashSource.success and decides what happens
 * when it fails. If more than one candidate exists and the time limit has not run out, it builds a
 * factory for candidates.get(1), announces the second attempt, routes that source's callbacks to a
 * SplashStatsAdapter and requests the splash, recording the request in AdQuotaManager. Otherwise
 * it reports the failure and records a statistic. Shows and clicks from the first source are
 * recorded against its config in bean before the base SplashAdapter passes them on.
 */
package com.elvetor.ad.confusion;

import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdFactory_;
import com.elvetor.ad.main.IAdSplashListener;
import com.elvetor.ad.main.SplashAdapter;
import com.elvetor.ad.utils.AdQuotaManager;
import com.elvetor.ad.utils.AnalysisUtils;
import com.elvetor.ad.utils.XLog;

import java.util.List;

class SplashFallbackAdapter extends SplashAdapter {
    final SplashSource source;

    final AdConfigListBean bean;
    /**
     * Candidate count after filtering in SplashSource; it equals candidates.size() when the
     * adapter is built.
     */
    final int size;
    final List candidates;

    SplashFallbackAdapter(SplashSource source, IAdSplashListener listener, AdConfigListBean bean, int size, List candidates) {
        super(listener);
        this.source = source;
        this.bean = bean;
        this.size = size;
        this.candidates = candidates;
    }

    @Override
    public void adFail(int requestCode, SdkInfo sdkInfo, String msg) {
        XLog.e("AdFactory", "请求失败 ：" + msg);
        // Try the second ad source while still inside the time limit
        if (size > 1 && (source.timeLimit <= 0 || Math.abs(System.currentTimeMillis() - source.startMillis) < source.timeLimit)) {
            AdConfigListBean nextConfigListBean = (AdConfigListBean) candidates.get(1);
            XLog.e("AdFactory", "请求失败，开始请求广告源：" + nextConfigListBean.getAdSourceId() + ", adId = " + source.adId);
            IAdFactory_ iAdFactory_ = source.guide.createFactory(nextConfigListBean.getAdSourceId());

            if (source.guide.splashListener != null)
                source.guide.splashListener.startRequestAd(requestCode, new SdkInfo(iAdFactory_.getSdkVersion(), iAdFactory_.getSource(),
                        nextConfigListBean.getAdPlaceId(), source.adId, source.noticeType, source.dialogAction), 2);

            iAdFactory_.setAdSplashListener(new SplashStatsAdapter(this, source.guide.splashListener, nextConfigListBean));

            try {
                iAdFactory_.getSplashAd(source.activity, source.adId, requestCode, source.requestTime, nextConfigListBean.getAdPlaceId(),
                        source.container, source.splashView, source.ratio, (size == 1), source.countdown,
                        2, source.adStyle);
                // Recorded only if getSplashAd returns without throwing; action 2 is the same code
                // SplashSource records for the first request.
                AdQuotaManager.recordAdAction(source.guide.positionId, 1, nextConfigListBean.getAdSourceId(), 2);
            } catch (Exception e) {
                // If the fallback call throws, the failure goes straight to the listener with the
                // next source's details, and no statistic is added on this path.
                XLog.e("AdFactory", "getSplash Exception : " + e);
                if (source.guide.splashListener != null) {
                    SdkInfo info = new SdkInfo("", "", "", source.adId, source.noticeType, source.dialogAction);
                    if (iAdFactory_ != null && nextConfigListBean != null)
                        info = new SdkInfo(iAdFactory_.getSdkVersion(), iAdFactory_.getSource(),
                                nextConfigListBean.getAdPlaceId(), source.adId, source.noticeType, source.dialogAction);
                    source.guide.splashListener.adFail(requestCode, info, e.getMessage());
                }
            }
        } else {
            // The first message is chosen when other candidates exist, which here means the time
            // limit stopped the fallback.
            XLog.e("AdFactory", candidates.size() > 1 ? "请求失败，但是已经超时，不再请求下一个" : "请求失败，但是没有其他广告源");
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(source.noticeType);
                sdkInfo.setDialogAction(source.dialogAction);
            }
            if (source.guide.splashListener != null)
                source.guide.splashListener.adFail(requestCode, sdkInfo, msg);
            // SplashStatsAdapter sends the same -3L and 14 when the fallback fails, so both
            // final-failure paths record the same statistic.
            AnalysisUtils.addStatistics(source.adId, -3L, 14);
        }
    }

    @Override
    public void adShow(int requestCode, SdkInfo sdkInfo) {
        // Unlike SplashStatsAdapter.adShow, this does not stamp the notice type or dialog action
        // before forwarding.
        super.adShow(requestCode, sdkInfo);
        AnalysisUtils.addStatistics(source.adId, bean.getAdId(), 11);
        AdQuotaManager.recordAdAction(source.guide.positionId, 1, bean.getAdSourceId(), 1);
    }

    @Override
    public void adClick(int requestCode, SdkInfo sdkInfo) {
        if (sdkInfo != null) {
            sdkInfo.adClick();
            sdkInfo.setNoticeType(source.noticeType);
            sdkInfo.setDialogAction(source.dialogAction);
        }
        // The first click records action 3; a later click records action 4 with its count only
        // when isOverClickTimes returns true for that count at this position and source.
        if (sdkInfo != null && sdkInfo.getClickTimes() == 1)
            AdQuotaManager.recordAdAction(source.guide.positionId, 1, bean.getAdSourceId(), 3);
        else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(source.guide.positionId, 1, bean.getAdSourceId(), sdkInfo.getClickTimes())) {
            AdQuotaManager.recordAdAction(source.guide.positionId, 1, bean.getAdSourceId(), 4, sdkInfo.getClickTimes());
        }
        // The base adapter is called last, after the click counter and quota records are updated.
        super.adClick(requestCode, sdkInfo);
    }
}
