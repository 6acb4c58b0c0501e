package com.peltenia.ptphoto.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.ad.main.IAdInteractionListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.StringUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.antifraud.AdRepeatClickGuard;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2;

import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    private static final String logTag = StringDecoder.StringDecoder("", "");
    private static LoadingDialog2 loadingDialog;
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    public interface LoadCallback {
        void onSuccess();
        void onFail(String error);
    }

    private static void loadAd(Context context, AdConfigBean config, boolean isBackup, LoadCallback callback) {
        String str = logTag;
        LogUtils.i(str, StringDecoder.StringDecoder("", "") + config.getAdId());
        if (hasAd(config.getAdId())) {
            LogUtils.i(str, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onSuccess();
                return;
            }
            return;
        }
        // Backup requests are throttled under their own key
        int requestKey = config.getAdId() + (isBackup ? 10000 : 0);
        if (isRecentlyLoaded(requestKey)) {
            LogUtils.i(str, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onFail(StringDecoder.StringDecoder("", ""));
                return;
            }
            return;
        }
        final boolean[] adShow = {true};
        final int adId = config.getAdId();
        final int adPlace = config.getAdPlace();
        requestTimes.put(Integer.valueOf(requestKey), Long.valueOf(System.currentTimeMillis()));
        AdLoaderManager factory = YyAdManager.getAdFactory(context);
        factory.setUserId(MmkvStore2.INSTANCE.getString(StringDecoder.StringDecoder("", "")));
        factory.setAdInteractionListener(new IAdInteractionListener() {
            @Override
            public void startRequestAd(int sdkAdId, SdkInfo sdkInfo, int sdkAdType) {
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + sdkAdType);
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adId));
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    map.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSdkVersion());
                }
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(sdkAdType));
                AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(50, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                try {
                    AdLoader.reportBasicAdEvent(StringDecoder.StringDecoder("", ""), config.getAdPlace(), sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void adReady(SdkInfo sdkInfo, int status, YyAd yyAd) {
                AdLoader.requestTimes.put(Integer.valueOf(requestKey), Long.valueOf(0L));
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + yyAd);
                AdLoader.cacheAd(requestKey, yyAd);
                LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    loadCallback.onSuccess();
                }
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adId));
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adPlace));
                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSdkVersion());
                    }
                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSource());
                    }
                }
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(true));
                AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(51, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                if (sdkInfo != null && sdkInfo.getSource() != null) {
                    sdkInfo.getSource();
                }
                AdLoader.reportAdEventWithTiming(StringDecoder.StringDecoder("", ""), config.getAdPlace(), StringDecoder.StringDecoder("", ""), "", "", status, sdkInfo);
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int sdkAdId, String errorMessage) {
                AdLoader.requestTimes.put(Integer.valueOf(requestKey), Long.valueOf(0L));
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + errorMessage);
                LoadCallback loadCallback = callback;
                if (loadCallback != null) {
                    loadCallback.onFail(errorMessage);
                }
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adId));
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    map.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSdkVersion());
                }
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(false));
                map.put(StringDecoder.StringDecoder("", ""), String.valueOf(errorMessage));
                AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(52, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), errorMessage));
                if (sdkInfo != null && sdkInfo.getSource() != null) {
                    sdkInfo.getSource();
                }
                AdLoader.reportAdEventWithTiming(StringDecoder.StringDecoder("", ""), config.getAdPlace(), StringDecoder.StringDecoder("", ""), "", errorMessage, sdkAdId, sdkInfo);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int position) {
                ConfigManager.getInstance().recordDisplay(config);
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""));
                ConfigManager.getInstance().recordDisplay(config);
                if (context != null) {
                    AdRepeatClickGuard.getInstance().recordClick(config.getAdType(), sdkInfo);
                    YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(53, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                }
                adShow[0] = true;
                AdLoader.reportAdShow(StringDecoder.StringDecoder("", ""), config.getAdPlace(), "", "", "", sdkInfo);
            }

            @Override
            public void adDismissed(SdkInfo sdkInfo, int position) {
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""));
                AdRepeatClickGuard.getInstance().onAdEvent(config.getAdType(), sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(55, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                adShow[0] = false;
                AdLoader.reportAdEventWithParams(StringDecoder.StringDecoder("", ""), config.getAdPlace(), "", "", "", "", sdkInfo);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int position) {
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", ""));
                AdRepeatClickGuard.getInstance().checkRepeatedClick(config.getAdType(), sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(54, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                // Only the first click after a show is reported
                if (adShow[0]) {
                    boolean[] zArr = adShow;
                    zArr[0] = false;
                    AdLoader.reportAdEventWithClicks(StringDecoder.StringDecoder("", ""), config.getAdPlace(), "", "", "", sdkInfo);
                }
            }
        });
        ConfigManager.getInstance().recordRequestTime(config);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.StringDecoder("", ""), String.valueOf(adId));
        hashMap.put(StringDecoder.StringDecoder("", ""), String.valueOf(adPlace));
        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), hashMap);
        if (config.getAdType() == 4) {
            factory.getInteraction2(adId, adId, config.getAdPlace());
        } else {
            factory.getInteraction(adId, adId, config.getAdPlace());
        }
    }
}
