// Shim for Blankj utilcodex (obfuscated name called by the app): a preferences file, handing on to the real SPUtils.
package com.blankj.utilcode.util;

public final class v {

    private final SPUtils sp;

    private v(SPUtils sp) {
        this.sp = sp;
    }

    public static v b() {
        return new v(SPUtils.getInstance());
    }

    public static v c(String spName) {
        return new v(SPUtils.getInstance(spName));
    }

    public int e(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public void j(String key, int value) {
        sp.put(key, value);
    }

    public long f(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void l(String key, long value) {
        sp.put(key, value);
    }

    public void n(String key, String value) {
        sp.put(key, value);
    }
}
