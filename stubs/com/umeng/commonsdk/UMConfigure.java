// Stand-in for the Umeng analytics SDK (not served): accepts the calls, records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String channel, String appName) {
    }

    public static void init(Context context, String channel, String appName, int deviceType, String pushSecret) {
    }
}
