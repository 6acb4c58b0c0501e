/*
 * Assembles a text report of app, device and risk details for members and passes it to a native
 * routine for encoding. buildDeviceInfo starts from buildHeader's server-time stamp and then
 * appends labelled values: versions, model, brand, channel, OAID, IMEI, days since first launch,
 * risk, root and debug flags, the Android ID, and optional extras. The Android ID and IMEI are
 * kept in MmkvStore2 so later calls can reuse them, and getVersionCode keeps its result in a
 * static cache. encryptInfo or encryptInfoWithMode turns the built text into the encoded string.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.nativelib.NativeLib;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.ad.utils.XSystemUtil;
import com.elvetor.yyplat.info.PlatformInfo;
import com.elvetor.yyplat.util.PlatformUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.AppUtil;
import com.peltenia.ptphoto.app.util.MmkvStore2;
import com.peltenia.ptphoto.b.MemberManager;
import com.peltenia.ptphoto.utils.AnalyticsTracker;
import com.peltenia.ptphoto.utils.AppConstants;
import com.peltenia.ptphoto.utils.ConfigFlags;
import com.peltenia.ptphoto.utils.ConfigManager;

public class DeviceInfoBuilder {
    /**
     * Zero until the first fetch; any value above zero is returned directly as the cached result.
     */
    private static int cachedVersionCode;

    public static int getVersionCode() {
        int cached = cachedVersionCode;
        // A version code of zero or below never counts as cached, so it is fetched again on every
        // call.
        if (cached > 0) return cached;
        
        int versionCode = AppUtils.getAppVersionCode();
        cachedVersionCode = versionCode;
        // Oversized version codes carry two extra trailing digits
        if (versionCode > 100000000) {
            // 123456789 becomes 1234567 by integer division; 100000000 itself stays unchanged
            // because the test is strictly greater.
            cachedVersionCode = versionCode / 100;
        }
        return cachedVersionCode;
    }

    public static long daysSince(long timestamp) {
        // A zero timestamp counts as unset and gives 0 days rather than the age of the epoch.
        if (timestamp == 0) return 0L;
        // abs makes a future timestamp count as well; integer division by milliseconds per day
        // truncates, so 129600000 ms (1.5 days) gives 1.
        return Math.abs(System.currentTimeMillis() - timestamp) / 86400000;
    }

    public static StringBuilder buildHeader() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(getTimestamp());
        return sb;
    }

    public static StringBuilder buildInfo(Context context) {
        // Passes mode 1, so the mode entry near the end of the report is always written for this
        // entry point.
        return buildDeviceInfo(context, 1);
    }

    public static StringBuilder buildDeviceInfo(Context context, int mode) {
        // Non-members get an empty builder after a log entry, and no device identifiers are read
        // for them.
        if (!MemberManager.INSTANCE.isMember()) {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            return new StringBuilder();
        }

        String androidId;
        // When the stored boolean is true the Android ID is read fresh and written back; otherwise
        // the stored copy is used, which is empty if none was ever written.
        if (MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", ""))) {
            androidId = XSystemUtil.getAndroidId(context);
            MmkvStore2.INSTANCE.putString(StringDecoder.decode("", ""), androidId);
        } else {
            androidId = MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "");
        }
        String imei = "";
        // The IMEI is read from the device only when no non-empty copy is stored, and the result
        // is then stored, so after one non-empty read later calls reuse it.
        if (!MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "").equals("")) {
            imei = MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "");
        } else {
            imei = XSystemUtil.getIMEI(context);
            MmkvStore2.INSTANCE.putString(StringDecoder.decode("", ""), imei);
        }

        StringBuilder builder = buildHeader();
        builder.append(StringDecoder.decode("", ""));
        builder.append("");
        // Called before the day count further down reads AnalyticsTracker.getFirstLaunchTime(), so
        // keep this order.
        AnalyticsTracker.loadFirstLaunchTime();
        builder.append(StringDecoder.decode("", ""));
        builder.append(AppUtils.getAppVersionName());
        builder.append(StringDecoder.decode("", ""));
        builder.append(getVersionCode());
        builder.append(StringDecoder.decode("", ""));
        builder.append(Build.VERSION.SDK_INT + "");
        builder.append(StringDecoder.decode("", ""));
        builder.append(Build.MODEL);
        builder.append(StringDecoder.decode("", ""));
        builder.append(Build.BRAND);
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", ""));
        builder.append(StringDecoder.decode("", "") + AppConstants.getChannelType());
        builder.append(StringDecoder.decode("", ""));
        builder.append(AppConstants.getVersionCode());
        builder.append(StringDecoder.decode("", ""));
        builder.append(ConfigFlags.invokeConfig(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        builder.append(StringDecoder.decode("", ""));
        builder.append(YoYoApplication.instance.getOAID() + "");
        builder.append(StringDecoder.decode("", ""));
        builder.append(imei);
        builder.append(StringDecoder.decode("", ""));
        builder.append(Math.abs(daysSince(AnalyticsTracker.getFirstLaunchTime())));

        StringBuilder storedFlag = new StringBuilder();
        storedFlag.append(StringDecoder.decode("", ""));
        // Each flag block appends a decoded label and then one of two decoded values, chosen by
        // its boolean check.
        storedFlag.append(MmkvStore2.INSTANCE.getBoolean(StringDecoder.decode("", "")) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        builder.append(storedFlag.toString());

        StringBuilder environmentFlag = new StringBuilder();
        environmentFlag.append(StringDecoder.decode("", ""));
        environmentFlag.append(PlatformUtil.isRiskEnvironment(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        builder.append(environmentFlag.toString());

        StringBuilder deviceFlag = new StringBuilder();
        deviceFlag.append(StringDecoder.decode("", ""));
        deviceFlag.append(PlatformUtil.isRiskDevice(context) ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        builder.append(deviceFlag.toString());

        StringBuilder rootedFlag = new StringBuilder();
        rootedFlag.append(StringDecoder.decode("", ""));
        rootedFlag.append(AppUtil.INSTANCE.isRootedCached() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        builder.append(rootedFlag.toString());

        StringBuilder debugFlag = new StringBuilder();
        debugFlag.append(StringDecoder.decode("", ""));
        debugFlag.append(AppUtil.INSTANCE.isDebugCached() ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        builder.append(debugFlag.toString());

        builder.append(StringDecoder.decode("", ""));
        builder.append(androidId);

        if (ConfigFlags.isFlagThree()) {
            builder.append(StringDecoder.decode("", ""));
        }

        // Appended only when positive; zero or negative values leave no entry.
        if (ConfigManager.getInstance().getAttributeSource() > 0) {
            builder.append(StringDecoder.decode("", "") + ConfigManager.getInstance().getAttributeSource());
        }

        // Mode 0 or below writes no entry.
        if (mode > 0) {
            builder.append(StringDecoder.decode("", "") + mode);
        }

        String platformExtra = PlatformInfo.getExtraInfo();
        // A null or empty extra adds nothing, not even its label.
        if (!TextUtils.isEmpty(platformExtra)) {
            builder.append(StringDecoder.decode("", ""));
            builder.append(platformExtra);
        }

        String storedValue = MmkvStore2.INSTANCE.getString(StringDecoder.decode("", ""), "");
        // Unlike the optional entries above, this label is always appended, with an empty value
        // when nothing is stored.
        builder.append(StringDecoder.decode("", ""));
        builder.append(storedValue);

        return builder;
    }

    public static String encryptInfo(StringBuilder info) {
        return encryptInfoWithMode(info, 1);
    }

    // Encoding is done by the native library
    public static String encryptInfoWithMode(StringBuilder info, int mode) {
        // Needs YoYoApplication.instance to be set, since its application context goes to the
        // native call together with the text and mode.
        return NativeLib.e(YoYoApplication.instance.getApplicationContext(), info.toString(), mode);
    }

    public static String getTimestamp() {
        // getServerTime() is divided by 1000 with truncation, so a value of 1500 formats as 1.
        return String.format(StringDecoder.decode("", ""), ConfigManager.getServerTime() / 1000);
    }
}
