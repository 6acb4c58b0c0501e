// Shim for Blankj utilcodex (obfuscated name called by the app): dp to px, handing on to the real ConvertUtils.
package com.blankj.utilcode.util;

public final class x {

    private x() {
    }

    public static int a(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
