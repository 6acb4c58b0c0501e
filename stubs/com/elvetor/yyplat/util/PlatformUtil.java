// Stand-in for the YY ad platform's device/risk checks (not served): not restricted, no risk found; a system
// property reads as its default.
package com.elvetor.yyplat.util;

import android.content.Context;

public class PlatformUtil {
    public static boolean isRestricted() {
        return false;
    }

    public static boolean isRiskDevice(Context context) {
        return false;
    }

    public static boolean isRiskEnvironment(Context context) {
        return false;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
