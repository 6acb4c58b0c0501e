// Shim for Blankj utilcodex (obfuscated name called by the app): screen size, handing on to the real ScreenUtils.
package com.blankj.utilcode.util;

public final class w {

    private w() {
    }

    public static int b() {
        return ScreenUtils.getScreenHeight();
    }

    public static int c() {
        return ScreenUtils.getScreenWidth();
    }
}
