/*
 * Builds an ad-event report from device info, the package name, the event type and, when given,
 * the ad's SdkInfo fields, then posts it encrypted through AttributionApi.reportAd. Most of the
 * same fields are also copied into an analytics property map, though the report string and the map
 * do not carry identical fields. The request runs on an io thread and its outcome is handled on
 * the main thread. There, one status triggers a single retry after a server-time sync, two others
 * refresh remote config at most once a minute, and failures are tracked with the same map.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.bean.SdkInfo;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder;
import com.peltenia.ptphoto.utils.AdLoader;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.ConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AdReportSender {

    private final static String attributionLogTag = "";
    /**
     * Wall-clock millis of the last remote-config refresh that a report response triggered; it
     * starts at 0, so the first qualifying response always refreshes. It is shared by all calls
     * and is only read and written inside the main-thread callback.
     */
    public static long lastReportTime = 0;

    /**
     * firstTime marks the initial attempt, and the recursive retry passes false, so a time-sync
     * retry happens at most once per event. When sdkInfo is null, only device info, the package
     * name and the event type are sent.
     */
    public static void reportAdEvent(Context context, SdkInfo sdkInfo, boolean firstTime, int adEventType) {
        StringBuilder stringBuilder = DeviceInfoBuilder.buildInfo(context);
        stringBuilder.append(StringDecoder.decode("", ""))
                .append(context.getPackageName());


        // Declared final so the callbacks below can add error details to it before tracking it
        // again.
        final Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringDecoder.decode("", ""), String.valueOf(adEventType));
        stringBuilder.append(StringDecoder.decode("", "")).append(adEventType);

        if (sdkInfo != null) {
            stringBuilder.append(StringDecoder.decode("", "")).append(AdLoader.mapAdType(sdkInfo.getAdType()));
            stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getUuAdId());
            int mediationAdVendor = sdkInfo.getGromoreSourceInt();
            String gromoreSourceStr = sdkInfo.getGromoreSource();
            // The int vendor wins; only when it is 0 is the string form parsed. For example, int 0
            // with string "15" gives 15, while a non-numeric string throws, is swallowed and
            // leaves 0, so the vendor block below is skipped.
            if (mediationAdVendor == 0 && !TextUtils.isEmpty(gromoreSourceStr)) {
                try {
                    mediationAdVendor = Integer.valueOf(gromoreSourceStr);
                } catch (Exception e) {
                    //ignore
                }

            }
            if (mediationAdVendor != 0) {
                stringBuilder.append(StringDecoder.decode("", "")).append(mediationAdVendor);
                eventParams.put(StringDecoder.decode("", ""), String.valueOf(mediationAdVendor));
                String gromoreSourceCustomStr = sdkInfo.getGromoreCustomSource();
                // The custom source string takes priority over the raw source string; if both are
                // empty, nothing extra is added.
                if (!TextUtils.isEmpty(gromoreSourceCustomStr)) {
                    stringBuilder.append(StringDecoder.decode("", "")).append(gromoreSourceCustomStr);
                    eventParams.put(StringDecoder.decode("", ""), gromoreSourceCustomStr);
                } else if (!TextUtils.isEmpty(gromoreSourceStr)) {
                    stringBuilder.append(StringDecoder.decode("", "")).append(gromoreSourceStr);
                    eventParams.put(StringDecoder.decode("", ""), gromoreSourceStr);
                }
            }

            stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getSourceInt());
            eventParams.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getSourceInt()));
            if (!TextUtils.isEmpty(sdkInfo.getGromoreAdPlaceId())) {
                stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getGromoreAdPlaceId());
                eventParams.put(StringDecoder.decode("", ""), sdkInfo.getGromoreAdPlaceId());
            }

            stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getAdPlaceId());
            eventParams.put(StringDecoder.decode("", ""), sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                stringBuilder.append(StringDecoder.decode("", "")).append(ecpm);
                eventParams.put(StringDecoder.decode("", ""), ecpm);
            }

            // A non-positive request place falls back to an empty value in the report and to "100"
            // in the analytics map.
            if (sdkInfo.getRequestPlace() > 0) {
                stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getRequestPlace());
                eventParams.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getRequestPlace()));
            } else {
                stringBuilder.append(StringDecoder.decode("", "")).append("");
                eventParams.put(StringDecoder.decode("", ""), "100");
            }

            // Negative bidding types are left out, and this field goes only to the report string,
            // not to the map.
            if (sdkInfo.getGromoreBiddingType() >= 0) {
                stringBuilder.append(StringDecoder.decode("", "")).append(sdkInfo.getGromoreBiddingType());
            }
            // These entries have no matching report segment here, and the ad type goes in raw
            // rather than through AdLoader.mapAdType.
            eventParams.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getAdType()));
            eventParams.put(StringDecoder.decode("", ""), String.valueOf(sdkInfo.getUuAdId()));
            eventParams.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            stringBuilder.append(StringDecoder.decode("", ""));
        }
        // Tracked before the request is made, so this event fires whatever the network outcome.
        LogUtils.i(attributionLogTag, StringDecoder.decode("", "") + stringBuilder.toString());
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventParams);

        AttributionApi requestAttribution = AttributionHttpClient.getRetrofit().create(AttributionApi.class);
        // The built string is encrypted with mode 3 before sending; subscribeOn(io) keeps the call
        // off the main thread, and observeOn delivers both callbacks on the main thread.
        requestAttribution.reportAd(DeviceInfoBuilder.encryptInfoWithMode(stringBuilder,
                3),
                StringDecoder.decode("", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adReportResp -> {
                    if (adReportResp != null) {
                        LogUtils.i(attributionLogTag, StringDecoder.decode("", "") + adReportResp);
                        // On this status the same map is tracked a second time, under a separate
                        // event.
                        if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventParams);
                            logResponse(adReportResp);
                        } else if (firstTime && StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                            // Sync to the server time and retry once
                            if (adReportResp.getAdReportBean() != null && adReportResp.getAdReportBean().getSystemTime() > 0) {
                                // Stores the server time before calling again with firstTime
                                // false; without a positive system time there is no retry and
                                // nothing is tracked.
                                ConfigManager.getInstance().setServerTimeOffset(adReportResp.getAdReportBean().getSystemTime());
                                reportAdEvent(context, sdkInfo, false, adEventType);
                            }
                        } else if (StringDecoder.decode("", "").equals(adReportResp.getResp_status())
                                || StringDecoder.decode("", "").equals(adReportResp.getResp_status())) {
                            // Refresh the remote config at most once per minute
                            if (Math.abs(System.currentTimeMillis() - lastReportTime ) > 60 * 1000) {
                                ConfigManager.getInstance().requestRemoteConfig(YoYoApplication.instance
                                                .getApplicationContext(),
                                        false);
                                lastReportTime = System.currentTimeMillis();
                            }
                            logResponse(adReportResp);
                        } else {
                            // Any other status is prefixed and added to the map, which is then
                            // tracked as a failure event.
                            eventParams.put(StringDecoder.decode("", ""), adReportResp != null ?
                                    StringDecoder.decode("", "") + adReportResp.getResp_status() :
                                    StringDecoder.decode("", ""));
                            AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventParams);
                        }
                    } else {
                        // adReportResp is null in this branch, so the fallback string is the one
                        // stored.
                        eventParams.put(StringDecoder.decode("", ""), adReportResp != null ?
                                StringDecoder.decode("", "") + adReportResp.getResp_status() :
                                StringDecoder.decode("", ""));
                        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventParams);
                    }
                }, throwable -> {
                    // Transport or parse errors put the throwable's message, which may be null,
                    // into the shared map.
                    eventParams.put(StringDecoder.decode("", ""), throwable.getMessage());
                    AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), eventParams);
                    LogUtils.i(attributionLogTag, StringDecoder.decode("", "") + throwable);
                });
    }

    private static void logResponse(AdReportResp adReportResp) {
        LogUtils.i(attributionLogTag, StringDecoder.decode("", "") + adReportResp);
    }
}
