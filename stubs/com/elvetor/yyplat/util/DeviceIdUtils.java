// Stand-in for the YY ad platform's device ids (not served): the Android id from Settings.Secure; no IMEI or
// device id (""); not an emulator.
package com.elvetor.yyplat.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtils {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getDeviceId(Context context) {
        return "";
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
