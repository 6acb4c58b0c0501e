// Stand-in for the ByteDance AppLog analytics SDK (not served): accepts the calls, records nothing, reports no OAID.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enabled) {
    }

    public static void init(Context context, InitConfig config) {
    }

    public static void setOaidObserver(IOaidObserver observer) {
    }
}
