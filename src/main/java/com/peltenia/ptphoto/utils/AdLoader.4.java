package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.ad.main.IAdRewardVideoListener;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.xzy.tqgjz.R;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.commonfunction.antifraud.AdRepeatClickGuard;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告加载器：负责加载/缓存激励视频广告，并在合适时机展示。
 * 核心能力：
 * - 防抖：同一广告Key短时间内重复请求直接拦截；
 * - 优先缓存：已有广告直接回调成功；
 * - 加载对话框：在展示前提示用户；
 * - 上报：统一发送加载/展示/点击/关闭等事件。
 */
public class AdLoader {
    private static final String logTag = StringDecoder.decode("", "");
    private static WeakReference<Activity> activityRef; // 当前活动弱引用，避免内存泄漏
    private static LoadingDialog2 loadingDialog; // 加载对话框
    private static Disposable disposable; // 自动关闭对话框的定时器
    // 缓存相关
    private static Map<Integer, YyAd> adCache = new HashMap<>(); // 广告缓存
    private static Map<Integer, Long> adCacheTimes = new HashMap<>(); // 广告缓存时间
    private static Map<Integer, Long> requestTimes = new HashMap<>(); // 请求时间
    private static final Object lock = new Object(); // 线程安全锁

    public interface LoadCallback { void onSuccess(); void onFail(String s); }

