package com.peltenia.ptphoto.utils;
import android.content.Context;
import android.view.View;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.ad.main.IAdView;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.StringUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.antifraud.AdRepeatClickGuard;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告变现 - 广告加载工具类
 *
 */
public class AdLoader {

    private static final String logTag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();

    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();


    /**
     * 广告加载回调
     */
    public interface LoadCallback {
        void onSuccess();
        void onFail(String msg);
    }

    public interface AdEventListener {
        void onAdLoaded(EcpmBean ecpmBean, boolean isCached);
        void onAdRewarded(EcpmBean ecpmBean);
        void onClick();

        void onError(String msg);
        void onClick2();
    }

    /**
     * 加载广告并回调结果
     *
     * @param adConfigBean 广告配置
     * @param callback     回调接口，可为空
     */
    public static void loadAd(Context activity, AdConfigBean adConfigBean, LoadCallback callback ,int videoScreenId) {
        int adId = adConfigBean.getAdId();
        LogUtils.i(logTag,
                StringDecoder.decode("", "") +
                        adId +
                        StringDecoder.decode("", "") +
                        videoScreenId);


        if (hasAd(adId)) {
            LogUtils.i(logTag,
                    StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        if (isRecentlyLoaded(adId)) {
            LogUtils.i(logTag,
                    StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onFail(StringDecoder.decode("", ""));
            }
            return;
        }

        int adPlace = adConfigBean.getAdPlace();
        requestTimes.put(adId, System.currentTimeMillis());
        AdLoaderManager adLoader = YyAdManager.getAdFactory(activity);
        adLoader.setUserId(MmkvStore2.INSTANCE.getString(StringDecoder.decode("", "")));
        adLoader.setAdView(new IAdView() {
            @Override
            public void adSuccess(SdkInfo sdkInfo, int requestMs, long adShowInterval, List<YyAd> yyAds) {
                Map<String, String> pros = new HashMap<>();

                pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
                pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    pros.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                }

                if (ListUtils.isEmpty(yyAds)) {
                    requestTimes.put(adId, 0L); // 重置请求时间

                    LogUtils.i(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    if (callback != null) {
                        callback.onFail(StringDecoder.decode("", ""));
                    }

                    pros.put(StringDecoder.decode("", ""),  String.valueOf(false));
                    pros.put(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);
                    return;
                }

                YyAd yyAd = yyAds.get(0);

                //将回调监听添加到新的yyad里面
                yyAd.addCallback(new YyAd.Callback() {
                    @Override
                    public void adShow(SdkInfo sdkInfo, int i, long l) {
                    }

                    @Override
                    public void onAdClick(SdkInfo sdkInfo, int i, long l, View view) {
                    }

                    @Override
                    public void adFail(SdkInfo sdkInfo, int i, long l, String s) {
                    }

                    @Override
                    public void adDismissed(SdkInfo dismissInfo, int i, long l) {
                        if(dismissInfo != null) {
                            reportAdEventWithParams(StringDecoder.decode("", ""),
                                    adConfigBean.getAdPlace(),
                                    "",
                                    StringDecoder.decode("", ""),
                                    "",
                                    "", sdkInfo);
                        }
                    }

                    @Override
                    public void onRewardVerify(SdkInfo sdkInfo, int i, long l) {
                    }
                });

                requestTimes.put(adId, 0L); // 重置请求时间
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + yyAd);
                cacheAd(adId, yyAd);

                if (callback != null) {
                    callback.onSuccess();
                }

                pros.put(StringDecoder.decode("", ""),  String.valueOf(true));
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(38, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));

                reportAdEventWithTiming(StringDecoder.decode("", ""),
                        adConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        "", requestMs, sdkInfo);
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int requestMs, long adShowInterval, String msg) {
                requestTimes.put(adId, 0L); // 重置请求时间

                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }

                Map<String, String> pros = new HashMap<>();
                pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
                pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    pros.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                }
                pros.put(StringDecoder.decode("", ""),  String.valueOf(false));
                pros.put(StringDecoder.decode("", ""),  String.valueOf(msg));
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(39, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), msg));

