// Stand-in for the Baidu map SDK (not served): SDK set-up, kept as flags (there is no engine to start).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;
    private static boolean initialized;
    private static String apiKey;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
