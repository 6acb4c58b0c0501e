/*
 * Requests the app's attribution source by sending encrypted device info plus the package name
 * through AttributionApi.fetchAttributionSource, tracking one event at the start and another on
 * success. A successful response with a non-negative source is written into ConfigManager and
 * config is reloaded. A time-sync status on the first attempt stores the server time and retries
 * once. Each other outcome, including a null response or a thrown error, is tracked with a fresh
 * error map, and all results are handled on the main thread after an io-thread call.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.ConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AttributionSourceFetcher {

    private final static String sourceLogTag = StringDecoder.decode("", "");

    /**
     * firstTime is true only for the caller's initial attempt; the retry passes false, so a second
     * time-sync status falls through to the generic failure branch.
     */
    public static void requestAttributionSource(Context context, boolean firstTime) {
        // Tracked before the request, so every call, the retry included, counts as a start.
        AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));

        // Uses mode-1 device info, unlike the ad report's buildInfo; the same string is logged in
        // clear and then encrypted with mode 3 for sending.
        StringBuilder stringBuilderDeviceInfo = DeviceInfoBuilder.buildDeviceInfo(context, 1);
        stringBuilderDeviceInfo.append(StringDecoder.decode("", "")).append(context.getPackageName());
        LogUtils.i(sourceLogTag, StringDecoder.decode("", "") + stringBuilderDeviceInfo.toString());


        AttributionApi requestAttribution = AttributionHttpClient.getRetrofit().create(AttributionApi.class);

        requestAttribution.fetchAttributionSource(DeviceInfoBuilder.encryptInfoWithMode(stringBuilderDeviceInfo,
                3),
                StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attributionSourceResp -> {
                    if (attributionSourceResp != null) {
                        LogUtils.i(sourceLogTag, StringDecoder.decode("", "") + attributionSourceResp);
                        if (StringDecoder.decode("", "").equals(attributionSourceResp.getResp_status())) {
                            final AttributionSourceResp.AttributionSourceBean attributionSourceBean =
                                    attributionSourceResp.getAttributionSourceBean();
                            LogUtils.i(sourceLogTag, StringDecoder.decode("", "") + attributionSourceBean);
                            if (attributionSourceBean != null) {
                                // A negative source leaves config untouched; otherwise the source
                                // is applied and the area type saved, and only then is config
                                // reloaded, from cache first and then through loadConfig.
                                if (attributionSourceBean.getSource() >= 0) {
                                    ConfigManager.getInstance().applyAttributeSource(attributionSourceBean.getSource());
                                    ConfigManager.getInstance().saveAttributeSource(attributionSourceBean.getAreaType());
                                    ConfigManager.getInstance().loadConfigFromCache(context);
                                    ConfigManager.getInstance().loadConfig(context);
                                }
                            }
                            // Tracked on the success status even when the bean is null or the
                            // source is negative.
                            AnalyticsTracker.trackEvent(StringDecoder.decode("", ""));
                        } else if (firstTime && StringDecoder.decode("", "").equals(attributionSourceResp.getResp_status())) {
                            // Sync to the server time and retry once
                            if (attributionSourceResp.getAttributionSourceBean() != null && attributionSourceResp.getAttributionSourceBean().getSystemTime() > 0) {
                                // Stores the server time offset, then repeats the whole request
                                // with firstTime false.
                                ConfigManager.getInstance().setServerTimeOffset(attributionSourceResp.getAttributionSourceBean().getSystemTime());
                                requestAttributionSource(context, false);
                            } else {
                                // With no positive system time, the outcome is tracked as an error
                                // and no retry is made.
                                Map<String, String> errorMap = new HashMap<>();
                                errorMap.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), errorMap);
                            }
                        } else {
                            Map<String, String> errorMap = new HashMap<>();
                            // The response is non-null in this branch, so the prefixed status is
                            // always the value stored.
                            errorMap.put(StringDecoder.decode("", ""), attributionSourceResp != null ?
                                    StringDecoder.decode("", "") + attributionSourceResp.getResp_status() :
                                    StringDecoder.decode("", ""));
                            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), errorMap);
                        }
                    } else {
                        Map<String, String> errorMap = new HashMap<>();
                        // The response is null in this branch, so the fallback string is stored.
                        errorMap.put(StringDecoder.decode("", ""), attributionSourceResp != null ?
                                StringDecoder.decode("", "") + attributionSourceResp.getResp_status() :
                                StringDecoder.decode("", ""));
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), errorMap);
                    }
                }, throwable -> {
                    Map<String, String> errorMap = new HashMap<>();
                    // A network or parse error records the throwable's message, which may be null.
                    errorMap.put(StringDecoder.decode("", ""), throwable.getMessage());
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), errorMap);
                    LogUtils.i(sourceLogTag, StringDecoder.decode("", "") + throwable);
                });
    }
}
