/*
 * Wraps one SharedPreferences file, whose name is decoded once in the static initializer, with
 * typed read and write helpers. getPref and putPref dispatch on the runtime type of the default or
 * value among String, Integer, Boolean, Float and Long. The named helpers call them with fixed
 * decoded keys; some take a Context and others use the application context. Writes go through
 * apply, so they are asynchronous, and every read and write opens the file with
 * MODE_MULTI_PROCESS.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.elvetor.yyplat.util.PlatformUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.data.model.bean.UserTraceBean;

public class NotificationPrefs {

    /**
     * Assigned once in the static block and used as the file name by every helper here.
     */
    public static final String prefsName;

    static {
        StringDecoder.decode("", "");
        prefsName = StringDecoder.decode("", "");
    }

    /**
     * Returns null when context is null, key is empty, or the default is not one of the five
     * supported types. Callers that cast and unbox the result, such as getLongPref, then throw
     * NullPointerException.
     */
    public static Object getPref(Context context, String key, Object defaultValue, String fileName) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        // The default's runtime type picks the getter; a null default matches no branch and yields
        // null.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        }
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        }
        if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        return null;
    }

    public static long getLongPref(Context context) {
        return (Long) getPref(context, StringDecoder.decode("", ""), 0L, prefsName);
    }

    /**
     * The key is a decoded prefix followed by keySuffix.
     */
    public static String getStringPrefForKey(String keySuffix) {
        return (String) getPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", "") + keySuffix, StringDecoder.decode("", ""), prefsName);
    }

    public static long getAppLongPref() {
        return (Long) getPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", ""), 0L, prefsName);
    }

    /**
     * Returns null both when nothing is stored and when the stored string is empty.
     */
    public static UserTraceBean getUserTrace() {
        String json = (String) getPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", ""), "", prefsName);
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.fromJson(json, UserTraceBean.class);
        }
        return null;
    }

    /**
     * When PlatformUtil.isRestricted is true this returns false without reading preferences;
     * otherwise the stored flag defaults to false.
     */
    public static boolean isFeatureEnabled(Context context) {
        if (PlatformUtil.isRestricted()) {
            return false;
        }
        return (Boolean) getPref(context, StringDecoder.decode("", ""), Boolean.FALSE, prefsName);
    }

    public static boolean isOtherFeatureEnabled(Context context) {
        if (PlatformUtil.isRestricted()) {
            return false;
        }
        return (Boolean) getPref(context, StringDecoder.decode("", ""), Boolean.FALSE, prefsName);
    }

    /**
     * A value of an unsupported type, including null, writes nothing, though apply is still called
     * on the empty edit.
     */
    public static void putPref(Context context, String key, Object value, String fileName) {
        SharedPreferences.Editor edit = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS).edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        }
        edit.apply();
    }

    public static void putBooleanPref(Context context, boolean enabled) {
        putPref(context, StringDecoder.decode("", ""), enabled, prefsName);
    }

    public static void putLongPref(Context context, long value) {
        putPref(context, StringDecoder.decode("", ""), value, prefsName);
    }

    /**
     * Stores wall-clock milliseconds, so any later comparison depends on the device clock.
     */
    public static void saveCurrentTime(Context context) {
        putPref(context, StringDecoder.decode("", ""), System.currentTimeMillis(), prefsName);
    }

    // Stores the three values joined by a separator under a key built from the suffix
    public static void putCompositeValue(String keySuffix, int count, long firstValue, long secondValue) {
        putPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", "") + keySuffix, count + StringDecoder.decode("", "") + firstValue + StringDecoder.decode("", "") + secondValue, prefsName);
    }

    public static void saveUserTrace(UserTraceBean userTraceBean) {
        // Stored as a single JSON string produced by GsonUtils.
        String json = GsonUtils.toJson(userTraceBean);
        putPref(YoYoApplication.instance.getApplicationContext(), StringDecoder.decode("", ""), json, prefsName);
    }
}
