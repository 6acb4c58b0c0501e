package com.peltenia.ptphoto.utils;

import android.app.Activity;
import android.content.ComponentName;
import com.elvetor.ad.main.YyAd;
import com.elvetor.ad.utils.ActivityManager;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.data.model.bean.EcpmBean;

import java.util.HashMap;
import java.util.Map;

public class AdLoader {

    private static Map<Integer, YyAd> adCache = new HashMap<>();
    private static Map<Integer, Long> adCacheTimes = new HashMap<>();
    private static Map<Integer, Long> requestTimes = new HashMap<>();

    private static final long CACHE_DURATION = 30 * 60 * 1000L;

    public static boolean isInSpecialActivity() {
        try {
            Activity currentActivity = ActivityManager.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return false;
            }

            ComponentName cn = currentActivity.getComponentName();
            String className = (cn != null) ? cn.getClassName() : null;

            if (className == null) {
                return false;
            }

            return className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", "")) ||
                    className.startsWith(StringDecoder.decode("", ""));
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean hasAd(int adType) {
        return getAd(adType) != null;
    }

    // True if a request for this ad type was made within the last minute
    private static boolean isRecentlyLoaded(int adType) {
        if (!requestTimes.containsKey(adType)) {
            return false;
        }

        long lastRequestTime = requestTimes.get(adType);
        long currentTime = System.currentTimeMillis();
        return Math.abs(currentTime - lastRequestTime) < 60 * 1000L;
    }

    public static YyAd getAd2(int adType) {
        return getCachedAd(adType, true, CACHE_DURATION);
    }

    // Maps the app's ad type to another numbering; unknown types map to 0
    private static int mapAdType(int adType) {
        int mapped;
        switch (adType) {
            case 1:
                mapped = 1;
                break;
            case 2:
                mapped = 2;
                break;
            case 3:
                mapped = 5;
                break;
            case 4:
                mapped = 3;
                break;
            case 5:
                mapped = 4;
                break;
            case 6:
                mapped = 6;
                break;
            default:
                mapped = 0;
                break;
        }
        return mapped;
    }

    public interface LoadCallback {
        void onSuccess();

        void onFail(String errorMsg);
    }

    public interface AdEventListener {
        void onError(String msg);

        void onAdLoaded(EcpmBean ecpm, boolean hasAd);

        void onClick();

        void onAdRewarded(EcpmBean ecpm);

        void onClick2();
    }
}
