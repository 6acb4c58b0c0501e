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

import toast.widget.center.CenterToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载器
 */
public class AdLoader {
    private static WeakReference<Activity> activityRef;
    private static final String logTag = StringDecoder.decode("", "");
    private static LoadingDialog2 loadingDialog ;
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    public interface AdEventListener {
        void onError(String errorMsg);

        void onAdLoaded(EcpmBean bean, boolean isClose);

        void onClick();

        void onAdRewarded(EcpmBean bean);

        void onClick2();
    }

    public interface LoadCallback {
        void onSuccess();

        void onFail(String errorMsg);
    }

    private static void showAd(Activity activity, AdConfigBean bean, AdConfigBean adConfigBean, boolean isPreload, String point, SpannableString point2, int type, YyAd ad, AdEventListener listener) {
        Activity initActivity = activity == null ? getCurrentActivity2() : activity;
        if (initActivity == null) {
            p.i(logTag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (ad != null) {
            boolean[] rewardSucc = new boolean[]{false};
            ImageView iv = new ImageView(YoYoApplication.instance.getApplicationContext());
            ad.addCallback(new YyAd.Callback() {
                @Override
                public void adFail(SdkInfo sdkInfo, int i, long l, String s) {
                    if (listener != null) {
                        listener.onError(s);
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int i, long l) {
                    if(sdkInfo.getRequestPlace() == 35) {
                        requestAd(YoYoApplication.instance.getApplicationContext(), bean, adConfigBean, false, null);

                        reportAdShow(StringDecoder.decode("", ""), adConfigBean.getAdPlace(), StringDecoder.decode("", ""), "", "", sdkInfo);
                    }
                    int totalAdShow = MmkvStore2.INSTANCE.getInteger(StringDecoder.decode("", ""), 0) + 1;
                    MmkvStore2.INSTANCE.putInteger(StringDecoder.decode("", ""), totalAdShow);
                    YoYoApplication.instance.setSSUserProperties();
                    if (bean.getAdType() == 6) {
                        SoundManager.INSTANCE.playSound(17, false);
                        reportAdEvent(46, String.valueOf(bean.getId()), String.valueOf(bean.getAdPlace()));
                    }
                    RxTimers.delay(500L).subscribe(tick -> {
                        p.k(StringDecoder.decode("", ""), StringDecoder.decode("", "") + ActivityManager.getInstance().getCurrentActivity().getComponentName());
                        if (bean.getAdType() == 6 && iv != null) {
                            try {
                                if (ActivityManager.getInstance().getCurrentActivity() != null) {
                                    iv.setImageResource(R.drawable.ad_stauts_3);
                                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                                    lp.topMargin = DensityUtil.dp2px(ActivityManager.getInstance().getCurrentActivity(), 60.0F);
                                    ViewGroup rootView = ActivityManager.getInstance().getCurrentActivity().findViewById(android.R.id.content);
                                    if (rootView != null) {
                                        rootView.addView(iv, lp);
                                    }
                                }
                            } catch (Exception e) {
                                p.i(StringDecoder.decode("", ""), e.toString());
                            }
                        }
                    });
                    int totalPublishAdShow = MmkvStore2.INSTANCE.getInteger(StringDecoder.decode("", ""), 0) + 1;
                    MmkvStore2.INSTANCE.putInteger(StringDecoder.decode("", ""), totalPublishAdShow);
                    YoYoApplication.instance.setSSUserProperties();
                    AdReportBean report = buildAdReport(sdkInfo, bean);
                    if (listener != null) {
                        listener.onClick2();
                    }
                    if (type > 0) {
                        if (type != 2) {
                            CenterToastHelper.Companion.show(point, point2, type);
                        }
                    }
                    if (!rewardSucc[0] && (bean.getAdType() == 3 || bean.getAdType() == 4)) {
                        rewardSucc[0] = true;
                        if (listener != null) {
                            listener.onAdRewarded(report);
                        }
                        int totalRewardAdShow = MmkvStore2.INSTANCE.getInteger(StringDecoder.decode("", ""), 0) + 1;
                        MmkvStore2.INSTANCE.putInteger(StringDecoder.decode("", ""), totalRewardAdShow);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdPlace()));
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode(bean.getAdType() == 6 ? "" : "", ""), map);
                    reportAdResult(report, 1, null, null, false);
                    MmkvStore2.INSTANCE.putObject(StringDecoder.decode("", ""), report);
                    //记录启动时间
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                    reportHomePress(bean.getAdPlace(), true, false);
                    if (bean.getAdPlace() == 28 || bean.getAdPlace() == 29 || bean.getAdPlace() == 30
                            || bean.getAdPlace() == 31 || bean.getAdPlace() == 32 || bean.getAdPlace() == 33
                            || bean.getAdPlace() == 34 || bean.getAdPlace() == 35 || bean.getAdPlace() == 36
                            || bean.getAdPlace() == 44 || bean.getAdPlace() == 37 || bean.getAdPlace() == 38
                    ) {
                        AnalyticsTracker.trackEvent(StringConstants.AD_SHOW_EVENT);
                    } else {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        startAdCountdown();
                    }
                    if (bean.getAdPlace() == 39 || bean.getAdPlace() == 40
                            || bean.getAdPlace() == 41 || bean.getAdPlace() == 42
                            || bean.getAdPlace() == 43
                    ) {
                        AnalyticsTracker.trackEvent(StringConstants.REWARD_SHOW_EVENT);
                    }
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int i, long l) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    AdReportBean report = buildAdReport(sdkInfo, bean);
                    if (iv != null) {
                        iv.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        reportAdResult(report, 2, listener, report, rewardSucc[0]);
                        if (bean.getAdType() == 6 && rewardSucc[0]) {
                            YoYoApplication.eventViewModelInstance
                                    .getReportBehaviorEvent()
                                    .setValue(new ReportBehaviorBean(49, String.valueOf(bean.getAdId()), String.valueOf(bean.getAdPlace()), ""));
                        }
                        if (rewardSucc[0]) {
                            reportHomePress(bean.getAdPlace(), false, true);
                            if (bean.getAdPlace() == 39 || bean.getAdPlace() == 40
                                    || bean.getAdPlace() == 41 || bean.getAdPlace() == 42
                                    || bean.getAdPlace() == 43
                            ) {
                                AnalyticsTracker.trackEvent(StringConstants.REWARD_DISMISS_EVENT);
                            }
                        }
                    }
                    if (isPreload) {
                        loadAdDefault(YoYoApplication.instance.getApplicationContext(), bean, null);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    Double totalPrice = MmkvStore2.INSTANCE.getDouble(StringDecoder.decode("", ""), 0.00);
                    if (sdkInfo.getECPM() != null && !(TextUtils.isEmpty(sdkInfo.getECPM()))) {
                        int ecpm = (int) Double.parseDouble(sdkInfo.getECPM());
                        totalPrice += (Math.round(ecpm / 100.0f));
                        MmkvStore2.INSTANCE.putObject(StringDecoder.decode("", ""), totalPrice);

                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int i, long l, View view) {

                    if (listener != null) {
                        listener.onClick();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdPlace()));
                    if (sdkInfo != null) {
                        if (!StringUtil.isNull(sdkInfo.getSdkVersion())) {
                            map.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                        }
                        if (sdkInfo.getClickTimes() > 0) {
                            map.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getClickTimes()));
                        }
                    }
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode(bean.getAdType() == 6 ? "" : "", ""), map);
                    if (bean.getAdPlace() == 28 || bean.getAdPlace() == 29 || bean.getAdPlace() == 30
                            || bean.getAdPlace() == 31 || bean.getAdPlace() == 32 || bean.getAdPlace() == 33
                            || bean.getAdPlace() == 34 || bean.getAdPlace() == 35 || bean.getAdPlace() == 36
                            || bean.getAdPlace() == 44 || bean.getAdPlace() == 37 || bean.getAdPlace() == 38) {
                        AnalyticsTracker.trackEvent(StringConstants.AD_CLICK_EVENT);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                }

                @Override
                public void onRewardVerify(SdkInfo sdkInfo, int i, long l) {
                    if (type == 2) {
                        CenterToastHelper.Companion.show(point, point2, type);
                    }
                    if (!rewardSucc[0]) {
                        if (listener != null) {
                            rewardSucc[0] = true;
                            AdReportBean report = buildAdReport(sdkInfo, bean);
                            listener.onAdRewarded(report);
                        }
                    }
                }
            });
            if (activity != null) {
                try {
                    ad.show(activity);
                } catch (Exception e) {
                    p.i(logTag, e.toString());
                }
            } else if (initActivity != null) {
                try {
                    ad.show(initActivity);
                } catch (Exception e) {
                    p.i(logTag, e.toString());
                }
            }
        } else {
            if (bean.getAdType() == 6
                    || bean.getAdPlace() == 46 || bean.getAdPlace() == 7 || bean.getAdPlace() == 19
                    || bean.getAdPlace() == 22 || bean.getAdPlace() == 50 || bean.getAdPlace() == 72
                    || bean.getAdPlace() == 74 || bean.getAdPlace() == 8 || bean.getAdPlace() == 9
                    || bean.getAdPlace() == 12 || bean.getAdPlace() == 106 || bean.getAdPlace() == 18
                    || bean.getAdPlace() == 21 || bean.getAdPlace() == 41 || bean.getAdPlace() == 42
                    || bean.getAdPlace() == 13 || bean.getAdPlace() == 63 || bean.getAdPlace() == 64
                    || bean.getAdPlace() == 65 || bean.getAdPlace() == 66 || bean.getAdPlace() == 67
                    || bean.getAdPlace() == 68 || bean.getAdPlace() == 77 || bean.getAdPlace() == 73
                    || bean.getAdPlace() == 69 || bean.getAdPlace() == 76 || bean.getAdPlace() == 77
                    || bean.getAdPlace() == 150 || bean.getAdPlace() == 151 || bean.getAdPlace() == 152
                    || bean.getAdPlace() == 163 || bean.getAdPlace() == 167
            ) {
                if (bean.getAdPlace() == 150) {
                    showLoadingDialog(initActivity, 1);
                }else {
                    showLoadingDialog(initActivity, 2);
                }
            }
            loadAdForType(initActivity, bean, adConfigBean, true, new LoadCallback() {
                @Override
                public void onSuccess() {
                    release();
                    // the freshly loaded ad is looked up under the offset id
                    YyAd ad = getAd2(bean.getAdId() + 10000);
                    if (ad != null) {
                        showAd(initActivity, bean, adConfigBean, isPreload, point, point2, type, ad, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(StringDecoder.decode("", ""));
                        }
                    }
                }

                @Override
                public void onFail(String err) {
                    if (listener != null) {
                        listener.onError(err);
                    }
                    release();
                    if (bean.getAdType() == 6) {
                        ((CenterToast) null).setLayout(R.layout.custom_center_toast_reward_failed);
                        ((CenterToast) null).show(StringDecoder.decode("", ""));
                    }
                }
            });
        }
    }

    private static void prepareAndShow(Activity activity, AdConfigBean bean,  AdConfigBean adConfigBean, boolean isPreload, String point, SpannableString point2, int type, AdEventListener listener) {
        int adId = bean.getAdId();
        p.i(logTag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        Activity initActivity = activity == null ? getCurrentActivity2() : activity;
        if (initActivity == null) {
            p.i(logTag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        YyAd ad = getAd2(adId);
        reportHomePress(bean.getAdPlace(), false, false);
        showAd(initActivity, bean, adConfigBean, isPreload, point, point2, type, ad, listener);
    }
}
