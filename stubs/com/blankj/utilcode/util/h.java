// Shim for Blankj utilcodex (obfuscated name called by the app): dp to px, handing on to the real SizeUtils.
package com.blankj.utilcode.util;

public final class h {

    private h() {
    }

    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
