/*
 * Decides whether a tip may be shown, capping how often it appears before a cool-down. All per-tip
 * counters live in one preference string holding a JSON object that maps each key from buildKey to
 * a JSON-encoded TipsLocalBean. Each decision loads this map, reads or creates the bean, and
 * writes the whole map back when it changes. Times are in seconds since the epoch.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.elvetor.yyplat.util.JsonUtil;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.commonfunction.notification.bean.TipsLocalBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TipsFrequencyManager {

    public static final String storageKey = StringDecoder.decode("", "");
    private static final String TAG = TipsFrequencyManager.class.getSimpleName();

    /**
     * platform must be non-null, since only its hashCode goes into the key; kind and action are
     * appended as given.
     */
    public static String buildKey(String kind, String platform, String action) {
        return StringDecoder.decode("", "") + kind + StringDecoder.decode("", "") + platform.hashCode() + StringDecoder.decode("", "") + action;
    }

    public static boolean shouldShowTips(int maxFrequency, int intervalSeconds, String key, int increaseCount) {
        // A start and end of zero disable the time window, because the current time is never below
        // 0 and an end of 0 means no upper bound.
        return shouldShowTipsWithin(0, 0, maxFrequency, increaseCount, key, intervalSeconds);
    }

    public static boolean shouldShowTipsWithin(long startTime, long endTime, int maxFrequency, int increaseCount, String key, int intervalSeconds) {
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime < startTime || (currentTime > endTime && endTime != 0)) {
            return false;
        }

        // A limit of 0 means unlimited: the tip shows without reading or writing storage.
        if (maxFrequency == 0){
            return true;
        }

        Map<String, Object> tipsMap = loadTipsMap();
        TipsLocalBean tipsBean = getTipsBean(tipsMap, key);
        int times = tipsBean.clickedTimes;
        if (times < maxFrequency) {
            LogUtils.e(TAG, StringDecoder.decode("", "") + times + StringDecoder.decode("", "") + maxFrequency + StringDecoder.decode("", "") + increaseCount);

            // Example: limit 3, stored count 1 and increase 1 give 2, which is saved and shown;
            // the next such call reaches 3, stamps lastClickTime and hides the tip. With an
            // increase of 0 the count is saved unchanged.
            if (increaseCount > 0) {
                times += increaseCount;
                tipsBean.clickedTimes = times;
            }
            if (times < maxFrequency) {
                tipsMap.put(key, JsonUtil.toJson(tipsBean));
                saveTipsMap(tipsMap);
                return true;
            } else {
                tipsBean.lastClickTime = currentTime;
                tipsMap.put(key, JsonUtil.toJson(tipsBean));
                saveTipsMap(tipsMap);
                return false;
            }
        } else {
            long lastClickTime = tipsBean.lastClickTime;
            // Once the limit is reached, an interval of 0 keeps the tip hidden for good. Otherwise
            // intervalSeconds is read as hours, e.g. 2 means 7200 seconds after lastClickTime,
            // after which the counter resets and the tip shows again.
            if (intervalSeconds == 0) {
                return false;
            }

            // 间隔以小时计
            if (currentTime - lastClickTime > intervalSeconds * 60 * 60) {
                tipsBean.clickedTimes = 0;
                tipsBean.lastClickTime = 0;
                tipsMap.put(key, JsonUtil.toJson(tipsBean));
                saveTipsMap(tipsMap);
                return true;
            } else {
                return false;
            }
        }
    }


    private static Map<String, Object> loadTipsMap() {
        Context context = YoYoApplication.instance.getApplicationContext();
        String stringPref = (String) NotificationPrefs.getPref(context, StringDecoder.decode("", ""), "", storageKey);
        // A null parse result becomes an empty map, so callers never receive null.
        Map<String, Object> map = JSON.parseObject(stringPref);
        if (map == null) {
            map = new HashMap<>();
        }
        return map;
    }

    private static TipsLocalBean getTipsBean(Map<String, Object> objectMap, String key) {
        if (objectMap != null && objectMap.size() > 0) {
            Set<String> keys = objectMap.keySet();
            for (String storedKey : keys) {
                if (!TextUtils.equals(storedKey, key)) continue;
                Object saveObj = objectMap.get(storedKey);

                // Only String values are decoded; a missing key or a non-String value yields a
                // fresh bean with a zero count and zero time.
                if (saveObj instanceof String) {
                    return JSON.parseObject((String) saveObj, TipsLocalBean.class);
                }
            }
        }
        return new TipsLocalBean(key, 0, 0L);
    }


    private static void saveTipsMap(Map<String, Object> objectMap) {
        String operationJson = JSON.toJSONString(objectMap);
        Context context = YoYoApplication.instance.getApplicationContext();
        NotificationPrefs.putPref(context, StringDecoder.decode("", ""), operationJson, storageKey);
    }
}
