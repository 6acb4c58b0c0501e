// Shim for Blankj utilcodex (obfuscated name called by the app): blank-string test, handing on to the real StringUtils.
package com.blankj.utilcode.util;

public final class z {

    private z() {
    }

    public static boolean f(String s) {
        return StringUtils.isTrimEmpty(s);
    }
}
