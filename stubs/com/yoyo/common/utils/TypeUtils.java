// Stand-in for the ad SDK's type helper (not served): a string as a boolean ("true"/"1" are true; null is false).
package com.yoyo.common.utils;

public class TypeUtils {
    public static boolean getBoolean(String value) {
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }
}
