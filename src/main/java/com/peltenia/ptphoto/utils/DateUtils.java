/*
 * Date helpers built on SimpleDateFormat: they format a millisecond timestamp or the current time
 * with a caller's pattern, and count whole days between two date strings. Each call builds its own
 * formatter, so no formatter state is shared between threads.
 */
package com.peltenia.ptphoto.utils;

import com.peltenia.ptphoto.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    static {
        StringDecoder.decode("", "");
    }

    /**
     * 时间戳转换为日期格式
     */
    public static String formatTimestamp(long timestamp, String formaterString) {
        // An invalid pattern throws inside the try, so the method returns a fixed fallback string
        // instead of failing.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formaterString);
            Date date = new Date(timestamp);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode("", "");
        }
    }

    public static long daysBetween(String startDate, String endDate, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date end = format.parse(endDate);
            Date start = format.parse(startDate);

            long diff = end.getTime() - start.getTime();

            // One day is 86,400,000 ms, which fits in an int, and integer division truncates. For
            // example, a 36-hour gap of 129,600,000 ms gives 1 day, 12 hours, 0 minutes and 0
            // seconds.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minute = (diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) / (1000 * 60);
            // hours, minute and second feed only the log line.
            long second = ((diff % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60) % (1000 * 60) / 1000);

            com.blankj.utilcode.util.LogUtils.e(StringDecoder.decode("", "") + days + StringDecoder.decode("", "") + hours + StringDecoder.decode("", "") + minute + StringDecoder.decode("", "") + second + StringDecoder.decode("", ""));
            // Gaps under one day and end dates before the start both give 0.
            if (days < 1)
                return 0;
            return days;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     *  普通时间格式
     *
     * @param formatString yyyy-MM-dd HH:mm:ss
     * @return 当前时间的格式化字符串
     */
    public static String formatNow(String formatString) {
        long unixtimeLong = System.currentTimeMillis();
        Date date = new Date(unixtimeLong);
        // Unlike in formatTimestamp, an invalid pattern here throws to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(formatString);
        String dateT = sdf.format(date);
        return dateT;
    }
}
