// Stand-in for the ad SDK's privacy switches (not served): holds what the app allows.
package com.elvetor.ad.main;

public class PermissionSettings {
    private static boolean canUseNotification;
    private static boolean canUseAndroidId;
    private static boolean canUseAppList;
    private static boolean canUseLocation;
    private static boolean canUsePermissionRecordAudio;
    private static boolean canUsePhoneState;
    private static boolean canUseStorage;
    private static boolean canUseWifiState;
    private static String oaid = "";

    public static boolean isCanUseNotification() {
        return canUseNotification;
    }

    public static void setCanUseNotification(boolean value) {
        canUseNotification = value;
    }

    public static void setCanUseAndroidId(boolean value) {
        canUseAndroidId = value;
    }

    public static void setCanUseAppList(boolean value) {
        canUseAppList = value;
    }

    public static void setCanUseLocation(boolean value) {
        canUseLocation = value;
    }

    public static void setCanUsePermissionRecordAudio(boolean value) {
        canUsePermissionRecordAudio = value;
    }

    public static void setCanUsePhoneState(boolean value) {
        canUsePhoneState = value;
    }

    public static void setCanUseStorage(boolean value) {
        canUseStorage = value;
    }

    public static void setCanUseWifiState(boolean value) {
        canUseWifiState = value;
    }

    public static void setOaid(String value) {
        oaid = value;
    }
}
