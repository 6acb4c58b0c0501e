/*
 * Loads ads through the YyAdManager factory, keeps loaded YyAd objects in a static cache for up to
 * 30 minutes, and later shows them on an Activity while sending each lifecycle step to several
 * analytics channels and to AdReportViewModel. Callers either preload with loadAdForType,
 * loadAdWithFlag or loadAd and hear back through LoadCallback, or show with showAdById or
 * showAdWithConfig. The show methods take a cached ad and, on a miss, load one under the id plus
 * 10000, then show it and report through AdEventListener. requestTimes blocks a repeat request for
 * the same key for 60 seconds or until the earlier one ends. adCache and adCacheTimes are changed
 * together under lock.
 */
package com.peltenia.ptphoto.utils;

import analytics.report.event.upload.core.EventUploader;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.ad.main.IAdInteractionListener;
import com.elvetor.ad.main.IAdRewardVideoListener;
import com.elvetor.ad.main.IAdView;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.main.YyAdManager;
import com.elvetor.ad.utils.ActivityManager;
import com.elvetor.ad.utils.DensityUtil;
import com.elvetor.ad.utils.ListUtils;
import com.elvetor.ad.utils.StringUtil;
import com.elvetor.yyplat.util.EnvUtils;
import com.elvetor.yyplat.util.JsonUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.ValueCache;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.app.util.SoundManager;
import com.peltenia.ptphoto.commonfunction.antifraud.AdRepeatClickGuard;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudCache;
import com.peltenia.ptphoto.commonfunction.notification.NotificationTimeUtils;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;
import com.peltenia.ptphoto.data.model.bean.AdReportResponse;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;
import com.peltenia.ptphoto.data.model.bean.ReportBehaviorBean;
import com.peltenia.ptphoto.ui.widget.dialog.LoadingDialog2;
import com.peltenia.ptphoto.viewmodel.request.AdReportViewModel;
import com.xzy.tqgjz.R;

import in.xiandan.countdowntimer.b;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import toast.widget.center.CenterToast;

import tracking.kit.core.api.event.EventTracker;

/**
 * 广告变现 - 广告加载工具类
 *
 */
/**
 * 广告加载器：负责加载/缓存激励视频广告，并在合适时机展示。
 * 核心能力：
 * - 防抖：同一广告Key短时间内重复请求直接拦截；
 * - 优先缓存：已有广告直接回调成功；
 * - 加载对话框：在展示前提示用户；
 * - 上报：统一发送加载/展示/点击/关闭等事件。
 */
/**
 * 广告加载器
 */
/**
 * 封装请求广告数据方法
 */
public class AdLoader {
    /**
     * 广告加载回调
     */
    public interface LoadCallback {
        /**
         * Called when an ad for the requested key is ready: either hasAd already found one in the
         * cache, or the SDK load finished and cacheAd was called. The caller then fetches the ad
         * with takeCachedAd under the same key the load used.
         */
        void onSuccess();
        /**
         * Called with a message when the request is throttled by isRecentlyLoaded, when an express
         * load returns an empty list, or when the SDK reports a failure. In the failure cases
         * requestTimes has already been reset to 0, so an immediate retry is not throttled.
         */
        void onFail(String errorMsg);
    }

    /**
     * Receives the outcome of a show started by showAdWithConfig or showAdById. None of these
     * methods is called when the config's type is not 3, 4 or 6, because showAdWithConfig only
     * logs in that case.
     */
    public interface AdEventListener {
        /**
         * Called from reportAdResult once the close report (type 2) returns, on both success and
         * failure of that request, so it marks the end of a shown ad. The EcpmBean is the
         * AdReportBean built at dismiss, and isByPass carries whether a reward was granted during
         * that show.
         */
        void onAdLoaded(EcpmBean ecpmBean, boolean isByPass);

        /**
         * Called from onAdClick on every click with no de-duplication, unlike the first-click-only
         * analytics report in the load listeners.
         */
        void onClick();

        /**
         * Receives SDK failure messages, the risk-control block, a missing config, a missing
         * Activity, and the case where a load reported success but left no ad under the expected
         * cache key.
         */
        void onError(String message);

        /**
         * Fires at most once per shown ad. A boolean array captured by the callbacks flips on the
         * first grant, which comes from adShow for types 3 and 4 and from onRewardVerify
         * otherwise.
         */
        void onAdRewarded(EcpmBean ecpmBean);

        /**
         * Invoked at each adShow in the 9-argument showAd path, the one that also preloads
         * placement 35. showLoadedAd calls onAdShow instead.
         */
        default void onClick2() {
        }

        /**
         * Invoked at each adShow in the showLoadedAd path only.
         */
        default void onAdShow() {
        }

        default void onAdClose() {
        }
    }

    // 基础属性
    private static final String TAG = StringDecoder.decode("","");
    private static LoadingDialog2 mLoadingDialog;
    /**
     * Created lazily by the first reporting method that needs it, then shared by reportAdEvent,
     * reportAdResult and reportAdDuration.
     */
    private static AdReportViewModel adReportViewModel;
    /**
     * Holds the subscription for the auto-close timer started by showLoadingDialog. release
     * disposes it, and showLoadingDialog calls release before starting a new one, so an old timer
     * cannot close a newer dialog.
     */
    private static Disposable disposable;
    /**
     * Weakly held fallback Activity set by setActivity. getStoredActivity returns it only while it
     * has not been collected and is not finishing.
     */
    private static WeakReference<Activity> activityRef;

    // 广告缓存
    private static Map<Integer, YyAd> adCache = new HashMap<>();
    /**
     * Store time of each adCache entry under the same key. getCachedAd compares it with
     * CACHE_DURATION and removes both entries together, so the two maps are always written as a
     * pair under lock.
     */
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();

    // 请求时间记录
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    /**
     * Guards the writes to adCache and adCacheTimes in cacheAd and getCachedAd.
     */
    private static final Object lock = new Object();
    private static final String logTag = StringDecoder.decode("", "");
    /**
     * The single loading dialog currently shown, if any. showLoadingDialog replaces it after
     * calling release, and release dismisses it and sets it to null.
     */
    private static LoadingDialog2 loadingDialog;
    /**
     * Value of adPartType for which showAdView and createUserInfoView use the compact form: text
     * color only, no bottom margin in a FrameLayout parent, and a 15 dp rather than 100 dp offset
     * in other parents.
     */
    private static final int SHOW_TYPE_VIEW_NO_REPORT = 3;
    /**
     * Maximum age of a cached ad: 30 × 60 × 1000 = 1,800,000 ms.
     */
    private static final long CACHE_DURATION = 30 * 60 * 1000L;

