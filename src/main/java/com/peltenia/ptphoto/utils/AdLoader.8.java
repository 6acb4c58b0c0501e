package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.p;
import com.blankj.utilcode.util.w;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.AdReportResponse;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2;
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel;

import tracking.kit.core.api.event.EventTracker;

import in.xiandan.countdowntimer.b;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdLoader {

    private static final int SHOW_TYPE_VIEW_NO_REPORT = 3;
    private static final Object lock = new Object();
    private static final String logTag = StringDecoder.decode("", "");
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    private static WeakReference<Activity> activityRef;
    private static LoadingDialog2 loadingDialog;
    private static AdReportViewModel adReportViewModel;
    private static Disposable disposable;

    public static void reportAdShow(String scene, int adType, String position, String from, String channel, SdkInfo sdkInfo) {
        String sdkAd = "";
        String sdkAdId = "";
        int uuAdId = 0;
        int ecpm_type = 0;

        String mediationAd = "";
        String mediationAdId = "";
        String mediationEcpm = "";

        if (null != sdkInfo) {
            sdkAd = sdkInfo.getSource();
            sdkAdId = sdkInfo.getAdPlaceId();
            uuAdId = sdkInfo.getUuAdId();
            ecpm_type = sdkInfo.getGromoreSourceInt();
            mediationAd = sdkInfo.getGromoreSource();
            mediationAdId = sdkInfo.getGromoreAdPlaceId();
            mediationEcpm = sdkInfo.getECPM();
            if (ecpm_type == 0 && !TextUtils.isEmpty(mediationAd)) {
                try {
                    ecpm_type = Integer.parseInt(mediationAd);
                } catch (Exception e) {
                }
            }
            if (ecpm_type != 0) {
                String gromoreCustomSource = sdkInfo.getGromoreCustomSource();
                if (!TextUtils.isEmpty(gromoreCustomSource)) {
                    mediationAd = gromoreCustomSource;
                } else if (TextUtils.isEmpty(mediationAd)) {
                    mediationAd = "";
                }
            } else {
                mediationAd = "";
            }
        }
        if (TextUtils.isEmpty(sdkAdId)) {
            sdkAdId = StringDecoder.decode("", "");
        }

        try {
            int eCpm = 0;
            if (!TextUtils.isEmpty(mediationEcpm)) {
                eCpm = (int) Double.parseDouble(mediationEcpm);
            }
            String adName = getTextForCode(adType);
            JSONObject jsonObject = new JSONObject();
            if (sdkAd != null) {
                jsonObject.put(StringDecoder.decode("", ""), sdkAd);
            } else {
                jsonObject.put(StringDecoder.decode("", ""), "");
            }
            if (!TextUtils.isEmpty(mediationAd)) {
                jsonObject.put(StringDecoder.decode("", ""), mediationAd);
            }
            if (!TextUtils.isEmpty(mediationAdId)) {
                jsonObject.put(StringDecoder.decode("", ""), mediationAdId);
            }
            jsonObject.put(StringDecoder.decode("", ""), sdkAdId);
            jsonObject.put(StringDecoder.decode("", ""), scene);
            jsonObject.put(StringDecoder.decode("", ""), adName);
            jsonObject.put(StringDecoder.decode("", ""), uuAdId);
            jsonObject.put(StringDecoder.decode("", ""), from);
            jsonObject.put(StringDecoder.decode("", ""), position);
            jsonObject.put(StringDecoder.decode("", ""), channel);
            jsonObject.put(StringDecoder.decode("", ""), eCpm);
            jsonObject.put(StringDecoder.decode("", ""), Math.round(eCpm / 100f));
            cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), jsonObject);

            HashMap<String, String> trackShowParams = new HashMap<>();

            trackShowParams.put(StringDecoder.decode("", ""), sdkAd);
            trackShowParams.put(StringDecoder.decode("", ""), sdkAdId);
            trackShowParams.put(StringDecoder.decode("", ""), scene);
            trackShowParams.put(StringDecoder.decode("", ""), "");
            trackShowParams.put(StringDecoder.decode("", ""), adName);
            trackShowParams.put(StringDecoder.decode("", ""), uuAdId + "");
            trackShowParams.put(StringDecoder.decode("", ""), from);
            trackShowParams.put(StringDecoder.decode("", ""), position);
            trackShowParams.put(StringDecoder.decode("", ""), channel);
            trackShowParams.put(StringDecoder.decode("", ""), eCpm + "");
            trackShowParams.put(StringDecoder.decode("", ""), Math.round(eCpm / 100f) + "");
            if (!TextUtils.isEmpty(mediationAd)) {
                trackShowParams.put(StringDecoder.decode("", ""), mediationAd);
            }
            if (!TextUtils.isEmpty(mediationAdId)) {
                trackShowParams.put(StringDecoder.decode("", ""), mediationAdId);
            }
            EventTracker.INSTANCE.onEvent(StringDecoder.decode("", ""), trackShowParams);

            p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void reportAdEvent(int type, String adTypeStr, String adUniqueId) {
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        adReportViewModel.reportBehavior(type, adTypeStr, adUniqueId, "");
    }


    public static void reportAdResult(AdReportBean adReportBean, int type, AdEventListener adEventListener, EcpmBean ecpmBean, boolean isByPass) {
        if (adReportBean == null) {
            p.i(logTag, StringDecoder.decode("", ""));
            return;
        }
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        builder.append(type);
        builder.append(StringDecoder.decode("", ""));
        builder.append(JsonUtils.toJson(adReportBean));
        p.i(logTag, builder.toString());

        if (type == 1) {
            adReportViewModel.adShowReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type);
                    if (adReportResponse != null) {
                        AntiFraudManager.getInstance().handlePunishRecords(adReportResponse.getRiskPunishRecord(), true);
                    }
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + msg);
                }
            });
        } else if (type == 2) {
            adReportViewModel.adCloseReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    if (adReportResponse != null) {
                        AntiFraudManager.getInstance().handlePunishRecords(adReportResponse.getRiskPunishRecord(), true);
                    }
                    adEventListener.onAdLoaded(ecpmBean, isByPass);
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    adEventListener.onAdLoaded(ecpmBean, isByPass);
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }


    public static void reportAdDuration(long duration, AdReportBean adReportBean) {
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        boolean jumpAd = MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""), false);
        if (jumpAd && duration != 0) {
            adReportViewModel.adShowToBackReport(adReportBean, (int) duration, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + duration);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + duration + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }


    public static void showAdView(AdConfigBean adConfigBean, int adPartType) {
        RxTimers.delay(500L).subscribe(aLong -> {
            int alpha = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            if (alpha == 0) {
                p.t(logTag, StringDecoder.decode("", ""));
                return;
            }
            if (UserTraceUtils.INSTANCE.getUserTraceBean() == null) {
                p.t(logTag, StringDecoder.decode("", ""));
            }
            p.t(logTag, StringDecoder.decode("", ""));
            View userInfoView = createUserInfoView(adPartType);
            boolean isFullScreen = adConfigBean.getFullScreen() == 1;
            p.t(logTag, StringDecoder.decode("", "") + isFullScreen);
            Activity activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {
                p.k(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            p.k(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.getClass().getSimpleName());
            if (activity.toString().contains(StringDecoder.decode("", "")) || ActivityManager.getInstance().isAdPage(activity.getClass().getName())) {
                ViewGroup rootView = null;
                if (activity.getWindow().getDecorView() instanceof ViewGroup) {
                    rootView = (ViewGroup) activity.getWindow().getDecorView();
                } else {
                    rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                }
                if (rootView != null) {
                    activity.getWindow().getContainer();
                    rootView.addView(userInfoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.k(logTag, StringDecoder.decode("", ""));
                }
                ViewGroup.LayoutParams layoutParams = userInfoView.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    int paddingBottom = userInfoView.getPaddingBottom();
                    int paddingBottom1 = rootView.getPaddingBottom();
                    p.t(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + paddingBottom, StringDecoder.decode("", "") + paddingBottom1);
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
                    if (adPartType == SHOW_TYPE_VIEW_NO_REPORT) {
                        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = h.a(65.0F);
                    }
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = h.a(20.0F);
                } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    int height = rootView.getMeasuredHeight();
                    int paddingBottom = rootView.getPaddingTop() + rootView.getPaddingBottom();
                    p.t(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + height, StringDecoder.decode("", "") + w.b());
                    if (adPartType == SHOW_TYPE_VIEW_NO_REPORT) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = height - paddingBottom - h.a(15.0F);
                    } else {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = height - paddingBottom - h.a(100.0F);
                    }
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = h.a(20.0F);
                }
            }
        });
    }


    public static void startAdCountdown() {
        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
        AdReportBean adReportBean = MmkvStore2.INSTANCE.getObject(StringDecoder.decode("", ""), AdReportBean.class);
        if (adReportBean != null) {
            in.xiandan.countdowntimer.a countDownTimerTPS = new in.xiandan.countdowntimer.a(60 * 1000, 1000);
            countDownTimerTPS.m(new b() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }

                // Reports how long the app stayed in background once, the first time it is seen there
                @Override
                public void a(long l) {
                    if (YoYoApplication.instance.isBackground() && !MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""), false)) {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        p.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (60 * 1000 - l));
                        reportAdDuration((60 * 1000 - l) / 1000, adReportBean);

                        countDownTimerTPS.i();
                        countDownTimerTPS.o();
                        onFinish();
                    }
                }
            });
            countDownTimerTPS.n();
        }
    }

    public static void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (AdLoader.disposable != null && !AdLoader.disposable.isDisposed()) {
            AdLoader.disposable.dispose();
        }
    }

    private static View createUserInfoView(int adType) {
        Context context = YoYoApplication.instance.getApplicationContext();
        TextView textView = new TextView(context);
        String markTextJoined = UserTraceUtils.INSTANCE.getMarkTextJoined();
        String traceId = UserTraceUtils.INSTANCE.getTraceIdJoined();
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(traceId)) {
            if (!TextUtils.isEmpty(markTextJoined)) {
                text.append(markTextJoined);
            }
            text.append(traceId);
        } else {
            text.append(StringDecoder.decode("", ""));
        }
        textView.setText(text.toString());
        textView.setTextSize(10);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        if (adType == SHOW_TYPE_VIEW_NO_REPORT) {
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            textView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
            textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        return textView;
    }

    private static Activity getCurrentActivity2() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static YyAd getAd(int adType) {
        long now = 30 * 60 * 1000;
        YyAd ad = getCachedAd(adType, false, now);
        return ad;
    }

    // Returns the cached ad if it is younger than the given age and still valid; evicts it otherwise
    private static YyAd getCachedAd(int adType, boolean isAdCountdownBack, long now) {
        if (adCacheTimes.containsKey(adType)) {
            long cacheTime = adCacheTimes.get(adType);
            if (Math.abs(System.currentTimeMillis() - cacheTime) < now) {
                YyAd ad = null;
                synchronized (lock) {
                    if (isAdCountdownBack) {
                        adCacheTimes.remove(adType);
                        ad = adCache.remove(adType);
                    } else {
                        ad = adCache.get(adType);
                    }
                }
                if (ad != null && ad.isValid()) {
                    return ad;
                } else {
                    synchronized (lock) {
                        adCacheTimes.remove(adType);
                        adCache.remove(adType);
                    }
                    return null;
                }
            } else {
                synchronized (lock) {
                    adCacheTimes.remove(adType);
                    adCache.remove(adType);
                }
            }
        }
        return null;
    }

    public interface LoadCallback {
        void onSuccess();

        void onFail(String msg);
    }

    public interface AdEventListener {
        void onAdLoaded(EcpmBean ecpmBean, boolean isByPass);

        void onClick();

        void onError(String message);

        void onAdRewarded(EcpmBean ecpmBean);

        void onClick2();
    }


}
