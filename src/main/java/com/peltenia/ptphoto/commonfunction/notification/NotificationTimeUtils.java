/*
 * Converts notification timestamps. getTimeDifference turns two millisecond strings into an
 * absolute gap in whole seconds. isWithinLimit checks whether the minutes elapsed since a start
 * time have reached a limit, using the class-level dateFormat pattern set once in the static
 * initializer.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.peltenia.ptphoto.StringDecoder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通知类时间转换
 *
 */

public class NotificationTimeUtils {

    public static final String dateFormat;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        // Pattern that isWithinLimit uses both to format and to parse, so the two steps always
        // agree.
        dateFormat = StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        new SimpleDateFormat();
    }


    /**
     * 获取时间差值
     *
     * @param from
     * @param to
     * @return The result uses seconds as unit
     */
    public static String getTimeDifference(String from, String to) {
        try {
            if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
                return "";
            } else {
                // Integer division truncates toward zero before abs, e.g. from "1500" and to
                // "3700" give -2200/1000 = -2, returned as "2". A non-numeric string throws and
                // falls into the catch.
                long difference = Math.abs((Long.parseLong(from) - Long.parseLong(to)) / 1000);
                return String.valueOf(difference);
            }
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 判断两个时间之间的时间差是否超过指定限制
     *
     * @param timeInMillisStart
     * @param maxAliveInSec     单位:分钟
     * @return 是否超过限制
     */
    public static boolean isWithinLimit(long timeInMillisStart, int maxAliveInSec) {
        long timeInMillisEnd = System.currentTimeMillis();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Formatting and then reparsing drops any precision the pattern does not carry, so the
        // difference below only reflects what the pattern keeps.
        String date1 = sdf.format(timeInMillisStart);
        String date2 = sdf.format(timeInMillisEnd);
        DateFormat format = new SimpleDateFormat(dateFormat);
        try {
            Date d1 = format.parse(date2);
            Date d2 = format.parse(date1);

            // 毫秒ms
            long diff = d1.getTime() - d2.getTime();

            long days = diff / (1000 * 60 * 60 * 24);

            // The day, hour and minute split recombines to total whole minutes, e.g. diff
            // 90,061,000 ms gives 1 day, 1 hour and 1 minute, i.e. 1501 minutes.
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 *
                    60);
            // A start of 0 or a limit of 0 also returns true, as does a parse failure below.
            return (maxAliveInSec <= days * 24 * 60 + hours * 60 + minutes) ||
                    timeInMillisStart == 0 || maxAliveInSec == 0; //处理时间预设时间为0的情况
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }


}