    /**
     * 按业务类型上报广告埋点
     */
    private static void reportHomePress(int adType, boolean addPress, boolean skipFirst) {
        // Only placements 5, 21, 12, 7, 9, 8, 106, 18 and 19 are handled; any other value does
        // nothing. For each one, skipFirst wins and sends a single event. Otherwise addPress also
        // records a HomePress value on the application before its event, and with neither flag a
        // third event is sent. Callers pass (false, false) before showing, (true, false) at adShow
        // and (false, true) at dismiss after a reward, and they pass a placement in the first
        // argument.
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
        // Dispatches on the config's ad type. Type 2 loads an express ad with the screen width as
        // the last argument to getExpressAd. Types 3 and 4 go to requestAd, so the show, click,
        // dismiss and fail reports use firstAdConfigBean's placement. Type 6 loads a reward video.
        // A null config or any other type is only logged, and the callback is not invoked.
        if (adConfigBean != null) {
            int adType = adConfigBean.getAdType();
            switch (adType) {
                case 2:
                    loadAd(context, adConfigBean, callback, com.blankj.utilcode.util.ScreenUtils.getScreenWidth());
                    break;
                case 3:
                case 4:
                    // isFloat moves the throttle and cache key to adId + 10000, which is where the
                    // show methods look after their own load.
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
        // Same dispatch as loadAdForType, except that types 3 and 4 use the private four-argument
        // loadAd, whose reports all use this config's own placement instead of a separate first
        // config.
        if (adConfigBean != null) {
            int adType = adConfigBean.getAdType();
            switch (adType) {
                case 2:
                    int width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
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
        // Preconditions: adConfigBean is non-null, and firstAdConfigBean must be non-null before
        // any show, click, dismiss or fail callback fires, since those reports read its placement.
        final int adId = adConfigBean.getAdId();
        LogUtils.i(TAG, StringDecoder.decode("","")+adId);

        // The early return checks the unoffset id, while a successful load below stores under key.
        // For a float request with id 35, the ad lands under 10035, which this check does not see,
        // but the show methods take it from there.
        if (hasAd(adId)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // isFloat 的请求使用单独的键记录
        final int key = adConfigBean.getAdId() + (isFloat ? 10000 : 0);
        // A key whose last request started less than 60 s ago and has not finished gets onFail
        // without a new SDK call. Example: a start at t = 1,000,000 ms and a retry at 1,030,000
        // gives 30,000 < 60,000, so the retry is blocked. adReady and adFail reset the time to 0,
        // so a retry after either is allowed.
        if (isRecentlyLoaded(key)) {
            LogUtils.i(TAG, StringDecoder.decode("",""));

            if (callback != null) {
                callback.onFail(StringDecoder.decode("",""));
            }
            return;
        }

        // Single-element array so the anonymous listener can change it. It starts true and is set
        // true again at each adShow. The first click clears it, so reportAdEventWithClicks runs at
        // most once per show and not at all after a dismiss.
        final boolean[] showAdFlag = {true};
        final int adPlace = adConfigBean.getAdPlace();
        // Stamped before the SDK request is issued, so overlapping calls for the same key are
        // throttled while this one is in flight.
        requestTimes.put(key, System.currentTimeMillis());

        // The listener is registered on this factory before the request call at the end of the
        // method, so callbacks from that request reach it.
        AdLoaderManager requestAd = YyAdManager.getAdFactory(context);
        requestAd.setUserId(MmkvStore2.INSTANCE.getString(StringDecoder.decode("","")));
        requestAd.setAdInteractionListener(new IAdInteractionListener() {

            @Override
            public void adReady(SdkInfo sdkInfo, int adType, YyAd ad) {
                // Clearing the timestamp ends the throttle window at once, so a new request for
                // this key can start immediately.
                requestTimes.put(key, 0L);
                LogUtils.i(StringDecoder.decode("","") , StringDecoder.decode("","")+ad);
                // cacheAd ignores a null ad. In that case onSuccess still fires but nothing is
                // stored, and the show path then reports onError.
                cacheAd(key, ad);

                if (callback != null) {
                    callback.onSuccess();
                }

                // The analytics map holds the ad id and placement, the SDK version only when
                // sdkInfo carries a non-empty one, and a true flag. adFail builds the same map
                // with false, the source and the error message.
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode("",""), String.valueOf(adId));
                map.put(StringDecoder.decode("",""), String.valueOf(adPlace));
                if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                    map.put(StringDecoder.decode("",""), sdkInfo.getSdkVersion());
                }
                map.put(StringDecoder.decode("",""), String.valueOf(true));

                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);
                // Behavior code 51 is posted to the application's shared behavior event. The
                // sibling callbacks post 50 from startRequestAd, 53 from adShow, 54 from adClick,
                // 55 from adDismissed, and 52 from adFail with the message as the last field.
                YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                        51,
                        String.valueOf(adConfigBean.getAdId()),
                        String.valueOf(adConfigBean.getAdPlace()), ""));

                // For the timing report, the SDK callback's adType fills the cacheType slot, and
                // the duration comes from the request start and end times in sdkInfo.
                reportAdEventWithTiming(StringDecoder.decode("",""), adConfigBean.getAdPlace(),
                        StringDecoder.decode("",""),"", "", adType, sdkInfo);
            }

            @Override
            public void adShow(SdkInfo sdkInfo, int adType) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                // recordDisplay runs before the context check, so the display is counted even when
                // context is null.
                ConfigManager.getInstance().recordDisplay(adConfigBean);
                if(context!=null){
                    // AdRepeatClickGuard is told of the show with the config's type. adClick and
                    // adDismissed pass the same type to checkRepeatedClick and onAdEvent.
                    AdRepeatClickGuard.getInstance().recordClick(adConfigBean.getAdType(), sdkInfo);
                    YoYoApplication.eventViewModelInstance.getReportBehaviorEvent().setValue(new ReportBehaviorBean(
                            53,
                            String.valueOf(adConfigBean.getAdId()),
                            String.valueOf(adConfigBean.getAdPlace()), ""));
                }
                showAdFlag[0] = true;
                // The show, click, dismiss and fail reports use firstAdConfigBean's placement,
                // while the ready and start reports use adConfigBean's.
                reportAdShow(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(), "", "", "", sdkInfo);
            }

            @Override
            public void adClick(SdkInfo sdkInfo, int adType) {
                LogUtils.i(StringDecoder.decode("",""), StringDecoder.decode("",""));
                // checkRepeatedClick and behavior code 54 run on every click, before the
                // first-click filter below.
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

                // Clearing the flag here means a click that arrives after dismissal is not
                // reported as a first click.
                showAdFlag[0] = false;
                reportAdEventWithParams(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(),  "", "", "", "", sdkInfo);
            }

            @Override
            public void adFail(SdkInfo sdkInfo, int adType, String errorMsg) {
                // Resetting to 0 rather than removing the key still makes isRecentlyLoaded return
                // false, because now − 0 is far beyond 60 s.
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

                // Unlike the ready report, the failure timing report uses firstAdConfigBean's
                // placement.
                reportAdEventWithTiming(StringDecoder.decode("",""), firstAdConfigBean.getAdPlace(),
                        StringDecoder.decode("",""), "", errorMsg, adType, sdkInfo);
            }


            @Override
            public void startRequestAd(int ad, SdkInfo sdkInfo, int retryCount) {
                // The retryCount from the SDK goes into both the log line and the analytics map of
                // this start event.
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
                // reportBasicAdEvent declares Exception, so it is wrapped here; a failure in it is
                // printed and does not affect the request.
                try{
                    reportBasicAdEvent(StringDecoder.decode("",""),adConfigBean.getAdPlace(),sdkInfo);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        // Bookkeeping happens after the listener is set and before the request: ConfigManager
        // records the request time, and a request event is tracked with the id and placement.
        ConfigManager.getInstance().recordRequestTime(adConfigBean);

        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("",""), String.valueOf(adId));
        map.put(StringDecoder.decode("",""), String.valueOf(adPlace));
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("",""), map);

        // 请求广告
        if (adConfigBean.getAdType() == 4) {
            // Type 4 uses getInteraction2 and type 3 uses getInteraction; both receive the id
            // twice and then the placement.
            requestAd.getInteraction2(adId, adId, adConfigBean.getAdPlace());
        } else {
            requestAd.getInteraction(adId, adId, adConfigBean.getAdPlace());
        }


    }

    /**
     * Counterpart of requestAd for loadAdWithFlag. It uses the same key rule (id + 10000 when
     * isBackup) and the same cache and callback flow, but every report uses this config's own
     * placement, and adReady also records the SDK source. config must be non-null.
     */
    private static void loadAd(Context context, AdConfigBean config, boolean isBackup, LoadCallback callback) {
        LogUtils.i(logTag, StringDecoder.StringDecoder("", "") + config.getAdId());
        if (hasAd(config.getAdId())) {
            LogUtils.i(logTag, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onSuccess();
                return;
            }
            return;
        }
        // Backup requests are throttled under their own key
        int requestKey = config.getAdId() + (isBackup ? 10000 : 0);
        if (isRecentlyLoaded(requestKey)) {
            LogUtils.i(logTag, StringDecoder.StringDecoder("", ""));
            if (callback != null) {
                callback.onFail(StringDecoder.StringDecoder("", ""));
                return;
            }
            return;
        }
        // Same first-click gate as in requestAd: set at show, cleared by the first click or by
        // dismiss.
        final boolean[] adShow = {true};
        final int adId = config.getAdId();
        final int adPlace = config.getAdPlace();
        requestTimes.put(requestKey, System.currentTimeMillis());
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
                // The throttle ends as soon as the ad is ready, before cacheAd and onSuccess run.
                AdLoader.requestTimes.put(requestKey, 0L);
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + yyAd);
                AdLoader.cacheAd(requestKey, yyAd);
                if (callback != null) {
                    callback.onSuccess();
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
                AdLoader.requestTimes.put(requestKey, 0L);
                LogUtils.i(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + errorMessage);
                if (callback != null) {
                    callback.onFail(errorMessage);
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
                    adShow[0] = false;
                    AdLoader.reportAdEventWithClicks(StringDecoder.StringDecoder("", ""), config.getAdPlace(), "", "", "", sdkInfo);
                }
            }
        });
        ConfigManager.getInstance().recordRequestTime(config);
        Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adId));
        map.put(StringDecoder.StringDecoder("", ""), String.valueOf(adPlace));
        AnalyticsTracker.trackEventWithProps(StringDecoder.StringDecoder("", ""), map);
        if (config.getAdType() == 4) {
            factory.getInteraction2(adId, adId, config.getAdPlace());
        } else {
            factory.getInteraction(adId, adId, config.getAdPlace());
        }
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

                // An empty list counts as failure: the throttle is cleared, onFail fires and a
                // false result is tracked. Unlike the adFail path, no behavior code or timing
                // report is sent.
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

                // Only the first ad in the list is used and cached; any others are dropped.
                YyAd yyAd = yyAds.get(0);

                //将回调监听添加到新的yyad里面
                yyAd.addCallback(new YyAd.Callback() {
                    @Override
                    public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    }

                    @Override
                    public void onAdClick(SdkInfo sdkInfo, int requestCode, long requestTime, View view) {
                    }

                    @Override
                    public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
                    }

                    @Override
                    public void adDismissed(SdkInfo dismissInfo, int requestCode, long requestTime) {
                        // Only dismissal is reported from this per-ad callback. The report carries
                        // the SdkInfo captured from adSuccess, and dismissInfo is only checked for
                        // null.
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
                    public void onRewardVerify(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    }
                });

                requestTimes.put(adId, 0L); // 重置请求时间
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + yyAd);
                // Cached under the plain id, so takeCachedAd(adId) finds it but a lookup at adId +
                // 10000 does not.
                cacheAd(adId, yyAd);

                if (callback != null) {
                    callback.onSuccess();
                }

                pros.put(StringDecoder.decode("", ""),  String.valueOf(true));
                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), pros);
                // Express loads post behavior code 38 here, 39 on failure, 40 on show, 41 on click
                // and 37 at request start.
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

                // Two stored counters are each read, incremented by one and written back, and user
                // properties are refreshed after each write.
                int showAdNum = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;
                MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), showAdNum);
                YoYoApplication.instance.setSSUserProperties();

                int showAdNum1 = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;
                MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), showAdNum1);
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
                    // The request count is added only when positive, while the click count is
                    // always added once sdkInfo is present.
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
                    // If sdkInfo is null, the resulting exception is caught here and the basic
                    // report is skipped.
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

        // The id goes in twice with 1 as the third argument, and the response arrives in the
        // IAdView set above.
        adLoader.getExpressAd(adId, adId, 1, videoScreenId);
    }

    /**
     * Preloads a reward video with isFloat false, so it is throttled and cached under the plain
     * id, which is the key prepareAndShow and loadAndShowAd take from. It is used after a dismiss
     * when the show asked for a preload. The null callback means the outcome is not reported back.
     */
    private static void loadAdDefault(Context activity, AdConfigBean adConfigBean,
                                      LoadCallback callback) {
        loadRewardAd(activity, adConfigBean, false, callback);
    }

    /**
     * Reward-video load for type 6. The cache check, the 10000-offset key and the 60 s throttle
     * work as in requestAd. adSuccess caches the ad under the key. The request carries
     * buildParamMap's common fields plus the type, placement and id as extra params.
     */
    private static void loadRewardAd(Context ctx, AdConfigBean config, boolean isFloat, LoadCallback callback) {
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
        final int key = config.getAdId() + (isFloat ? 10000 : 0);

        // 防抖检查
        if (isRecentlyLoaded(key)) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onFail(StringDecoder.decode("", ""));
            }
            return;
        }

        // Same first-click gate: set at show, cleared at close or by the first click, so the click
        // report runs once per show.
        boolean[] isClick = new boolean[]{true};
        int pageId = config.getAdPlace();
        // 记录请求时间，開始二次請求計時
        requestTimes.put(key, System.currentTimeMillis());
        // 加载广告
        AdLoaderManager yyAdFactory = YyAdManager.getAdFactory(ctx);
        // A missing user id falls back to an empty string here, while the other loads call
        // getString with the key alone.
        String userId = MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "");

        yyAdFactory.setUserId(userId);

        yyAdFactory.setAdRewardVideoListener(new IAdRewardVideoListener() {
            @Override
            public void adShow(SdkInfo sdkInfo, int source) {
                ConfigManager.getInstance().recordDisplay(config);
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                // The reward path passes the fixed type 6 to AdRepeatClickGuard instead of reading
                // the type from the config.
                AdRepeatClickGuard.getInstance().recordClick(6, sdkInfo);
                isClick[0] = true;
                MmkvStore2 mmkv = MmkvStore2.INSTANCE;
                // A stored counter is incremented at each reward show.
                int count = mmkv.getInt(StringDecoder.decode("", ""), 0);
                mmkv.putInt(StringDecoder.decode("", ""), count+1);
                reportAdShow(StringDecoder.decode("", ""), pageId, "", "", "", sdkInfo);
                // sdkInfo is read for its int source without a null check. showAdView compares
                // that value with SHOW_TYPE_VIEW_NO_REPORT (3) to pick the overlay layout.
                showAdView(config, sdkInfo.getGromoreSourceInt());
            }

            @Override
            public void adClose(SdkInfo sdkInfo, int source) {
                LogUtils.i(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                AdRepeatClickGuard.getInstance().onAdEvent(6, sdkInfo);
                isClick[0] = false;
                // Remote config is refreshed when this stored count is a multiple of 3, for
                // example 3 or 6. A missing value reads as 0, which also qualifies.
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

            // Only behavior code 49 is posted here. The AdEventListener reward is raised by the
            // YyAd callback's onRewardVerify in the show path.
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
                // Stored under the offset key for float requests. A null ad is ignored by cacheAd,
                // and the show path then reports an error after onSuccess.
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
        // A fresh common map from buildParamMap gets four more entries and is set on the factory
        // before getRewardVideo, so the request carries them.
        Map<String, String> ext = buildParamMap();
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdType()));
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdPlace()));
        ext.put(StringDecoder.decode("", ""), String.valueOf(config.getAdId()));
        ext.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        yyAdFactory.setExtraParams(ext);
        // Empty strings fill the two middle arguments and 5 is passed last; results arrive in the
        // listener set above.
        yyAdFactory.getRewardVideo(adId, adId, "", "", 5);
    }

    /**
     * 缓存广告
     *
     * @param key 广告Key
     * @param ad  广告对象
     */
    public static void cacheAd(int key, YyAd ad) {
        // A null ad is dropped silently. Otherwise the ad and its store time are written together
        // under lock, which replaces any earlier ad for the key and restarts its 30-minute window.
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
        // Only a weak reference is kept, so a destroyed Activity is not held. getStoredActivity
        // also skips an Activity that is finishing.
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 根据广告ID展示广告
     *
     * @param activity 活动上下文
     * @param adId     配置ID
     */
    public static void showAdById(Activity activity, int adId, AdEventListener listener) {
        // The int is a location passed to getAdConfigForLocation. A null config reaches
        // showAdWithConfig, which calls onError.
        AdConfigBean config = ConfigManager.getInstance().getAdConfigForLocation(adId);
        showAd(activity, config, listener);
    }

    /**
     * Shorthand for showAdById; it shows the ad, loading it first if none is cached.
     */
    public static void load(Activity activity, int adId, AdEventListener listener) { showAdById(activity, adId, listener); }

    /**
     * 展示广告（默认不带自定义文案）
     *
     * @param activity 活动上下文
     * @param config   广告配置
     */
    public static void showAd(Activity activity, AdConfigBean config, AdEventListener listener) {
        // Defaults are no preload after dismiss, empty texts and source type 0. Type 0 means no
        // center toast at show or at reward verification.
        showAdWithConfig(activity, config, false, "", new SpannableString(""), 0, listener);
    }

    /**
     * 展示广告
     * 1) 风控拦截检查；2) 只支持类型 3、4、6；3) 类型 4 时搭配位置 35 的配置展示，否则直接加载展示
     */
    public static void showAdWithConfig(Activity activity, AdConfigBean config, boolean finish, String msg, SpannableString text, int sourceType, AdEventListener listener) {
        // The risk-control check comes first. When AdLoaderManager.riskPunishFlag is set, the
        // AntiFraudManager tip for code 7, or a fallback text when that tip is empty, is toasted
        // and onError fires; nothing is loaded.
        if (AdLoaderManager.riskPunishFlag) { // 风控拦截
            String tips = AntiFraudManager.getInstance().getTips(7);
            ToastUtils.showShort(TextUtils.isEmpty(tips) ? StringDecoder.decode("", "") : tips);
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (config != null) {
            int adType = config.getAdType();
            // Types other than 3, 4 and 6 are only logged, and the listener gets no callback.
            if (adType != 3 && adType != 4 && adType != 6) {
                LogUtils.i(logTag, StringDecoder.decode("", ""));
            } else if (config.getAdType() == 4) {
                try {
                    // Type 4 shows the location-35 config's ad, with a clone of the caller's
                    // config passed as the second config. Any exception while cloning or inside
                    // prepareAndShow falls back to loadAndShowAd with the original config.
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
        // A stored one-shot flag suppresses the dialog. When the flag is set, it is cleared and
        // the method returns, so only this one call is skipped.
        MmkvStore2 mmkv = MmkvStore2.INSTANCE;
        boolean loadMe = mmkv.getBoolean(StringDecoder.decode("", ""), false);
        if (loadMe) {
            mmkv.putBoolean(StringDecoder.decode("", ""), false);
            return;
        }
        // release first closes any earlier dialog and cancels its timer, so at most one dialog and
        // one auto-close timer exist.
        release();
        loadingDialog = new LoadingDialog2(ctx, R.layout.custom_center_toast_reward_loading, max);
        loadingDialog.show();
        // The subscription is kept in disposable so that a later release, including the one at the
        // start of the next showLoadingDialog, can cancel it.
        disposable = RxTimers.delay(7000L).subscribe(aLong -> AdLoader.release());
    }

    /**
     * Shows ad on an Activity, or loads one and then shows it when ad is null. bean is the config
     * being shown and adConfigBean the second config. isPreload refills the cache after dismiss.
     * point and point2 are toast texts, and type chooses when the toast appears: at show for
     * positive values other than 2, and at reward verification for 2.
     */
    private static void showAd(Activity activity, AdConfigBean bean, AdConfigBean adConfigBean, boolean isPreload, String point, SpannableString point2, int type, YyAd ad, AdEventListener listener) {
        Activity initActivity = activity == null ? getStoredActivity() : activity;
        if (initActivity == null) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        if (ad != null) {
            // Captured by all callbacks of this ad, so onAdRewarded fires once and the dismiss
            // report knows whether a reward was granted.
            boolean[] rewardSucc = new boolean[]{false};
            // Created up front from the application context so adShow can attach it later and
            // adDismissed can hide it.
            ImageView iv = new ImageView(YoYoApplication.instance.getApplicationContext());
            ad.addCallback(new YyAd.Callback() {
                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
                    if (listener != null) {
                        listener.onError(msg);
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);
                    }
                }

                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    // When the shown ad came from placement 35, the next ad for bean is requested
                    // at once with no callback, under its plain id, which is where prepareAndShow
                    // takes it next time. An extra show report is also sent under adConfigBean's
                    // placement.
                    if(sdkInfo.getRequestPlace() == 35) {
                        requestAd(YoYoApplication.instance.getApplicationContext(), bean, adConfigBean, false, null);

                        reportAdShow(StringDecoder.decode("", ""), adConfigBean.getAdPlace(), StringDecoder.decode("", ""), "", "", sdkInfo);
                    }
                    int totalAdShow = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;
                    MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), totalAdShow);
                    YoYoApplication.instance.setSSUserProperties();
                    // Reward videos (type 6) play sound 17 and send behavior 46 with the config's
                    // getId value rather than its ad id.
                    if (bean.getAdType() == 6) {
                        SoundManager.INSTANCE.playSound(17, false);
                        reportAdEvent(46, String.valueOf(bean.getId()), String.valueOf(bean.getAdPlace()));
                    }
                    // After 500 ms, for type 6 only, the marker image is added 60 dp below the top
                    // of the then-current Activity's content view. Errors in that step are only
                    // logged.
                    RxTimers.delay(500L).subscribe(tick -> {
                        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (ActivityManager.getInstance().getCurrentActivity() == null ? null : ActivityManager.getInstance().getCurrentActivity().getComponentName()));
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
                                LogUtils.i(StringDecoder.decode("", ""), e.toString());
                            }
                        }
                    });
                    int totalPublishAdShow = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;
                    MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), totalPublishAdShow);
                    YoYoApplication.instance.setSSUserProperties();
                    // buildAdReport returns null when sdkInfo is null, and reportAdResult then
                    // logs and returns.
                    AdReportBean report = buildAdReport(sdkInfo, bean);
                    if (listener != null) {
                        listener.onClick2();
                    }
                    // The toast shows at adShow for any positive type except 2; type 2 waits for
                    // onRewardVerify.
                    if (type > 0) {
                        if (type != 2) {
                            CenterToastHelper.INSTANCE.showCustomToast(point, point2, type);
                        }
                    }
                    // Types 3 and 4 grant the reward as soon as the ad shows; type 6 waits for
                    // onRewardVerify.
                    if (!rewardSucc[0] && (bean.getAdType() == 3 || bean.getAdType() == 4)) {
                        rewardSucc[0] = true;
                        if (listener != null) {
                            listener.onAdRewarded(report);
                        }
                        int totalRewardAdShow = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0) + 1;
                        MmkvStore2.INSTANCE.putInt(StringDecoder.decode("", ""), totalRewardAdShow);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdId()));
                    map.put(StringDecoder.decode("", ""), String.valueOf(bean.getAdPlace()));
                    if (sdkInfo != null && !StringUtil.isNull(sdkInfo.getSdkVersion())) {
                        map.put(StringDecoder.decode("", ""), sdkInfo.getSdkVersion());
                    }
                    // The event name passed to decode depends on whether the ad is type 6.
                    // onAdClick uses the same split.
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode(bean.getAdType() == 6 ? "" : "", ""), map);
                    // Type 1 is the show report. No listener is passed, so server punish records
                    // are handled but no callback fires.
                    reportAdResult(report, 1, null, null, false);
                    MmkvStore2.INSTANCE.putObject(StringDecoder.decode("", ""), report);
                    //记录启动时间
                    sdkInfo.setShowStartTime(System.currentTimeMillis());
                    // Show-time press report: for the handled placements it records the HomePress
                    // value before sending its event.
                    reportHomePress(bean.getAdPlace(), true, false);
                    // Placements 28–38 and 44 only send an extra event. Every other placement sets
                    // a stored flag and starts the 60-second background countdown in
                    // startAdCountdown.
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
                    // Placements 39–43 send a further event in addition to the branch above.
                    if (bean.getAdPlace() == 39 || bean.getAdPlace() == 40
                            || bean.getAdPlace() == 41 || bean.getAdPlace() == 42
                            || bean.getAdPlace() == 43
                    ) {
                        AnalyticsTracker.trackEvent(StringConstants.REWARD_SHOW_EVENT);
                    }
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                    // Built again at dismiss so the report includes the exposure time since
                    // setShowStartTime and the final click count. Example: a show at 100,000 ms
                    // and a dismiss at 130,000 gives 30,000 ms.
                    AdReportBean report = buildAdReport(sdkInfo, bean);
                    // The marker is hidden, not removed from its parent.
                    if (iv != null) {
                        iv.setVisibility(View.GONE);
                    }
                    if (listener != null) {
                        // Close report (type 2): the listener's onAdLoaded fires only after the
                        // server replies or the request fails, with rewardSucc passed as isByPass.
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
                    // isPreload refills the plain-id cache through loadAdDefault, which always
                    // loads a reward video whatever bean's type is.
                    if (isPreload) {
                        loadAdDefault(YoYoApplication.instance.getApplicationContext(), bean, null);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), false);

                    // Adds this show's eCPM to a stored running total: the string is parsed,
                    // truncated to int, divided by 100 and rounded. Example: "1234.7" → 1234 →
                    // 12.34 → 12 added. The step is skipped when the eCPM is null or empty.
                    Double totalPrice = MmkvStore2.INSTANCE.getDouble(StringDecoder.decode("", ""), 0.00);
                    if (sdkInfo.getECPM() != null && !(TextUtils.isEmpty(sdkInfo.getECPM()))) {
                        int ecpm = (int) Double.parseDouble(sdkInfo.getECPM());
                        totalPrice += (Math.round(ecpm / 100.0f));
                        MmkvStore2.INSTANCE.putObject(StringDecoder.decode("", ""), totalPrice);

                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int requestCode, long requestTime, View view) {

                    // onClick fires on every click. The tracking map includes click times only
                    // when that count is positive.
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
                public void onRewardVerify(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    // Type 2 shows its toast at reward verification instead of at show.
                    if (type == 2) {
                        CenterToastHelper.INSTANCE.showCustomToast(point, point2, type);
                    }
                    // Grants the reward here unless adShow already did so for types 3 and 4.
                    // rewardSucc is set only when a listener is present.
                    if (!rewardSucc[0]) {
                        if (listener != null) {
                            rewardSucc[0] = true;
                            AdReportBean report = buildAdReport(sdkInfo, bean);
                            listener.onAdRewarded(report);
                        }
                    }
                }
            });
            // The caller's Activity is preferred; initActivity differs from it only when activity
            // was null. Exceptions from show are logged, and no listener callback follows.
            if (activity != null) {
                try {
                    ad.show(activity);
                } catch (Exception e) {
                    LogUtils.i(logTag, e.toString());
                }
            } else if (initActivity != null) {
                try {
                    ad.show(initActivity);
                } catch (Exception e) {
                    LogUtils.i(logTag, e.toString());
                }
            }
        } else {
            // With no cached ad, type 6 and the listed placements show the loading dialog first:
            // max 1 for placement 150, 2 for the rest.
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
            // Loads with isFloat true, so the ad is cached under id + 10000. On success the dialog
            // is released and this method is re-entered with that ad, which now takes the show
            // branch.
            loadAdForType(initActivity, bean, adConfigBean, true, new LoadCallback() {
                @Override
                public void onSuccess() {
                    release();
                    // the freshly loaded ad is looked up under the offset id
                    YyAd ad = takeCachedAd(bean.getAdId() + 10000);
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

    /**
     * Used only for type 4 from showAdWithConfig. bean is the location-35 config and must be
     * non-null because its id is read first. Its cached ad is taken and evicted under the plain
     * id, the press report is sent with neither flag, and showAd then loads an ad if the cache was
     * empty.
     */
    private static void prepareAndShow(Activity activity, AdConfigBean bean,  AdConfigBean adConfigBean, boolean isPreload, String point, SpannableString point2, int type, AdEventListener listener) {
        int adId = bean.getAdId();
        LogUtils.i(logTag, StringDecoder.decode("", "") + adId + StringDecoder.decode("", "") + activity);
        Activity initActivity = activity == null ? getStoredActivity() : activity;
        if (initActivity == null) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.decode("", ""));
            }
            return;
        }
        YyAd ad = takeCachedAd(adId);
        reportHomePress(bean.getAdPlace(), false, false);
        showAd(initActivity, bean, adConfigBean, isPreload, point, point2, type, ad, listener);
    }

    /**
     * Counterpart of the 9-argument showAd for the non-type-4 route. It calls onAdShow instead of
     * onClick2 and does not preload placement 35. On a cache miss it loads through loadAdWithFlag
     * and shows the loading dialog with max 1 for every listed placement.
     */
    private static void showLoadedAd(Activity activity, AdConfigBean adConfigBean, boolean cacheNext, String s, SpannableString spannableString, int toastLayout, YyAd yyAd, AdEventListener listener) {
        Activity currentActivity = activity;
        // The instanceof test fails only for null here, so a null activity falls back to the
        // stored one.
        if (!(activity instanceof Activity)) {
            currentActivity = getStoredActivity();
        }
        if (currentActivity == null) {
            LogUtils.i(logTag, StringDecoder.StringDecoder("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.StringDecoder("", ""));
            }
            return;
        }
        if (yyAd != null) {
            ImageView finalAdImage = new ImageView(YoYoApplication.instance.getApplicationContext());
            // Same role as rewardSucc in showAd: the reward is raised at most once per show, and
            // the dismiss report receives it as isByPass.
            boolean[] allowPlay = {false};
            yyAd.addCallback(new YyAd.Callback() {
                @Override
                public void adShow(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), 0) + 1);
                    YoYoApplication.instance.setSSUserProperties();

                    if (adConfigBean.getAdType() == 6) {
                        SoundManager.INSTANCE.playSound(17, false);
                        AdLoader.reportAdEvent(46, String.valueOf(adConfigBean.getId()), String.valueOf(adConfigBean.getAdPlace()));
                    }
                    // 延时后在当前页面上方加一个标记图片
                    RxTimers.delay(500L).subscribe(aLong -> {
                        LogUtils.e(StringDecoder.StringDecoder("", ""), StringDecoder.StringDecoder("", "") + (ActivityManager.getInstance().getCurrentActivity() == null ? null : ActivityManager.getInstance().getCurrentActivity().getComponentName()));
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
                                LogUtils.i(StringDecoder.StringDecoder("", ""), ex.toString());
                            }
                        }
                    });
                    MmkvStore2.INSTANCE.putInt(StringDecoder.StringDecoder("", ""), MmkvStore2.INSTANCE.getInt(StringDecoder.StringDecoder("", ""), 0) + 1);
                    YoYoApplication.instance.setSSUserProperties();
                    AdReportBean adReport = buildAdReport(sdkInfo, adConfigBean);
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    // The toast shows at adShow for positive layouts other than 2; layout 2 shows
                    // at reward verification.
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
                    // Same split as in showAd, written as the inverse test. Placements outside
                    // 28–38 and 44 start the background countdown, and those inside send an event.
                    if (adConfigBean.getAdPlace() != 28 && adConfigBean.getAdPlace() != 29 && adConfigBean.getAdPlace() != 30
                            && adConfigBean.getAdPlace() != 31 && adConfigBean.getAdPlace() != 32 && adConfigBean.getAdPlace() != 33
                            && adConfigBean.getAdPlace() != 34 && adConfigBean.getAdPlace() != 35 && adConfigBean.getAdPlace() != 36 && adConfigBean.getAdPlace() != 44
                            && adConfigBean.getAdPlace() != 37 && adConfigBean.getAdPlace() != 38) {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), true);
                        startAdCountdown();
                    } else {
                        AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE_AD_SHOW);
                    }
                    if (adConfigBean.getAdPlace() == 39 || adConfigBean.getAdPlace() == 40 || adConfigBean.getAdPlace() == 41 || adConfigBean.getAdPlace() == 42
                            || adConfigBean.getAdPlace() == 43) {
                        AnalyticsTracker.trackEvent(StringConstants.EVENT_PLACE2_AD_SHOW);
                    }
                }

                @Override
                public void adFail(SdkInfo sdkInfo, int requestCode, long requestTime, String msg) {
                    if (listener != null) {
                        listener.onError(msg);
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), false);
                    }
                }

                @Override
                public void adDismissed(SdkInfo sdkInfo, int requestCode, long requestTime) {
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
                    // cacheNext preloads a reward ad under the plain id for the next loadAndShowAd
                    // call.
                    if (cacheNext) {
                        loadAdDefault(YoYoApplication.instance.getApplicationContext(), adConfigBean, null);
                    }
                    MmkvStore2.INSTANCE.putBoolean(StringDecoder.StringDecoder("", ""), false);

                    // Same eCPM accumulation as showAd: parse, truncate, divide by 100, round,
                    // add. Example: "560" → 560 → 5.6 → 6 added.
                    Double earnProfits = MmkvStore2.INSTANCE.getDouble(StringDecoder.StringDecoder("", ""), 0.0);
                    if ((sdkInfo.getECPM() != null) && (!TextUtils.isEmpty(sdkInfo.getECPM()))) {
                        int ecpm = (int) (Double.parseDouble(sdkInfo.getECPM()));
                        Double newAmount = earnProfits + (Math.round((ecpm / 100f)));
                        MmkvStore2.INSTANCE.putObject(StringDecoder.StringDecoder("", ""), newAmount);
                        YoYoApplication.instance.setSSUserProperties();
                    }
                }

                @Override
                public void onAdClick(SdkInfo sdkInfo, int requestCode, long requestTime, View view) {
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
                public void onRewardVerify(SdkInfo sdkInfo, int requestCode, long requestTime) {
                    if (toastLayout == 2) {
                        CenterToastHelper.INSTANCE.showCustomToast(
                                s, spannableString, toastLayout);
                    }
                    // Unlike showAd, the listener is checked together with the flag, so without a
                    // listener nothing changes.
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
                    LogUtils.i(logTag, ex.toString());
                }
            }
        } else {

            // Cache miss: type 6 and the listed placements show the loading dialog, and both
            // branches pass max 1.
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
            // A float load, so success leaves the ad under id + 10000, where onSuccess takes it
            // and re-enters this method.
            loadAdWithFlag(currentActivity, adConfigBean, true, new LoadCallback() {
                @Override
                public void onSuccess() {
                    AdLoader.release();
                    YyAd cacheAd = takeCachedAd(adConfigBean.getAdId() + 10000);
                    if (cacheAd != null) {
                        showLoadedAd(finalCurrentActivity1, adConfigBean, cacheNext, s, spannableString, toastLayout, cacheAd, listener);
                    } else {
                        if (listener != null) {
                            listener.onError(StringDecoder.StringDecoder("", ""));
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    if (listener != null) {
                        listener.onError(msg);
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
        // takeCachedAd evicts on read, so each cached ad is shown at most once. A null result
        // makes showLoadedAd load a new ad.
        int adId = adConfigBean.getAdId();
        LogUtils.i(logTag, StringDecoder.StringDecoder("", "") + adId + StringDecoder.StringDecoder("", "") + activity);

        Activity currentActivity = activity;
        if (!(activity instanceof Activity)) {
            currentActivity = getStoredActivity();
        }

        if (currentActivity == null) {
            LogUtils.i(logTag, StringDecoder.StringDecoder("", ""));
            if (listener != null) {
                listener.onError(StringDecoder.StringDecoder("", ""));
            }
            return;
        }
        // 当前广告是否有缓存
        YyAd cacheAd = takeCachedAd(adId);
        // The press report with neither flag is sent before the show, whether or not the cache
        // held an ad.
        reportHomePress(adConfigBean.getAdPlace(), false, false);
        showLoadedAd(currentActivity, adConfigBean, cacheNext, s, spannableString, toastLayout, cacheAd, listener);

    }

  /**
   * 上报广告事件（带点击信息）
   */
  public static void reportAdEventWithClicks(String event, int adId, String adName, String adType, String adText, SdkInfo ad) {
    // Sends a click event to two channels: a JSON object to the first analytics call, then a
    // string map to EventUploader.instance.reportEvent. The int parameter is turned into a label
    // with getTextForCode, and callers pass a placement there. All values start empty or 0, so a
    // null sdkInfo still yields a report with only defaults.
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    int clickTimes = 0;
    String ecpm = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      clickTimes = ad.getClickTimes();
      ecpm = ad.getECPM();
      // Source resolution shared by all report methods. If the SDK's int source is 0 but its
      // string form is non-empty, the string is parsed. A non-zero result uses the custom source
      // when present and otherwise keeps the string; 0 clears it. Example: int 0 and string "8"
      // give 8, and with no custom source the value stays "8". A string "x" fails to parse, so it
      // is cleared.
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    try {
      // An empty platform placement id is replaced with a default text.
      if (TextUtils.isEmpty(adPlaceId)) {
        adPlaceId = StringDecoder.decode("", "");
      }
      int ecpmValue = 0;
      // The eCPM is parsed and truncated. A non-numeric value throws inside the try, so the whole
      // report is dropped and only the stack trace is printed.
      if (!TextUtils.isEmpty(ecpm)) {
        ecpmValue = (int) Double.parseDouble(ecpm);
      }

      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }

      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adType);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), adText);
      properties.put(StringDecoder.decode("", ""), ecpmValue);
      properties.put(StringDecoder.decode("", ""), clickTimes);
      // The derived value is eCPM / 100, rounded: 2580 → 25.8 → 26.
      properties.put(StringDecoder.decode("", ""), Math.round(ecpmValue / 100f));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      udConfig.put(StringDecoder.decode("", ""), adType);
      udConfig.put(StringDecoder.decode("", ""), adName);
      udConfig.put(StringDecoder.decode("", ""), adText);
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(ecpmValue));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(clickTimes));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(Math.round(ecpmValue / 100f)));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报广告事件（带自定义参数）
   */
  public static void reportAdEventWithParams(String event, int adId, String eventType, String duration, String adName, String opId, SdkInfo ad) {
    // Dismiss report using the same source resolution; eventType, duration, adName and opId are
    // sent as given. Unlike the click report, a null source is left out of the JSON object instead
    // of being sent as empty, and no click count is sent.
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    String ecpm = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      ecpm = ad.getECPM();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    try {
      if (TextUtils.isEmpty(adPlaceId)) {
        adPlaceId = StringDecoder.decode("", "");
      }
      int ecpmValue = 0;
      if (!TextUtils.isEmpty(ecpm)) {
        ecpmValue = (int) Double.parseDouble(ecpm);
      }

      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), eventType);
      properties.put(StringDecoder.decode("", ""), duration);
      properties.put(StringDecoder.decode("", ""), opId);
      properties.put(StringDecoder.decode("", ""), ecpmValue);
      properties.put(StringDecoder.decode("", ""), Math.round(ecpmValue / 100f));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      udConfig.put(StringDecoder.decode("", ""), adName);
      // eventType goes only into the JSON object and is not included in the uploader map.
      udConfig.put(StringDecoder.decode("", ""), duration);
      udConfig.put(StringDecoder.decode("", ""), opId);
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(ecpmValue));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(Math.round(ecpmValue / 100f)));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报广告事件（带时间信息）
   */
  public static void reportAdEventWithTiming(String event, int adId, String adName, String adType, String adText, int cacheType, SdkInfo ad) {
    // Load-result report. Instead of eCPM it sends a request duration and the cacheType int as a
    // string. Callers put the SDK callback's type or status, or the express request time, in that
    // slot.
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    String duration = "";
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
      // The duration comes from NotificationTimeUtils.getTimeDifference on the request start and
      // end times passed as strings. Without sdkInfo it stays empty.
      duration = NotificationTimeUtils.getTimeDifference("" + ad.getRequestStartTime(), "" + ad.getRequestEndTime());
    }
    if (TextUtils.isEmpty(adPlaceId)) {
      adPlaceId = StringDecoder.decode("", "");
    }
    try {
      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }

      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      properties.put(StringDecoder.decode("", ""), adName);
      properties.put(StringDecoder.decode("", ""), adType);
      properties.put(StringDecoder.decode("", ""), duration);
      properties.put(StringDecoder.decode("", ""), adText);
      properties.put(StringDecoder.decode("", ""), String.valueOf(cacheType));
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      // The uploader map carries only the identity fields. adName, adType, duration, adText and
      // cacheType go to the JSON object alone.
      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 上报基础广告事件
   */
  public static void reportBasicAdEvent(String event, int adId, SdkInfo ad) throws Exception {
    // Request-start report with identity fields only. It declares Exception, so its callers wrap
    // it, and its own try catches anything thrown while the two channels are built and sent.
    String source = "";
    String adPlaceId = "";
    String gromoreSource = "";
    String gromoreCustomSource = "";
    String gromoreAdPlaceId = "";
    int uuAdId = 0;
    if (ad != null) {
      source = ad.getSource();
      adPlaceId = ad.getAdPlaceId();
      uuAdId = ad.getUuAdId();
      int gromoreSourceInt = ad.getGromoreSourceInt();
      gromoreSource = ad.getGromoreSource();
      gromoreAdPlaceId = ad.getGromoreAdPlaceId();
      if (gromoreSourceInt == 0 && !TextUtils.isEmpty(gromoreSource)) {
        try {
          gromoreSourceInt = Integer.parseInt(gromoreSource);
        } catch (Exception e) {
          // ignore
        }
      }
      if (gromoreSourceInt != 0) {
        gromoreCustomSource = ad.getGromoreCustomSource();
        if (!TextUtils.isEmpty(gromoreCustomSource)) {
          gromoreSource = gromoreCustomSource;
        } else if (TextUtils.isEmpty(gromoreSource)) {
          gromoreSource = "";
        }
      } else {
        gromoreSource = "";
      }
    }
    if (TextUtils.isEmpty(adPlaceId)) {
      adPlaceId = StringDecoder.decode("", "");
    }
    try {
      JSONObject properties = new JSONObject();
      if (source != null) {
        properties.put(StringDecoder.decode("", ""), source);
      } else {
        properties.put(StringDecoder.decode("", ""), "");
      }
      if (!TextUtils.isEmpty(gromoreSource)) {
        properties.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        properties.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      properties.put(StringDecoder.decode("", ""), adPlaceId);
      properties.put(StringDecoder.decode("", ""), event);
      properties.put(StringDecoder.decode("", ""), getTextForCode(adId));
      properties.put(StringDecoder.decode("", ""), uuAdId);
      cn.thinkingdata.analytics.i.a.a_4.f(StringDecoder.decode("", ""), properties);

      HashMap<String, String> udConfig = new HashMap<>();
      udConfig.put(StringDecoder.decode("", ""), source);
      udConfig.put(StringDecoder.decode("", ""), adPlaceId);
      udConfig.put(StringDecoder.decode("", ""), event);
      udConfig.put(StringDecoder.decode("", ""), "");
      udConfig.put(StringDecoder.decode("", ""), getTextForCode(adId));
      udConfig.put(StringDecoder.decode("", ""), String.valueOf(uuAdId));
      if (!TextUtils.isEmpty(gromoreSource)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreSource);
      }
      if (!TextUtils.isEmpty(gromoreAdPlaceId)) {
        udConfig.put(StringDecoder.decode("", ""), gromoreAdPlaceId);
      }
      EventUploader.instance.reportEvent(StringDecoder.decode("", ""), udConfig);

      com.blankj.utilcode.util.LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adId));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

    /**
     * Show report using the same source resolution and eCPM rounding. Its second channel is
     * EventTracker.INSTANCE.onEvent rather than EventUploader. The int parameter named adType
     * receives a placement from every caller shown and is turned into a label with getTextForCode.
     */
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
            // eCPM stays 0 when missing. Example: "999.9" → 999, and the derived field is
            // round(9.99) = 10.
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

            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + getTextForCode(adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a behavior code through the lazily created view model with an empty fourth argument.
     * showAd and showLoadedAd use it for code 46 when a reward video shows.
     */
    public static void reportAdEvent(int type, String adTypeStr, String adUniqueId) {
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        adReportViewModel.reportBehavior(type, adTypeStr, adUniqueId, "");
    }

    /**
     * Sends the show report (type 1) or the close report (type 2); other types only log. The close
     * path needs a non-null listener because both replies call onAdLoaded, so the callers shown
     * check the listener before passing 2.
     */
    public static void reportAdResult(AdReportBean adReportBean, int type, AdEventListener adEventListener, EcpmBean ecpmBean, boolean isByPass) {
        if (adReportBean == null) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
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
        LogUtils.i(logTag, builder.toString());

        if (type == 1) {
            adReportViewModel.adShowReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type);
                    if (adReportResponse != null) {
                        // Punish records in the server reply are passed to AntiFraudManager with
                        // true; failures are only logged.
                        AntiFraudManager.getInstance().handlePunishRecords(adReportResponse.getRiskPunishRecord(), true);
                    }
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + msg);
                }
            });
        } else if (type == 2) {
            adReportViewModel.adCloseReport(adReportBean, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    if (adReportResponse != null) {
                        AntiFraudManager.getInstance().handlePunishRecords(adReportResponse.getRiskPunishRecord(), true);
                    }
                    // onAdLoaded runs after the punish records are handled, and it also runs in
                    // onFailed below, so the listener is notified whether or not the close report
                    // succeeds.
                    adEventListener.onAdLoaded(ecpmBean, isByPass);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    adEventListener.onAdLoaded(ecpmBean, isByPass);
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    /**
     * Sends how long the user stayed away after a show, as seconds cast to int. It sends only when
     * a stored flag is true and the duration is not zero; startAdCountdown is the caller shown.
     */
    public static void reportAdDuration(long duration, AdReportBean adReportBean) {
        if (adReportViewModel == null) {
            adReportViewModel = new AdReportViewModel();
        }
        boolean jumpAd = MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""), false);
        if (jumpAd && duration != 0) {
            adReportViewModel.adShowToBackReport(adReportBean, (int) duration, new AdReportViewModel.AdReportListener() {
                @Override
                public void onSuccess(@Nullable AdReportResponse adReportResponse) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + duration);
                }

                @Override
                public void onFailed(@Nullable String msg) {
                    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + duration + StringDecoder.decode("", "") + msg);
                }
            });
        }
    }

    /**
     * After 500 ms, attaches a small text view built by createUserInfoView to the current
     * Activity. This happens only when a stored int is non-zero and the Activity's string contains
     * a marker text or ActivityManager.isAdPage accepts its class. The fullScreen value is read
     * but only logged.
     */
    public static void showAdView(AdConfigBean adConfigBean, int adPartType) {
        RxTimers.delay(500L).subscribe(aLong -> {
            int alpha = MmkvStore2.INSTANCE.getInt(StringDecoder.decode("", ""), 0);
            if (alpha == 0) {
                LogUtils.d(logTag, StringDecoder.decode("", ""));
                return;
            }
            if (UserTraceUtils.INSTANCE.getUserTraceBean() == null) {
                LogUtils.d(logTag, StringDecoder.decode("", ""));
            }
            LogUtils.d(logTag, StringDecoder.decode("", ""));
            View userInfoView = createUserInfoView(adPartType);
            boolean isFullScreen = adConfigBean.getFullScreen() == 1;
            LogUtils.d(logTag, StringDecoder.decode("", "") + isFullScreen);
            Activity activity = ActivityManager.getInstance().getCurrentActivity();
            if (activity == null) {
                LogUtils.e(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return;
            }
            LogUtils.e(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + activity.getClass().getSimpleName());
            if (activity.toString().contains(StringDecoder.decode("", "")) || ActivityManager.getInstance().isAdPage(activity.getClass().getName())) {
                ViewGroup rootView = null;
                // The decor view is preferred when it is a ViewGroup; otherwise the content view
                // is used.
                if (activity.getWindow().getDecorView() instanceof ViewGroup) {
                    rootView = (ViewGroup) activity.getWindow().getDecorView();
                } else {
                    rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                }
                if (rootView != null) {
                    activity.getWindow().getContainer();
                    rootView.addView(userInfoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LogUtils.e(logTag, StringDecoder.decode("", ""));
                }
                // If rootView was null, the view was never added and its layout params stay null,
                // so neither branch runs. Otherwise the type of params chosen by the parent
                // decides between bottom-anchored FrameLayout margins and a top margin derived
                // from the parent height.
                ViewGroup.LayoutParams layoutParams = userInfoView.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    int paddingBottom = userInfoView.getPaddingBottom();
                    int rootPaddingBottom = rootView.getPaddingBottom();
                    LogUtils.d(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + paddingBottom, StringDecoder.decode("", "") + rootPaddingBottom);
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.BOTTOM;
                    if (adPartType == SHOW_TYPE_VIEW_NO_REPORT) {
                        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
                    } else {
                        ((FrameLayout.LayoutParams) layoutParams).bottomMargin = SizeUtils.dp2px(65.0F);
                    }
                    ((FrameLayout.LayoutParams) layoutParams).leftMargin = SizeUtils.dp2px(20.0F);
                } else if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    // Top margin = measured height − vertical padding − 15 dp for type 3, or − 100
                    // dp otherwise. Example: height 2000 px, padding 100 px and 100 dp = 300 px at
                    // density 3 give 1600 px.
                    int height = rootView.getMeasuredHeight();
                    int paddingBottom = rootView.getPaddingTop() + rootView.getPaddingBottom();
                    LogUtils.d(logTag, StringDecoder.decode("", ""), StringDecoder.decode("", "") + height, StringDecoder.decode("", "") + ScreenUtils.getScreenHeight());
                    if (adPartType == SHOW_TYPE_VIEW_NO_REPORT) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = height - paddingBottom - SizeUtils.dp2px(15.0F);
                    } else {
                        ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = height - paddingBottom - SizeUtils.dp2px(100.0F);
                    }
                    ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = SizeUtils.dp2px(20.0F);
                }
            }
        });
    }

    /**
     * Starts a timer built with 60 × 1000 and 1000 that watches whether the app goes to background
     * after a show. It does nothing when no AdReportBean is stored. A stored flag is cleared
     * first. The callback reports only while the app is in background and a stored flag is false,
     * and it sets a flag before reporting.
     */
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
                public void a(long millisUntilFinished) {
                    if (YoYoApplication.instance.isBackground() && !MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""), false)) {
                        MmkvStore2.INSTANCE.putBoolean(StringDecoder.decode("", ""), true);
                        // Elapsed time is 60,000 minus millisUntilFinished, reported in whole
                        // seconds. Example: 42,000 left → 18,000 ms → 18 s.
                        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + (60 * 1000 - millisUntilFinished));
                        reportAdDuration((60 * 1000 - millisUntilFinished) / 1000, adReportBean);

                        countDownTimerTPS.i();
                        countDownTimerTPS.o();
                        onFinish();
                    }
                }
            });
            countDownTimerTPS.n();
        }
    }

    /**
     * Dismisses and clears the loading dialog and disposes the auto-close subscription. Calling it
     * again when nothing is open does nothing, because of the null and isDisposed checks.
     */
    public static void release() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (AdLoader.disposable != null && !AdLoader.disposable.isDisposed()) {
            AdLoader.disposable.dispose();
        }
    }

    /**
     * Builds a single 10 sp TextView from the application context. Its text is the joined mark
     * text followed by the joined trace id when a trace id exists, and a fallback text otherwise.
     * Type 3 gets a text color only; other types also get a background color.
     */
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

    /**
     * Returns null for a never-set, collected or finishing Activity, which sends the show methods
     * down their onError path.
     */
    private static Activity getStoredActivity() {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Non-evicting lookup with the 30-minute limit. It still removes expired or invalid entries,
     * so calling hasAd can change the cache.
     */
    public static YyAd getAd(int adType) {
        YyAd ad = getCachedAd(adType, false, CACHE_DURATION);
        return ad;
    }

    // Returns the cached ad if it is younger than the given age and still valid; evicts it otherwise
    private static YyAd getCachedAd(int adType, boolean isAdCountdownBack, long maxAgeMillis) {
        if (adCacheTimes.containsKey(adType)) {
            long cacheTime = adCacheTimes.get(adType);
            // Math.abs treats a clock that moved backwards the same as the same gap forwards.
            // Example: cached at 0 and now at 1,860,000 is 31 min ≥ 30 min, so the entry is
            // evicted and null returned.
            if (Math.abs(System.currentTimeMillis() - cacheTime) < maxAgeMillis) {
                YyAd ad = null;
                synchronized (lock) {
                    // The evicting read removes both entries under lock, so only one caller
                    // receives a given ad object.
                    if (isAdCountdownBack) {
                        adCacheTimes.remove(adType);
                        ad = adCache.remove(adType);
                    } else {
                        ad = adCache.get(adType);
                    }
                }
                // An ad that fails isValid is evicted even on a non-evicting read.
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

    /**
     * Maps a placement code to its label. Codes not listed, such as 14, 23 or 38, fall back to
     * their decimal string, for example 14 → "14".
     */
    public static String getTextForCode(int code) {
        String text = null;
        switch (code) {
            case 1: text = StringDecoder.decode("",""); break;
            case 2: text = StringDecoder.decode("",""); break;
            case 3: text = StringDecoder.decode("",""); break;
            case 4: text = StringDecoder.decode("",""); break;
            case 5: text = StringDecoder.decode("",""); break;
            case 6: text = StringDecoder.decode("",""); break;
            case 7: text = StringDecoder.decode("",""); break;
            case 8: text = StringDecoder.decode("",""); break;
            case 9: text = StringDecoder.decode("",""); break;
            case 10: text = StringDecoder.decode("",""); break;
            case 11: text = StringDecoder.decode("",""); break;
            case 12: text = StringDecoder.decode("",""); break;
            case 13: text = StringDecoder.decode("",""); break;
            case 15: text = StringDecoder.decode("",""); break;
            case 16: text = StringDecoder.decode("",""); break;
            case 17: text = StringDecoder.decode("",""); break;
            case 18: text = StringDecoder.decode("",""); break;
            case 19: text = StringDecoder.decode("",""); break;
            case 20: text = StringDecoder.decode("",""); break;
            case 21: text = StringDecoder.decode("",""); break;
            case 22: text = StringDecoder.decode("",""); break;
            case 24: text = StringDecoder.decode("",""); break;
            case 25: text = StringDecoder.decode("",""); break;
            case 26: text = StringDecoder.decode("",""); break;
            case 27: text = StringDecoder.decode("",""); break;
            case 28: text = StringDecoder.decode("",""); break;
            case 29: text = StringDecoder.decode("",""); break;
            case 30: text = StringDecoder.decode("",""); break;
            case 31: text = StringDecoder.decode("",""); break;
            case 32: text = StringDecoder.decode("",""); break;
            case 33: text = StringDecoder.decode("",""); break;
            case 34: text = StringDecoder.decode("",""); break;
            case 35: text = StringDecoder.decode("",""); break;
            case 36: text = StringDecoder.decode("",""); break;
            case 37: text = StringDecoder.decode("",""); break;
            case 39: text = StringDecoder.decode("",""); break;
            case 40: text = StringDecoder.decode("",""); break;
            case 41: text = StringDecoder.decode("",""); break;
            case 42: text = StringDecoder.decode("",""); break;
            case 43: text = StringDecoder.decode("",""); break;
            case 44: text = StringDecoder.decode("",""); break;
            case 45: text = StringDecoder.decode("",""); break;
            case 46: text = StringDecoder.decode("",""); break;
            case 47: text = StringDecoder.decode("",""); break;
            case 48: text = StringDecoder.decode("",""); break;
            case 49: text = StringDecoder.decode("",""); break;
            case 50: text = StringDecoder.decode("",""); break;
            case 56: text = StringDecoder.decode("",""); break;
            case 57: text = StringDecoder.decode("",""); break;
            case 58: text = StringDecoder.decode("",""); break;
            case 59: text = StringDecoder.decode("",""); break;
            case 60: text = StringDecoder.decode("",""); break;
            case 62: text = StringDecoder.decode("",""); break;
            case 63: text = StringDecoder.decode("",""); break;
            case 64: text = StringDecoder.decode("",""); break;
            case 65: text = StringDecoder.decode("",""); break;
            case 66: text = StringDecoder.decode("",""); break;
            case 67: text = StringDecoder.decode("",""); break;
            case 68: text = StringDecoder.decode("",""); break;
            case 69: text = StringDecoder.decode("",""); break;
            case 70: text = StringDecoder.decode("",""); break;
            case 71: text = StringDecoder.decode("",""); break;
            case 72: text = StringDecoder.decode("",""); break;
            case 73: text = StringDecoder.decode("",""); break;
            case 74: text = StringDecoder.decode("",""); break;
            case 75: text = StringDecoder.decode("",""); break;
            case 77: text = StringDecoder.decode("",""); break;
            case 79: text = StringDecoder.decode("",""); break;
            case 80: text = StringDecoder.decode("",""); break;
            case 81: text = StringDecoder.decode("",""); break;
            case 82: text = StringDecoder.decode("",""); break;
            case 83: text = StringDecoder.decode("",""); break;
            case 106: text = StringDecoder.decode("",""); break;
            case 113: text = StringDecoder.decode("",""); break;
            case 209: text = StringDecoder.decode("",""); break;
            case 210: text = StringDecoder.decode("",""); break;
            case 211: text = StringDecoder.decode("",""); break;
            case 212: text = StringDecoder.decode("",""); break;
            case 213: text = StringDecoder.decode("",""); break;
            case 226: text = StringDecoder.decode("",""); break;
            case 227: text = StringDecoder.decode("",""); break;
            case 231: text = StringDecoder.decode("",""); break;
            case 232: text = StringDecoder.decode("",""); break;
            case 233: text = StringDecoder.decode("",""); break;
            case 234: text = StringDecoder.decode("",""); break;
            default: text = String.valueOf(code);
        }
        return text;
    }

    /**
     * A null sdkInfo gives null. The placement comes from the SDK's request place when positive,
     * else from the config's when positive, and otherwise stays unset. Bidding type is copied when
     * ≥ 0 and click count when > 0. Exposure is now minus the show start time when that time was
     * set. Display mode is always 2, and the ad type is converted with mapAdType.
     */
    public static AdReportBean buildAdReport(SdkInfo sdkInfo, AdConfigBean config) {
        if (null != sdkInfo) {
            AdReportBean report = new AdReportBean();
            report.setAdType(mapAdType(sdkInfo.getAdType()));
            report.setAdId(sdkInfo.getUuAdId());
            report.setAdSource(sdkInfo.getSourceInt());
            report.setPlatformAdId(sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                report.setEcpm(ecpm);
            }
            if (sdkInfo.getRequestPlace() > 0) {
                report.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (config != null && config.getAdPlace() > 0){
                report.setAdPlacement(config.getAdPlace());
            }
            if(sdkInfo.getGromoreBiddingType() >= 0){
                report.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            report.setRequestId(sdkInfo.getRequestIdStr());
            report.setDisplayMode(2);
            if(sdkInfo.getClickTimes() > 0) {
                report.setClickNum(sdkInfo.getClickTimes());
            }
            if(sdkInfo.getShowStartTime() > 0) {
                report.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return report;
        }
        return null;
    }

    /**
     * 设置通用参数字段
     */
    private static Map<String, String> buildParamMap() {
        final Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("",""), ValueCache.INSTANCE.fetchFirst());
        map.put(StringDecoder.decode("",""), ValueCache.INSTANCE.fetchSecond());
        map.put(StringDecoder.decode("",""), String.valueOf(ConfigManager.getServerTime() / 1000L));
        map.put(StringDecoder.decode("",""), AppUtils.getAppVersionName());
        map.put(StringDecoder.decode("",""), String.valueOf(DeviceInfoBuilder.getVersionCode()));
        map.put(StringDecoder.decode("",""), String.valueOf(Build.VERSION.SDK_INT));
        map.put(StringDecoder.decode("",""), Build.MODEL);
        map.put(StringDecoder.decode("",""), Build.BRAND);
        map.put(StringDecoder.decode("",""), String.valueOf(AppConstants.getChannelType()));
        map.put(StringDecoder.decode("",""), String.valueOf(AppConstants.getVersionCode()));
        map.put(StringDecoder.decode("",""), YoYoApplication.instance.getOAID());
        map.put(StringDecoder.decode("",""), MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("","")) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        map.put(StringDecoder.decode("",""), AntiFraudCache.getCachedToken());
        map.put(StringDecoder.decode("",""), EnvUtils.checkPrimary(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        map.put(StringDecoder.decode("",""), EnvUtils.checkSecondary(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        if(ConfigManager.getInstance().getAttributeSource() > 0){
            map.put(StringDecoder.decode("",""), String.valueOf(ConfigManager.getInstance().getAttributeSource()));
        }
        map.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
        return map;
    }

    /**
     * True when the current Activity's class name starts with any of six prefix texts. No
     * Activity, no component, no class name or any exception gives false.
     */
    public static boolean isInSpecialActivity() {
        try {
            Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return false;
            }

            ComponentName cn = currentActivity.getComponentName();
            String className = (cn != null) ? cn.getClassName() : null;

            if (className == null) {
                return false;
            }

            return className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", ""));
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Uses the non-evicting getAd, so checking does not consume the ad, but it can drop an expired
     * or invalid one.
     */
    public static boolean hasAd(int adType) {
        return getAd(adType) != null;
    }

    // True if a request for this ad type was made within the last minute
    private static boolean isRecentlyLoaded(int adType) {
        // A key that was never requested is not throttled, and neither is one reset to 0 after a
        // load ended. Math.abs also blocks a request when the clock moved back by less than 60 s.
        if (!requestTimes.containsKey(adType)) {
            return false;
        }

        long lastRequestTime = requestTimes.get(adType);
        long currentTime = System.currentTimeMillis();
        return Math.abs(currentTime - lastRequestTime) < 60 * 1000L;
    }

    /**
     * Evicting read: a valid ad younger than 30 minutes is returned once and removed, so each
     * loaded ad is shown at most once.
     */
    public static YyAd takeCachedAd(int adType) {
        return getCachedAd(adType, true, CACHE_DURATION);
    }

    // Maps the app's ad type to another numbering; unknown types map to 0
    public static int mapAdType(int adType) {
        int mapped;
        // Types 1, 2 and 6 keep their value, while 3 → 5, 4 → 3 and 5 → 4. buildAdReport applies
        // this mapping to the SDK's ad type.
        switch (adType) {
            case 1:
                mapped = 1;
                break;
            case 2:
                mapped = 2;
                break;
            case 3:
                mapped = 5;
                break;
            case 4:
                mapped = 3;
                break;
            case 5:
                mapped = 4;
                break;
            case 6:
                mapped = 6;
                break;
            default:
                mapped = 0;
                break;
        }
        return mapped;
    }
}
