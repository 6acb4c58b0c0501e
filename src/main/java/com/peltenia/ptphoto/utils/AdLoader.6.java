package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.blankj.utilcode.util.p;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.elvetor.ad.utils.StringUtil;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.app.util.SoundManager;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AdLoader {

    private static final String logTag = StringDecoder.StringDecoder("", "");

    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    private static LoadingDialog2 loadingDialog; // 加载提示的Dialog

    private static WeakReference<Activity> activityRef; // 弱引用防止内存泄漏

    public interface LoadCallback {
        void onSuccess();

        void onFail(String tips);
    }

    public interface AdEventListener {
        void onAdRewarded(EcpmBean result); // 成功

        void onError(String message);

        void onAdLoaded(EcpmBean result, boolean fromCache);

        void onClick();

        void onAdShow();
    }

    private static void showLoadedAd(Activity activity, AdConfigBean adConfigBean, boolean cacheNext, String s, SpannableString spannableString, int toastLayout, YyAd yyAd, AdEventListener listener) {
        Activity currentActivity = activity;
        if (!(activity instanceof Activity)) {
            currentActivity = getCurrentActivity2();
        }
        if (currentActivity == null) {
            p.i(logTag, StringDecoder.StringDecoder("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.StringDecoder("", ""));
            }
            return;
        }
        if (yyAd != null) {
            ImageView finalAdImage = new ImageView(YoYoApplication.instance.getApplicationContext());
            boolean[] allowPlay = {false};
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void adShow(SdkInfo sdkInfo, int i, long l) {
                    MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), 0) + 1);
                    YoYoApplication.instance.setSSUserProperties();

                    if (adConfigBean.getAdType() == 6) {
                        SoundManager.INSTANCE.playSound(17, false);
                        AdLoader.reportAdEvent(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }
                    // 延时后在当前页面上方加一个标记图片
                    RxTimers.delay(500L).subscribe(aLong -> {
                        p.k(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + ActivityManager.getInstance().getCurrentActivity().getComponentName());
                        if ((adConfigBean.getAdType() == 6) && (finalAdImage != null)) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    finalAdImage.setImageResource(R.drawable.ad_stauts_3);
                                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60.0F);
                                    ViewGroup adLayout = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                    if (adLayout != null) {
                                        adLayout.addView(finalAdImage, layoutParams);
                                    }
                                }
                            } catch (Exception ex) {
                                p.i(StringDecoder.StringDecoder("", ""), ex.toString());
                            }
                        }
                    });
                    MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), 0) + 1);
                    YoYoApplication.instance.setSSUserProperties();
                    AdReportBean adReport = buildAdReport(sdkInfo, adConfigBean);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    if (toastLayout > 0 && toastLayout != 2) {
                        CenterToastHelper.INSTANCE.showCustomToast(s, spannableString, toastLayout);
                    }
                    if (!allowPlay[0] && (adConfigBean.getAdType() == 3 || adConfigBean.getAdType() == 4)) {
                        allowPlay[0] = true;
                        if (listener != null) {
                            listener.onAdRewarded(adReport);
                        }
                        MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), 0) + 1);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> props = new HashMap<>();
                    props.put(StringDecoder.StringDecoder("", ""), String.valueOf(adConfigBean.getAdId()));
                    props.put(StringDecoder.StringDecoder("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        props.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSdkVersion());
                    }
                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), props);
                    } else {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), props);
                    }
                    reportAdResult(adReport, 1, null, null, false);
                    MmkvStore2.INSTANCE.putObject(StringDecoder.StringDecoder("", ""), adReport);
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                    reportHomePress(adConfigBean.getAdPlace(), true, false);
                    if (adConfigBean.getAdPlace() != 28 && adConfigBean.getAdPlace() != 29 && adConfigBean.getAdPlace() != 30
                            && adConfigBean.getAdPlace() != 31 && adConfigBean.getAdPlace() != 32 && adConfigBean.getAdPlace() != 33
                            && adConfigBean.getAdPlace() != 34 && adConfigBean.getAdPlace() != 35 && adConfigBean.getAdPlace() != 36 && adConfigBean.getAdPlace() != 44
                            && adConfigBean.getAdPlace() != 37 && adConfigBean.getAdPlace() != 38) {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), true);
                        afterAdShown();
                    } else {
                        AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE_AD_SHOW);
                    }
                    if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42
                            || adConfigBean.getAdPlace() == 43) {
                        AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE2_AD_SHOW);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int i, long l, String s) {
                    if (listener != null) {
                        listener.onError(s);
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), false);
                    }
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int i, long l) {
                    AnalyticsTracker.trackEvent(StringDecoder.StringDecoder("", ""));
                    AdReportBean adReport = buildAdReport(sdkInfo, adConfigBean);
                    if (finalAdImage != null) {
                        finalAdImage.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        reportAdResult(adReport, 2, listener, adReport, allowPlay[0]);
                        if ((adConfigBean.getAdType() == 6) && (allowPlay[0])) {
                            YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(49, adConfigBean.getAdId() + "", adConfigBean.getAdPlace() + "", ""));
                        }
                        if (allowPlay[0]) {
                            reportHomePress(adConfigBean.getAdPlace(), false, true);
                            if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42 || adConfigBean.getAdPlace() == 43) {
                                AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE2_AD_REWARD_CLOSE);
                            }
                        }

                    }
                    if (cacheNext) {
                        loadAdDefault(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), false);

                    Double earnProfits = MmkvStore2.INSTANCE.getDouble(StringDecoder.StringDecoder("", ""), 0.0);
                    if ((sdkInfo.getECPM() != null) && (!TextUtils.isEmpty(sdkInfo.getECPM()))) {
                        int ecpm = (int) (Double.parseDouble(sdkInfo.getECPM()));
                        Double newAmount = earnProfits + (Math.round((ecpm / 100f)));
                        MmkvStore2.INSTANCE.putObject(StringDecoder.StringDecoder("", ""), newAmount);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int i, long l, View view) {
                    if (listener != null) {
                        listener.onClick();
                    }
                    Map<String, String> props = new HashMap<>();
                    props.put(StringDecoder.StringDecoder("", ""), String.valueOf(adConfigBean.getAdId()));
                    props.put(StringDecoder.StringDecoder("", ""), String.valueOf(adConfigBean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            props.put(StringDecoder.StringDecoder("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            props.put(StringDecoder.StringDecoder("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }

                    }
                    if (adConfigBean.getAdType() == 6) {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), props);
                    } else {
                        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), props);
                    }
                    if (adConfigBean.getAdPlace() == 28 || adConfigBean.getAdPlace() == 29 || adConfigBean.getAdPlace() == 30
                            || adConfigBean.getAdPlace() == 31 || adConfigBean.getAdPlace() == 32 || adConfigBean.getAdPlace() == 33
                            || adConfigBean.getAdPlace() == 34 || adConfigBean.getAdPlace() == 35 || adConfigBean.getAdPlace() == 36 || adConfigBean.getAdPlace() == 44
                            || adConfigBean.getAdPlace() == 37 || adConfigBean.getAdPlace() == 38) {
                        AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE_AD_CLICK);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo, int i, long l) {
                    int finalToastLayout = toastLayout;
                    if (toastLayout == 2) {
                        CenterToastHelper.INSTANCE.showCustomToast(
                                s, spannableString, finalToastLayout);
                    }
                    if (!allowPlay[0] && (listener != null)) {
                        allowPlay[0] = true;
                        AdReportBean adReport = buildAdReport(sdkInfo, adConfigBean);
                        listener.onAdRewarded(adReport);
                    }
                }
            });
            if (currentActivity != null) {
                try {
                    yyAd.show(currentActivity);
                } catch (Exception ex) {
                    p.i(logTag, ex.toString());
                }
            }
        } else {

            if (((adConfigBean.getAdType() == 6) || (adConfigBean.getAdPlace() == 46) || (adConfigBean.getAdPlace() == 7) ||
                    (adConfigBean.getAdPlace() == 19) || (adConfigBean.getAdPlace() == 22) || (adConfigBean.getAdPlace() == 12) ||
                    (adConfigBean.getAdPlace() == 106) || (adConfigBean.getAdPlace() == 18) || (adConfigBean.getAdPlace() == 21) ||
                    (adConfigBean.getAdPlace() == 41) || (adConfigBean.getAdPlace() == 42) || (adConfigBean.getAdPlace() == 13)) ||
                    (adConfigBean.getAdPlace() == 63) || (adConfigBean.getAdPlace() == 64) || (adConfigBean.getAdPlace() == 65) ||
                    (adConfigBean.getAdPlace() == 66) || (adConfigBean.getAdPlace() == 67) || (adConfigBean.getAdPlace() == 68) || (adConfigBean.getAdPlace() == 77) || (adConfigBean.getAdPlace() == 73)
                    || (adConfigBean.getAdPlace() == 69) || (adConfigBean.getAdPlace() == 76) || (adConfigBean.getAdPlace() == 77) || (adConfigBean.getAdPlace() == 150)
                    || (adConfigBean.getAdPlace() == 151) || (adConfigBean.getAdPlace() == 152) || (adConfigBean.getAdPlace() == 163) || (adConfigBean.getAdPlace() == 167)) {
                if (adConfigBean.getAdPlace() == 150) {
                    showLoadingDialog(currentActivity, 1);
                } else {
                    showLoadingDialog(currentActivity, 1);
                }
            }

            Activity finalCurrentActivity1 = currentActivity;
            loadAdWithFlag(currentActivity, adConfigBean, true, new LoadCallback() {
                @Override
                public void onSuccess() {
                    AdLoader.release();
                    YyAd cacheAd = getAd2(adConfigBean.getAdId() + 10000);
                    if (cacheAd != null) {
                        showLoadedAd(finalCurrentActivity1, adConfigBean, cacheNext, s, spannableString, toastLayout, cacheAd, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(StringDecoder.StringDecoder("", ""));
                        }
                    }
                }

                @Override
                public void onFail(String s) {
                    if (listener != null) {
                        listener.onError(s);
                    }
                    AdLoader.release();
                    if (adConfigBean.getAdType() == 6) {
                        ((e.g.c.m) null).j(R.layout.custom_center_toast_reward_failed);
                        ((e.g.c.m) null).k(StringDecoder.StringDecoder("", ""));
                    }
                }
            });


        }
    }

    // 作用: 加载广告如果有，就展示它，没有，就加载展示
    private static void loadAndShowAd(Activity activity, AdConfigBean adConfigBean,
                                      boolean cacheNext, String s, SpannableString spannableString, int toastLayout, AdEventListener listener) {
        int adId = adConfigBean.getAdId();
        p.i(logTag, StringDecoder.StringDecoder("", "") + adId + StringDecoder.StringDecoder("", "") + activity);

        Activity currentActivity = activity;
        if (!(activity instanceof Activity)) {
            currentActivity = getCurrentActivity2();
        }

        if (currentActivity == null) {
            p.i(logTag, StringDecoder.StringDecoder("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.StringDecoder("", ""));
            }
            return;
        }
        // 当前广告是否有缓存
        YyAd cacheAd = getAd2(adId);
        reportHomePress(adConfigBean.getAdPlace(), false, false);
        showLoadedAd(currentActivity, adConfigBean, cacheNext, s, spannableString, toastLayout, cacheAd, listener);

    }

}
