// Stand-in for the ad SDK's entry point (not served): init keeps nothing, getConfig reports success to the given
// view (there is no config to load), and getAdFactory hands out a loader that answers "no ad" to every request.
package com.elvetor.ad.main;

import android.content.Context;

import com.elvetor.ad.confusion.AdLoaderManager;
import com.elvetor.ad.contract.AdContract;

import java.util.Map;

public class YyAdManager {
    public static void init(Context context, String channel, String appKey, Map<String, String> extras, String userId,
                            AdContract.View callback) {
        if (callback != null) {
            callback.onAdSuccess();
        }
    }

    public static void getConfig(Context context, AdContract.View callback) {
        if (callback != null) {
            callback.onAdSuccess();
        }
    }

    public static AdLoaderManager getAdFactory(Context context) {
        return new AdLoaderManager(context);
    }
}
