/*
 * Reads configuration values by calling a static two-String method looked up by reflection, and
 * turns them into a cached integer level and three cached boolean flags. Each flag is true only
 * when the returned value equals a fixed expected string; the result is kept in a Boolean field
 * where null means not read yet, so each lookup runs once per process. isProductionMode reads
 * through ConfigReader instead and is not cached.
 */
package com.peltenia.ptphoto.utils;

import android.text.TextUtils;

import com.elvetor.yyplat.util.ConfigReader;
import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Method;

public class ConfigFlags {
    private static Boolean flagOne = null;
    private static Boolean flagTwo = null;
    private static Boolean flagThree = null;
    private static Integer cachedLevel = null;
    /**
     * An empty or non-numeric value leaves cachedLevel null, so 0 is returned and the next call
     * tries again; a value of "3" is parsed and cached as 3.
     */
    public static int getLevel() {
        if (cachedLevel != null) {
            return cachedLevel;
        }
        String levelStr = invokeConfig(StringDecoder.decode("", ""), "");
        if (!TextUtils.isEmpty(levelStr)) {
            try {
                cachedLevel = Integer.valueOf(levelStr);
            } catch (Exception e) {
            }
        }
        if (cachedLevel == null) {
            return 0;
        } else {
            return cachedLevel;
        }
    }

    /**
     * Any failure (class or method not found, an exception thrown by the call, or a non-String
     * result) returns defaultValue. A null result from the method is returned as null, not
     * replaced by the default.
     */
    public static String invokeConfig(String key, String defaultValue) {
        try {
            Class c = Class.forName(StringDecoder.decode("", ""));
            String methodName = StringDecoder.decode("", "");
            Method method = c.getMethod(methodName, String.class, String.class);
            // The class object is passed as receiver; Method.invoke ignores it for a static
            // method.
            return (String) method.invoke(c, key, defaultValue);
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static boolean isProductionMode() {
        String realVal = ConfigReader.read(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return TextUtils.equals(StringDecoder.decode("", ""), realVal);
    }

    public static boolean isFlagTwo() {
        // Same once-per-process pattern as isFlagOne and isFlagThree.
        if (flagTwo != null) {
            return flagTwo;
        } else {
            String realVal = invokeConfig(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            flagTwo = TextUtils.equals(StringDecoder.decode("", ""), realVal);
            return flagTwo;
        }
    }



    public static boolean isFlagOne() {
        if (flagOne != null) {
            return flagOne;
        } else {
            String realVal = invokeConfig(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            flagOne = TextUtils.equals(StringDecoder.decode("", ""), realVal);

            return flagOne;
        }
    }



    public static boolean isFlagThree() {
        if (flagThree != null) {
            return flagThree;
        } else {
            String realVal = invokeConfig(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            flagThree = TextUtils.equals(StringDecoder.decode("", ""), realVal);
            return flagThree;
        }
    }
}
