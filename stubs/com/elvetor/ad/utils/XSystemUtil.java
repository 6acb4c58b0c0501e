// Stand-in for the ad SDK's device-id helper (not served): the Android id from Settings.Secure; no IMEI ("").
package com.elvetor.ad.utils;

import android.content.Context;
import android.provider.Settings;

public class XSystemUtil {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI(Context context) {
        return "";
    }
}
