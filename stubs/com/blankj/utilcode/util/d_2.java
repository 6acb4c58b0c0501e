// Shim for Blankj utilcodex (obfuscated name called by the app): app information, handing on to the real AppUtils.
package com.blankj.utilcode.util;

public final class d_2 {

    private d_2() {
    }

    public static String g() {
        return AppUtils.getAppVersionName();
    }

    public static int e() {
        return AppUtils.getAppVersionCode();
    }

    public static void a() {
        AppUtils.exitApp();
    }

    public static boolean l(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
