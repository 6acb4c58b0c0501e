// Shim for Blankj utilcodex (obfuscated name called by the app): status bar helpers, handing on to the real BarUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class e {

    private e() {
    }

    public static void j(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }

    public static void l(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
