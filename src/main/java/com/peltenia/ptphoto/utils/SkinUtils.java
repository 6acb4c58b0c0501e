/*
 * Each check forwards to one AppConstants theme flag and keeps nothing itself; the fire skin reads
 * the vermilion flag and the gold skin reads the amber flag.
 */
package com.peltenia.ptphoto.utils;

/**
 * 当前皮肤，随 AppConstants 的主题开关
 */
public final class SkinUtils {
    public static boolean isOrangeSkin() { return AppConstants.isOrangeTheme(); }
    public static boolean isRedSkin() { return AppConstants.isRedTheme(); }
    public static boolean isFireSkin() { return AppConstants.isVermilionTheme(); }
    public static boolean isCoralSkin() { return AppConstants.isCoralTheme(); }
    public static boolean isGoldSkin() { return AppConstants.isAmberTheme(); }

    private SkinUtils() {
    }
}
