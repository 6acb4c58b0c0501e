// Stand-in for the ad SDK's string helper (not served): null/empty checks.
package com.elvetor.ad.utils;

public class StringUtil {
    public static boolean isNull(String s) {
        return s == null || s.length() == 0;
    }

    /** The string itself, or "" for null. */
    public static String notNull(String s) {
        return s == null ? "" : s;
    }
}
