/*
 * Keeps per-device usage figures in MmkvStore2 (install time, first-launch time, a launch counter
 * that advances at most once per TimeRangeChecker window) and derives an A/B bucket from the
 * Android ID for members. Install and first-launch times are read lazily into static fields and
 * written back on first use, so later calls reuse the cached value. Umeng setup is split into
 * preInitUmeng and initUmeng, and initUmeng is guarded by a static flag. Events go out through
 * trackEventWithProps, and callers can screen names with isDuplicateEvent, which remembers up to
 * 100 recent names.
 */
package com.peltenia.ptphoto.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.umeng.commonsdk.UMConfigure;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.b.MemberManager;
import com.elvetor.yyplat.util.TimeRangeChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnalyticsTracker {

    private static final String logTag = StringDecoder.decode("", "");
    private static long installTime;
    private static long firstLaunchTime;
    private static boolean umengInitialized;
    static {
        ConfigFlags.isProductionMode();
        umengInitialized = false;
        new ArrayList<>();
    }

    /**
     * Cached bucket; 0 means not yet computed, and only a positive result is reused by later
     * calls.
     */
    private static int abGroup = 0;

    /**
     * The first call ever (stored timestamp 0) stores the current time and a count of 1. After
     * that, the count rises by one and the timestamp is reset only when the stored timestamp is
     * outside the TimeRangeChecker range; otherwise the stored count is returned unchanged.
     * Example: count 3 stored and timestamp out of range gives 4, and 4 is stored. A stored count
     * of 0 is reported as 1.
     */
    public static long getLaunchCount() {
        MmkvStore2 store = MmkvStore2.INSTANCE;
        long lastLaunch = store.getLong(StringDecoder.decode("", ""), 0);
        int launchCount = store.getInt(StringDecoder.decode("", ""), 0);
        if (lastLaunch == 0) {
            store.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            store.putInt(StringDecoder.decode("", ""), 1);
            launchCount = 1;
        } else if (!TimeRangeChecker.isWithinRange(lastLaunch)) {
            launchCount = store.getInt(StringDecoder.decode("", ""), 0) + 1;
            store.putLong(StringDecoder.decode("", ""), System.currentTimeMillis());
            store.putInt(StringDecoder.decode("", ""), launchCount);
        }
        return launchCount != 0 ? launchCount : 1;
    }

    public static long getDaysSinceInstall() {
        // Whole days since install plus one, so the install day is day 1. Example: 36 hours after
        // install, 129600000 / 86400000 = 1, plus 1 gives 2. The abs keeps a clock moved before
        // the install time from giving a negative count.
        return Math.abs((System.currentTimeMillis() - getInstallTime())) / (24 * 60 * 60 * 1000) + 1;
    }

    public static long getInstallTime() {
        // Loading first means the first call either reads the stored time or records now as the
        // install time.
        loadInstallTime();
        return installTime;
    }

    public static String getChannelName() {
        // Sources -1 through 8 map to fixed labels; any other value falls through to its decimal
        // string, e.g. source 12 returns "12".
        int source = ConfigManager.getInstance().getAttributeSource();
        String channelName = String.valueOf(source);
        switch (source) {
            case 0:
                channelName = StringDecoder.decode("", "");
                break;
            case 1:
                channelName = StringDecoder.decode("", "");
                break;
            case 2:
                channelName = StringDecoder.decode("", "");
                break;
            case 3:
                channelName = StringDecoder.decode("", "");
                break;
            case 4:
                channelName = StringDecoder.decode("", "");
                break;
            case 5:
                channelName = StringDecoder.decode("", "");
                break;
            case 6:
                channelName = StringDecoder.decode("", "");
                break;
            case 7:
                channelName = StringDecoder.decode("", "");
                break;
            case 8:
                channelName = StringDecoder.decode("", "");
                break;
            case -1:
                channelName = StringDecoder.decode("", "");
                break;
        }
        return channelName;
    }
    public static long getFirstLaunchTime() {
        loadFirstLaunchTime();
        return firstLaunchTime;
    }

    public static int getAbGroup() {
        // Non-members get 0 and nothing is cached, so becoming a member later yields a real bucket
        // on the next call.
        if (!MemberManager.instance.isMember()) {
            LogUtils.e(logTag, StringDecoder.decode("", ""));
            return 0;
        }
        if (abGroup > 0) {
            return abGroup;
        }
        String uuid = XSystemUtil.getAndroidId(YoYoApplication.instance.getApplicationContext()) + StringDecoder.decode("", "");
        LogUtils.i(logTag, StringDecoder.decode("", "") + uuid);
        int hashcode = uuid.hashCode();
        // Bucket is the hash of the Android ID plus suffix, folded into 1..12 for ordinary hashes.
        // Example: hash -25 gives 25 % 12 = 1, plus 1, so group 2.
        abGroup = Math.abs(hashcode) % 12 + 1;
        LogUtils.i(logTag, StringDecoder.decode("", "") + abGroup);
        return abGroup;
    }

    public static void initUmeng(Context context) {
        // The flag is set only after UMConfigure.init returns, so if init throws, a later call
        // tries again.
        if (umengInitialized) {
            LogUtils.i(logTag, StringDecoder.decode("", ""));
            return;
        }
        LogUtils.i(logTag, StringDecoder.decode("", ""));
        // SDK logging follows isFlagOne, which is read once and cached in ConfigFlags.
        UMConfigure.setLogEnabled(ConfigFlags.isFlagOne());
        UMConfigure.init(context, AppConstants.getChannelName(),
                AppConstants.getAppName(), UMConfigure.DEVICE_TYPE_PHONE, "");
        umengInitialized = true;
    }

    public static void loadInstallTime() {
        // 0 means not loaded; if the store also holds 0, the current time becomes the install time
        // and is persisted, so the first caller defines it.
        if (installTime == 0) {
            MmkvStore2 store = MmkvStore2.INSTANCE;
            installTime = store.getLong(StringDecoder.decode("", ""), 0);
            if (installTime == 0) {
                installTime = System.currentTimeMillis();
                store.putLong(StringDecoder.decode("", ""), installTime);
            }
        }
    }

    public static void loadFirstLaunchTime() {
        // Same load-or-create pattern as loadInstallTime, for the first-launch timestamp.
        if (firstLaunchTime == 0) {
            MmkvStore2 store = MmkvStore2.INSTANCE;
            firstLaunchTime = store.getLong(StringDecoder.decode("", ""), 0);
            if (firstLaunchTime == 0) {
                firstLaunchTime = System.currentTimeMillis();
                store.putLong(StringDecoder.decode("", ""), firstLaunchTime);
            }
        }
    }

    /**
     * Starts true; once isNewUser finds the first launch outside the range it turns false and
     * stays false for the process, so the store is no longer consulted.
     */
    private static boolean firstRunPending = true;

    public static boolean isNewUser() {
        if (!firstRunPending) {
            return false;
        }
        long firstLaunch = getFirstLaunchTime();
        firstRunPending = TimeRangeChecker.isWithinRange(firstLaunch);
        return firstRunPending;
    }

    /**
     * Bounded first-in-first-out list of event names shared by all callers and guarded by the
     * synchronized method.
     */
    private static List<String> recentEvents = new ArrayList<>();
    /**
     * 去重
     */
    public synchronized static boolean isDuplicateEvent(String event) {
        // Null or empty names are never reported as duplicates and are not recorded.
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        if (recentEvents.contains(event)) {
            return true;
        }
        // At 100 entries the oldest is dropped, so a name last seen 100 distinct names ago counts
        // as new again.
        if (recentEvents.size() >= 100) {
            recentEvents.remove(0);
        }
        recentEvents.add(event);
        return false;
    }

    public static void preInitUmeng(Context context) {
        // Uses the same channel and app name that initUmeng passes to UMConfigure.init.
        UMConfigure.preInit(context, AppConstants.getChannelName(), AppConstants.getAppName());
    }

    public static void trackEvent(String eventName) {
        trackEventWithProps(eventName, null);
    }

    public static void trackEventWithProps(String eventName, Map<String, String> properties) {
        JSONObject outJSONObject = new JSONObject();
        // Map.forEach exists only from API 24, so on older devices the event is sent with an empty
        // property object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (properties != null) {
                properties.forEach((key, value) -> {
                    try {
                        // A failing put is printed and skipped; the other properties are still
                        // sent.
                        outJSONObject.put(key, value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
        cn.thinkingdata.analytics.i.a.a_4.f(eventName, outJSONObject);
    }
}