                reportAdEventWithTiming(StringDecoder.decode("", ""),
                        adConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""), "", msg,
                        requestMs, sdkInfo);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int requestMs, long adShowInterval) {
                ConfigManager.getInstance().recordDisplay(adConfigBean);
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));

                ConfigManager.getInstance().recordDisplay(adConfigBean);

                if (activity != null) {
                    AdRepeatClickGuard.getInstance().recordClick(adConfigBean.getAdType(), sdkInfo);
                }

                Map<String, String> pros = new HashMap<>();
                pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
                pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    pros.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                }
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);

                // 广告位 23~27 额外上报展示事件
                if (adPlace == 23 || adPlace == 24 || adPlace == 25 ||
                        adPlace == 26 || adPlace == 27) {
                    AnalyticsTracker.trackEvent(StringConstants.adShowEvent);
                }

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(40, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));

                reportAdShow(StringDecoder.decode("", ""),
                        adConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""),
                        "", "", sdkInfo);

                MmkvStore2 instance = MmkvStore2.INSTANCE;
                int showAdNum = instance.getInt(StringDecoder.decode("", ""), 0) + 1;
                instance.putInt(StringDecoder.decode("", ""), showAdNum);
                YoYoApplication.instance.setSSUserProperties();

                int showAdNum1 = instance.getInt(StringDecoder.decode("", ""), 0) + 1;
                instance.putInt(StringDecoder.decode("", ""), showAdNum1);
                YoYoApplication.instance.setSSUserProperties();
            }

            @Override
            public void onAdClick(SdkInfo sdkInfo, int requestMs, long adShowInterval, View view) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));

                AdRepeatClickGuard.getInstance().checkRepeatedClick(adConfigBean.getAdType(), sdkInfo);

                Map<String, String> pros = new HashMap<>();
                pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
                pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));

                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        pros.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    if (sdkInfo.getRequestTimes() > 0) {
                        pros.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getRequestTimes()));
                    }
                    pros.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                }

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);

                // 广告位 23~27 额外上报点击事件
                if (adPlace == 23 || adPlace == 24 || adPlace == 25 ||
                        adPlace == 26 || adPlace == 27) {
                    AnalyticsTracker.trackEvent(StringConstants.adClickEvent);
                }

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(41, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));

                reportAdEventWithClicks(StringDecoder.decode("", ""),
                        adConfigBean.getAdPlace(),
                        StringDecoder.decode("", ""), "",
                        "", sdkInfo);
            }

            @Override
            public void startRequestAd(int requestMs, SdkInfo sdkInfo, int adRequestSdkCount) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adRequestSdkCount);

                Map<String, String> pros = new HashMap<>();
                pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
                pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    pros.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                }
                pros.put(StringDecoder.decode("", ""), String.valueOf(adRequestSdkCount));
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);

                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(37, String.valueOf(adConfigBean.getAdId()), String.valueOf(adConfigBean.getAdPlace()), ""));

                try {
                    if (sdkInfo.getSource() != null) {
                        sdkInfo.getSource();
                    }
                    reportBasicAdEvent(StringDecoder.decode("", ""),
                            adConfigBean.getAdPlace(),
                            sdkInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        ConfigManager.getInstance().recordRequestTime(adConfigBean);
        Map<String, String> pros = new HashMap<>();
        pros.put(StringDecoder.decode("", ""), String.valueOf(adId));
        pros.put(StringDecoder.decode("", ""), String.valueOf(adPlace));
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);

        adLoader.getExpressAd(adId, adId, 1, videoScreenId);
    }

    private static void loadAdDefault(Context activity, AdConfigBean adConfigBean,
                                      LoadCallback callback) {
        loadRewardAd(activity, adConfigBean, false, callback);
    }
}
