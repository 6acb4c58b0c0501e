// Stand-in for the ad SDK's logger (not served): writes to android.util.Log.
package com.elvetor.ad.utils;

import android.util.Log;

public class XLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
