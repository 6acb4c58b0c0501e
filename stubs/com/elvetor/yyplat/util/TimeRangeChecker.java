// Stand-in for the YY ad platform's time checks (not served), computed on the device clock: isWithinRange is
// "within the last 24 hours", isToday/isYesterday are calendar days, isInRange(start, end) is "now between them"
// (millisecond times; 0 leaves that side open).
package com.elvetor.yyplat.util;

import java.util.Calendar;

public class TimeRangeChecker {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    public static boolean isWithinRange(long time) {
        long diff = System.currentTimeMillis() - time;
        return diff >= 0 && diff < DAY_MS;
    }

    public static boolean isToday(long time) {
        return dayIndex(time) == dayIndex(System.currentTimeMillis());
    }

    public static boolean isYesterday(long time) {
        return dayIndex(time) == dayIndex(System.currentTimeMillis()) - 1;
    }

    public static boolean isInRange(long start, long end) {
        long now = System.currentTimeMillis();
        return (start <= 0 || now >= start) && (end <= 0 || now <= end);
    }

    private static long dayIndex(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return (time + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / DAY_MS;
    }
}
