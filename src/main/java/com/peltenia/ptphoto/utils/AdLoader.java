package com.peltenia.ptphoto.utils;

import android.app.Activity;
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
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    /**
     * 广告加载回调
     */
    public interface LoadCallback {
        void onSuccess();
        void onFail(String errorMsg);
    }

    // 基础属性
    private static final String TAG = StringDecoder.decode("","");
    private static LoadingDialog2 mLoadingDialog;
    private static AdReportViewModel adReportViewModel;
    private static Disposable disposable;
    private static WeakReference<Activity> activityRef;

    // 广告缓存
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();

    // 请求时间记录
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    private static final Object lock = new Object();

    /**
     * 按业务类型上报广告埋点
     */
    private static void reportHomePress(int adType, boolean addPress, boolean skipFirst) {
        switch (adType) {
            case 5:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_level_interval);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    }
                }
                break;
            case 21:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_lucky_yuanbao);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    }
                }
                break;
            case 12:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_new_user_extract);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    }
                }
                break;

            case 7:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_task_pick_up);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                    }
                }
                break;

            case 9:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("",""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_level_double);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    }
                }
                break;

            case 8:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_resurrection);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    }
                }
                break;

            case 106:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_check_in);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    }
                }
                break;

            case 18:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_wechat_welfare);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    }
                }
                break;

            case 19:
                if (skipFirst) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                } else {
                    if (addPress) {
                        YoYoApplication.instance.setHomePress(HomePress.ad_short_video_red_packet);
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    } else {
                        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    }
                }
                break;
        }
    }

    /**
     * 按广告类型加载广告
     */
    public static void loadAdForType(Context context, AdConfigBean adConfigBean, AdConfigBean firstAdConfigBean,
                                     boolean isFloat, LoadCallback callback) {
        if (adConfigBean != null) {
            int adType = adConfigBean.getAdType();
            switch (adType) {
                case 2:
                    loadAd(context, adConfigBean, callback, com.blankj.utilcode.util.w.c());
                    break;
                case 3:
                case 4:
                    requestAd(context, adConfigBean, firstAdConfigBean, isFloat, callback);
                    break;
                case 6:
                    loadRewardAd(context, adConfigBean, isFloat, callback);
                    break;
                default:
                    LogUtils.i(TAG, StringDecoder.decode("","") + adType);
                    break;
            }
        } else {
            LogUtils.i(TAG, StringDecoder.decode("",""));
        }
    }


    /**
     * 按广告类型加载广告
     */
    public static void loadAd(Context context, AdConfigBean adConfigBean, LoadCallback callback) {
        loadAdWithFlag(context, adConfigBean, false, callback);
    }

    /**
     * 按广告类型加载广告
     */
    public static void loadAdWithFlag(Context context, AdConfigBean adConfigBean, boolean isFloat, LoadCallback callback) {
        if (adConfigBean != null) {
            int adType = adConfigBean.getAdType();
            switch (adType) {
                case 2:
                    int width = com.blankj.utilcode.util.w.c();
                    loadAd(context, adConfigBean, callback, width);
                    break;
                case 3:
                case 4:
                    loadAd(context, adConfigBean, isFloat, callback);
                    break;
                case 6:
                    loadRewardAd(context, adConfigBean, isFloat, callback);
                    break;
                default:
                    LogUtils.i(TAG, StringDecoder.decode("","") + adType);
                    break;
            }
        } else {
            LogUtils.i(TAG, StringDecoder.decode("",""));
        }
    }

    /**
     * 请求广告
     */
    private static void requestAd(final Context context, final AdConfigBean adConfigBean, final AdConfigBean firstAdConfigBean,
                                  final boolean isFloat, final LoadCallback callback) {
        final int adId = adConfigBean.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("","")+adId);

        if (hasAd(adId)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // isFloat 的请求使用单独的键记录
        final int key = adConfigBean.getAdId() + (isFloat ? 10000 : 0);
        if (isRecentlyLoaded(key)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));

            if (callback != null) {
                callback.onFail(StringDecoder.decode("",""));
            }
            return;
        }

        final boolean[] showAdFlag = {true};
        final int adPlace = adConfigBean.getAdPlace();
        requestTimes.put(key, System.currentTimeMillis());

        AdLoaderManager requestAd = YyAdManager.getAdFactory(context);
        requestAd.setUserId(MmkvStore2.INSTANCE.getString(StringDecoder.decode("","")));
        requestAd.setAdInteractionListener(new IAdInteractionListener() {

            @Override
            public void adReady(SdkInfo sdkInfo, int adType, YyAd ad) {
                requestTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("","") , StringDecoder.decode("","")+ad);
                cacheAd(key, ad);

                if (callback != null) {
                    callback.onSuccess();
                }

                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode("",""), String.valueOf(adId));
                map.put(StringDecoder.decode("",""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    map.put(StringDecoder.decode("",""), sdkInfo.getSdkVersion());
                }
                map.put(StringDecoder.decode("",""), String.valueOf(true));

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        51,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), ""));

                reportAdEventWithTiming(StringDecoder.decode("",""), adConfigBean.getAdPlace(),
                        StringDecoder.decode("",""),"", "", adType, sdkInfo);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                ConfigManager.getInstance().recordDisplay(adConfigBean);
                if(context!=null){
                    AdRepeatClickGuard.getInstance().recordClick(adConfigBean.getAdType(), sdkInfo);
                    YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                            53,
                            String.valueOf(adConfigBean.getAdId()),
                            String.valueOf(adConfigBean.getAdPlace()), ""));
                }
                showAdFlag[0] = true;
                reportAdShow(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(), "", "", "", sdkInfo);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int adType) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                AdRepeatClickGuard.getInstance().checkRepeatedClick(adConfigBean.getAdType(), sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        54,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), ""));

                if (showAdFlag[0]) {
                    showAdFlag[0] = false;
                    reportAdEventWithClicks(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(), "", "", "", sdkInfo);
                }
            }

            @Override
            public void adDismissed(SdkInfo sdkInfo, int adType) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                AdRepeatClickGuard.getInstance().onAdEvent(adConfigBean.getAdType(), sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        55,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), ""));

                showAdFlag[0] = false;
                reportAdEventWithParams(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(),  "", "", "", "", sdkInfo);
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int adType, String errorMsg) {
                requestTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","") + errorMsg);

                if (callback != null) {
                    callback.onFail(errorMsg);
                }

                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode("",""), String.valueOf(adId));
                map.put(StringDecoder.decode("",""), String.valueOf(adPlace));

                if (sdkInfo != null) {
                    if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringDecoder.decode("",""), sdkInfo.getSdkVersion());
                    }

                    if (!StringUtil.isNull(sdkInfo.getSource())) {
                        map.put(StringDecoder.decode("","") , sdkInfo.getSource());
                    }
                }

                map.put(StringDecoder.decode("",""), String.valueOf(false));
                map.put(StringDecoder.decode("",""), String.valueOf(errorMsg));

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        52,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), errorMsg));

                reportAdEventWithTiming(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(),
                        StringDecoder.decode("",""), "", errorMsg, adType, sdkInfo);
            }


            @Override
            public void startRequestAd(int ad, SdkInfo sdkInfo, int retryCount) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("","")+ retryCount);
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode("",""), String.valueOf(adId));
                map.put(StringDecoder.decode("",""), String.valueOf(adPlace));

                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    map.put(StringDecoder.decode("",""), sdkInfo.getSdkVersion());
                }

                map.put(StringDecoder.decode("",""), String.valueOf(retryCount));

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        50,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), ""));
                try{
                    reportBasicAdEvent(StringDecoder.decode("",""),adConfigBean.getAdPlace(),sdkInfo);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        ConfigManager.getInstance().recordRequestTime(adConfigBean);

        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("",""), String.valueOf(adId));
        map.put(StringDecoder.decode("",""), String.valueOf(adPlace));
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);

        // 请求广告
        if (adConfigBean.getAdType() == 4) {
            requestAd.getInteraction2(adId, adId, adConfigBean.getAdPlace());
        } else {
            requestAd.getInteraction(adId, adId, adConfigBean.getAdPlace());
        }


    }
}
