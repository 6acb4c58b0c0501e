/*
 * Receives the result of fetching the ad-source configs for one splash request and starts the
 * first source. On failure it shows a splash through an AdProviderBase that is created on the
 * guide the first time and reused. On success it filters the list through the guide, drops any
 * source in guide.blockedSources and requests a splash from the first remaining config, wiring a
 * SplashFallbackAdapter that can try the second one. The request parameters are kept as final
 * fields so the adapters can reuse them for the fallback.
 */
package com.elvetor.ad.confusion;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.ad.bean.AdConfigListBean;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.IAdFactory_;
import com.elvetor.ad.main.IAdSource;
import com.elvetor.ad.utils.AdQuotaManager;
import com.elvetor.ad.utils.AnalysisUtils;
import com.elvetor.ad.utils.XLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SplashSource implements IAdSource {
    final GuideItem guide;

    final long requestTime;
    final int adId;
    final int requestCode;
    final ViewGroup container;
    final View splashView;
    final double ratio;
    final int adStyle;
    final String noticeType;
    final String dialogAction;
    /**
     * Time allowed for starting a fallback, in milliseconds counted from startMillis; zero or less
     * means no limit.
     */
    final long timeLimit;
    final long startMillis;

    final Activity activity;
    final int countdown;

    SplashSource(GuideItem guide, long requestTime, int adId, int requestCode, ViewGroup container, View splashView,
                 double ratio, int adStyle, String noticeType, String dialogAction, long timeLimit, long startMillis,
                 Activity activity, int countdown) {
        this.guide = guide;
        this.requestTime = requestTime;
        this.adId = adId;
        this.requestCode = requestCode;
        this.container = container;
        this.splashView = splashView;
        this.ratio = ratio;
        this.adStyle = adStyle;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
        this.timeLimit = timeLimit;
        this.startMillis = startMillis;
        this.activity = activity;
        this.countdown = countdown;
    }


    @Override
    public void fail(int code, long errTime, String message, String reason) {
        XLog.e("AdFactory", "getSplash fail = " + requestTime);
        AnalysisUtils.addStatistics(adId, -2L, 8);
        // The provider is created once and kept on the guide, so later failures reuse it; its
        // listener is reset each time to the current splashListener.
        if (guide.provider == null) {
            guide.provider = new AdProviderBase();
        }
        guide.provider.setAdSplashListener(guide.splashListener);
        guide.provider.showSplash(adId, requestCode, requestTime, message, container, splashView, ratio, reason, 1, adStyle);
    }

    @Override
    public void success(List<AdConfigListBean> list) {
        // A fresh sorted config array replaces any left from an earlier request.
        guide.sortedConfigs = new SparseArray<>();
        List<AdConfigListBean> adConfigListBeans = new ArrayList<>();
        // filterConfigs fills the new adConfigListBeans list, and the blocked-source pass below
        // edits only that list, not the incoming one.
        guide.filterConfigs(list, adConfigListBeans, list.size());
        if (guide.blockedSources.size() > 0) {
            Iterator<AdConfigListBean> iterator = adConfigListBeans.iterator();
            while (iterator.hasNext()) {
                AdConfigListBean configListBean = iterator.next();
                // Removal goes through the iterator so the list can shrink while it is walked. If
                // there are two configs and the first one's source is blocked, size becomes 1 and
                // no fallback is possible.
                if (configListBean != null && guide.blockedSources.contains(configListBean.getAdSourceId())) {
                    iterator.remove();
                    XLog.e("AdFactory", "remove AdSource " + configListBean.getAdSourceId() + ", position =" + adId);
                }
            }
        }
        int size = adConfigListBeans.size();
        if (size > 0) {
            XLog.d("AdFactory", "success adConfigListBeans size = " + size);
            AdConfigListBean adConfigListBean = adConfigListBeans.get(0);
            XLog.e("AdFactory", "adConfigListBean :" + adConfigListBean.toString());
            XLog.e("AdFactory", "开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + adId);
            IAdFactory_ iAdFactory_ = guide.createFactory(adConfigListBean.getAdSourceId());
            iAdFactory_.setSkipTime(guide.skipTime);
            iAdFactory_.setUserId(guide.userId);
            if (guide.splashListener != null)
                guide.splashListener.startRequestAd(requestCode, new SdkInfo(iAdFactory_.getSdkVersion(), iAdFactory_.getSource(),
                        adConfigListBean.getAdPlaceId(), adId, noticeType, dialogAction), 1);
            // The adapter receives the filtered list and its size, which decide whether it can
            // fall back.
            iAdFactory_.setAdSplashListener(new SplashFallbackAdapter(this, guide.splashListener, adConfigListBean, size, adConfigListBeans));

            try {
                iAdFactory_.getSplashAd(activity, adId, requestCode, requestTime, adConfigListBean.getAdPlaceId(),
                        container, splashView, ratio, (size == 1), countdown,
                        1, adStyle);
                AdQuotaManager.recordAdAction(guide.positionId, 1, adConfigListBean.getAdSourceId(), 2);
            } catch (Exception e) {
                // A throw here is reported directly, with blank SDK details unless both the
                // factory and the config exist, and no fallback is tried.
                XLog.e("AdFactory", "getSplash Exception : " + e);
                if (guide.splashListener != null) {
                    SdkInfo info = new SdkInfo("", "", "", adId, noticeType, dialogAction);
                    if (iAdFactory_ != null && adConfigListBean != null)
                        info = new SdkInfo(iAdFactory_.getSdkVersion(), iAdFactory_.getSource(),
                                adConfigListBean.getAdPlaceId(), adId, noticeType, dialogAction);
                    guide.splashListener.adFail(requestCode, info, e.getMessage());
                }
            }
        } else {
            // A list left empty after filtering is reported with blank SDK details and the fixed
            // message.
            if (guide.splashListener != null)
                guide.splashListener.adFail(requestCode, new SdkInfo("", "", "", adId, noticeType, dialogAction), "没有适合的广告来源");
        }

    }
}
