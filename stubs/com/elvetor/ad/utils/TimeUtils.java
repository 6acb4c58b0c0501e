// Stand-in for the ad SDK's time helper (not served): formats a millisecond time with a SimpleDateFormat pattern.
package com.elvetor.ad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getDate(long time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }
}
