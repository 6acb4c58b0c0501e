/*
 * Reads a string value through a static method that takes two strings, found by reflection. It
 * also derives a cached yes/no answer by comparing one such value with a fixed string.
 */
package com.peltenia.ptphoto.utils;

import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Method;

public class ReflectUtils {
    // 通过反射调用静态方法取值，失败时返回第二个参数
    public static String invokeStringMethod(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode("", ""));
            Method getString = clazz.getMethod(StringDecoder.decode("", ""), String.class, String.class);
            // The method is static, so the receiver argument is ignored.
            return (String) getString.invoke(clazz, key, defaultValue);
        } catch (Exception ignored) {
            // Any failure yields the default value, such as a missing class or method or an
            // exception thrown inside the method.
            return defaultValue;
        }
    }

    private static Boolean cachedResult = null;

    public static boolean isVerified() {
        // The result is computed once per process and then reused. The static field is not
        // synchronized, so two first callers may both compute it.
        if (cachedResult != null) return cachedResult;
        String value = invokeStringMethod(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        String preMadeValue = StringDecoder.decode("", "");
        cachedResult = TextUtils.equals(preMadeValue, value);
        return cachedResult;
    }
}