    private static void loadRewardAd(Context ctx, AdConfigBean config, boolean adBoolean, LoadCallback callback) {
        int adId = config.getAdId();
        LogUtils.i(logTag, StringDecoder.decode("", "") + adId);

        // 如果已有广告，直接回调成功
        if (hasAd(adId)) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // 计算广告Key
        final int key = config.getAdId() + (adBoolean ? 10000 : 0);

        // 防抖检查
        if (isRecentlyLoaded(key)) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onFail(StringDecoder.decode("", ""));
            }
            return;
        }

        boolean[] isClick = new boolean[]{true};
        int pageId = config.getAdPlace();
        // 记录请求时间，開始二次請求計時
        requestTimes.put(key, System.currentTimeMillis());
        // 加载广告
        AdLoaderManager yyAdFactory = YyAdManager.getAdFactory(ctx);
        String userId = MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "");

        yyAdFactory.setUserId(userId);

        yyAdFactory.setAdRewardVideoListener(new IAdRewardVideoListener() {
            @Override
            public void adShow(SdkInfo sdkInfo, int source) {
                ConfigManager.getInstance().recordDisplay(config);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdRepeatClickGuard.getInstance().recordClick(6, sdkInfo);
                isClick[0] = true;
                MmkvStore2 mmkv = MmkvStore2.INSTANCE;
                int count = mmkv.getInt(StringDecoder.decode("", ""), 0);
                mmkv.putInt(StringDecoder.decode("", ""), count+1);
                reportAdShow(StringDecoder.decode("", ""), pageId, "", "", "", sdkInfo);
                showAdView(config, sdkInfo.getGromoreSourceInt());
            }

            @Override
            public void adClose(SdkInfo sdkInfo, int source) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                AdRepeatClickGuard.getInstance().onAdEvent(6, sdkInfo);
                isClick[0] = false;
                int count = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
                if (count % 3 == 0) {
                    if (ctx != null) {
                        ConfigManager.getInstance().requestRemoteConfig(ctx, false);
                    }
                }
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(48, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));

                reportAdEventWithParams(StringDecoder.decode("", ""), pageId, "", "", "", "", sdkInfo);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int source) {
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                AdRepeatClickGuard.getInstance().checkRepeatedClick(6, sdkInfo);
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(47, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                if (isClick[0]) {
                    isClick[0] = false;
                    reportAdEventWithClicks(StringDecoder.decode("", ""), pageId, "", "", "", sdkInfo);
                }
            }

            @Override
            public void adRewardVerify(SdkInfo sdkInfo, int source, List<?> list) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(49, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
            }

            @Override
            public void adSkip(SdkInfo sdkInfo, int source) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int source, String adInfo) {
                // 清空请求时间，結束二次請求計時
                requestTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + adInfo);
                if (callback != null) {
                    callback.onFail(adInfo);
                }
                // 广告加载失败
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(45, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), adInfo));
                reportAdEventWithTiming(StringDecoder.decode("", ""), pageId, StringDecoder.decode("", ""), "", adInfo, source, sdkInfo);
            }

            @Override
            public void startRequestAd(int errorCode, SdkInfo sdkInfo, int num) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + num);
                // 广告加载中
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(43, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));

                try {
                    String buyerId = sdkInfo.getSource() != null ? sdkInfo.getSource() : "";
                    reportBasicAdEvent(StringDecoder.decode("", ""), pageId, sdkInfo);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void adSuccess(SdkInfo sdkInfo, int source, YyAd yyAd) {
                // 清空请求时间，結束二次請求計時
                requestTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + yyAd);
                cacheAd(key, yyAd);
                if (callback != null) {
                    callback.onSuccess();
                }

                // 广告加载成功
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(44, String.valueOf(config.getAdId()), String.valueOf(config.getAdPlace()), ""));
                reportAdEventWithTiming(StringDecoder.decode("", ""), pageId, StringDecoder.decode("", ""), "", "", source, sdkInfo);
            }
        });
        // 记录请求
        ConfigManager.getInstance().recordRequestTime(config);
        Map<String, String> ext = buildParamMap();
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdType()));
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdPlace()));
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdId()));
        ext.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        yyAdFactory.setExtraParams(ext);
        yyAdFactory.getRewardVideo(adId, adId, "", "", 5);
    }

    /**
     * 缓存广告
     *
     * @param key 广告Key
     * @param ad  广告对象
     */
    public static void cacheAd(int key, YyAd ad) {
        if (ad != null) {
            synchronized (lock) {
                adCache.put(key, ad);
                adCacheTimes.put(key, System.currentTimeMillis());
            }
        }
    }

    /**
     * 设置当前Activity
     *
     * @param activity 当前活动
     */
    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 根据广告ID展示广告
     *
     * @param activity 活动上下文
     * @param adId     配置ID
     */
    public static void showAdById(Activity activity, int adId, AdEventListener listener) {
        AdConfigBean config = ConfigManager.getInstance().getAdConfigForLocation(adId);
        showAd(activity, config, listener);
    }

    /**
     * 展示广告（默认不带自定义文案）
     *
     * @param activity 活动上下文
     * @param config   广告配置
     */
    public static void showAd(Activity activity, AdConfigBean config, AdEventListener listener) {
        showAdWithConfig(activity, config, false, "", new SpannableString(""), 0, listener);
    }

    /**
     * 展示广告
     * 1) 风控拦截检查；2) 只支持类型 3、4、6；3) 类型 4 时搭配位置 35 的配置展示，否则直接加载展示
     */
    public static void showAdWithConfig(Activity activity, AdConfigBean config, boolean finish, String msg, SpannableString text, int sourceType, AdEventListener listener) {
        if (AdLoaderManager.riskBlocked) { // 风控拦截
            String tips = AntiFraudManager.getInstance().getTips(7);
            ToastUtils.t(TextUtils.isEmpty(tips) ? StringDecoder.decode("", "") : tips);
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (config != null) {
            int adType = config.getAdType();
            if (adType != 3 && adType != 4 && adType != 6) {
                LogUtils.i(logTag, StringDecoder.decode("", ""));
            } else if (config.getAdType() == 4) {
                try {
                    AdConfigBean clonedConfig = (AdConfigBean) config.clone();
                    prepareAndShow(activity, ConfigManager.getInstance().getAdConfigForLocation(35), clonedConfig, finish, msg, text, sourceType, listener);
                } catch (Exception e) {
                    loadAndShowAd(activity, config, finish, msg, text, sourceType, listener);
                }
            } else {
                loadAndShowAd(activity, config, finish, msg, text, sourceType, listener);
            }
        } else {
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            LogUtils.i(logTag, StringDecoder.decode("", ""));
        }
    }

    /**
     * 展示加载对话框，7 秒后自动关闭
     */
    public static void showLoadingDialog(Activity ctx, int max) {
        MmkvStore2 mmkv = MmkvStore2.INSTANCE;
        boolean loadMe = mmkv.getBoolean(StringDecoder.decode("", ""), false);
        if (loadMe) {
            mmkv.putBoolean(StringDecoder.decode("", ""), false);
            return;
        }
        release();
        loadingDialog = new LoadingDialog2(ctx, R.layout.custom_center_toast_reward_loading, max);
        loadingDialog.show();
        disposable = RxTimers.delay(7000L).subscribe(aLong -> AdLoader.release());
    }

    public interface AdEventListener {
        void onAdLoaded(EcpmBean event, boolean isFromCache);
        void onAdRewarded(EcpmBean event);
        void onClick();
        void onClick2();
        void onError(String error);
    }
}
