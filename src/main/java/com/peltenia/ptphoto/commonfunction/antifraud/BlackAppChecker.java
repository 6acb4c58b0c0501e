/*
 * Decides whether the device environment is flagged and hands the verdict to ResultListener
 * synchronously on the calling thread. Each condition is read only when its flag is true, and
 * evaluation stops at the first match.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import android.content.Context;
import android.provider.Settings;

import com.peltenia.ptphoto.app.util.DeviceIds;

/**
 * 功能描述：设备环境检测: developer options on, USB debugging on, or no usable SIM,
 * each checked only when asked; the answer goes to the listener.
 */
public class BlackAppChecker {

    public interface ResultListener {
        void onResult(boolean hasDetectApp);
    }

    public static void check(Context context, ResultListener listener, boolean openAppBlacklist,
                             boolean blockDeveloper, boolean blockDeveloperConnectComputer,
                             boolean putCardEffective) {
        // With blockDeveloper true and developer options on, the ADB and SIM checks are never
        // read; the SIM condition counts when isSimReady returns false.
        boolean detected = (blockDeveloper && isSettingOn(context, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED))
                || (blockDeveloperConnectComputer && isSettingOn(context, Settings.Global.ADB_ENABLED))
                || (putCardEffective && !DeviceIds.INSTANCE.isSimReady(context));
        if (listener != null) {
            listener.onResult(detected);
        }
    }

    private static boolean isSettingOn(Context context, String name) {
        try {
            // A missing setting reads as the default 0, and any exception counts as off, so a
            // failed read never flags the device.
            return Settings.Global.getInt(context.getContentResolver(), name, 0) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
