// Shim for Blankj utilcodex (obfuscated name called by the app): JSON, handing on to the real GsonUtils.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class k {

    private k() {
    }

    public static <T> T d(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T e(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String j(Object object) {
        return GsonUtils.toJson(object);
    }
}
