/*
 * Gathers fixed build-time switches and a few app identifiers as static methods. Each lettered
 * isFlag method returns a constant, and each named method below them forwards to one of those
 * letters, so changing one letter flips every named switch mapped to it. As written, isFlagC is
 * the only letter that returns true and no named switch maps to it, so every named switch returns
 * false. canUseFeature is the only method whose answer depends on runtime state.
 */
package com.peltenia.ptphoto.utils;

import com.yy.common.safe.XiaobaiSaveSpUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

public class AppConstants {
    public static String getAppName() {
        return StringDecoder.decode("", "");
    }

    public static int getChannelType() {
        // The value is read from the application singleton, so YoYoApplication.instance must be
        // set before the first call.
        return YoYoApplication.instance.getChannelType();
    }

    public static String getChannelName() {
        return StringDecoder.decode("", "");
    }

    public static int getVersionCode() {
        // This is a literal, so it follows no build setting and changes only when this line is
        // edited.
        return 1103;
    }

    public static boolean isFlagA() {
        return false;
    }

    public static boolean isFlagB() {
        return false;
    }

    public static boolean isFlagC() {
        // The only lettered flag set to true.
        return true;
    }
    public static boolean isFlagD() {
        return false;
    }

    public static boolean isFlagE() {
        return false;
    }

    public static boolean isFlagE2() {
        return false;
    }

    public static boolean isFlagF() {
        return false;
    }
    public static boolean isFlagF2() {
        return false;
    }
    public static boolean isFlagG() {
        return false;
    }

    public static boolean isFlagG2() {
        return false;
    }

    public static boolean isFlagH() {
        return false;
    }
    public static boolean isFlagH2() {
        return false;
    }
    public static boolean isFlagI() {
        return false;
    }
    public static boolean isFlagJ() {
        return false;
    }

    public static boolean isFlagJ2() {
        return false;
    }
    public static boolean isFlagK() {
        return false;
    }
    public static boolean isFlagL() {
        return false;
    }
    public static boolean isFlagM() {
        return false;
    }
    public static boolean isFlagN() {
        return false;
    }
    public static boolean isFlagO() {
        return false;
    }

    public static boolean isFlagP() {
        return false;
    }
    public static boolean isFlagQ() {
        return false;
    }
    public static boolean isFlagR() {
        return false;
    }
    public static boolean isFlagS() {
        return false;
    }
    public static boolean isFlagT() {
        return false;
    }
    public static boolean isFlagU() {
        return false;
    }

    public static boolean isFlagV() {
        return false;
    }
    public static boolean isFlagW() {
        return false;
    }
    public static boolean isFlagX() {
        return false;
    }
    public static boolean isFlagY() {
        return false;
    }
    public static boolean isFlagZ() {
        return false;
    }

    // The build switches under the names the callers ask for (README, "Build switches").
    // skin colour themes: none, the default theme
    public static boolean isAltTheme() { return isFlagB(); }
    /**
     * Every theme switch reads isFlagB, so they are all on or all off together and cannot pick one
     * theme among several.
     */
    public static boolean isRedTheme() { return isFlagB(); }
    public static boolean isOrangeTheme() { return isFlagB(); }
    public static boolean isCoralTheme() { return isFlagB(); }
    public static boolean isAmberTheme() { return isFlagB(); }
    public static boolean isVermilionTheme() { return isFlagB(); }
    public static boolean isAlternateStyle() { return isFlagB(); }
    // button skins: none, the plain skin
    public static boolean isSolidSkin() { return isFlagD(); }
    public static boolean isSolidSelectedSkin() { return isFlagD(); }
    public static boolean isStrokeSkin() { return isFlagD(); }
    public static boolean isGradientSkin() { return isFlagD(); }
    public static boolean isGradientStrokeSkin() { return isFlagD(); }
    public static boolean isGradientTextSkin() { return isFlagD(); }
    public static boolean isAltGradientTextSkin() { return isFlagD(); }
    public static boolean isDualGradientSkin() { return isFlagD(); }
    public static boolean isOutlineSkin() { return isFlagD(); }
    // flavours: none, the base flavour
    public static boolean isFirstFlavor() { return isFlagE2(); }
    public static boolean isSecondFlavor() { return isFlagE2(); }
    public static boolean isThirdFlavor() { return isFlagE2(); }
    public static boolean isFourthFlavor() { return isFlagE2(); }
    public static boolean isPreloadFlavor() { return isFlagE2(); }
    public static boolean isExtendedPreloadFlavor() { return isFlagE2(); }
    public static boolean isTtssPackage() { return isFlagE2(); }
    /**
     * isDevMode and isRestricted each have their own flag, F and F2.
     */
    public static boolean isDevMode() { return isFlagF(); }
    public static boolean isRestricted() { return isFlagF2(); }
    // home map screen: none of the numbered ones, so SitemapNewFragment
    public static boolean usesSitemapNew1() { return isFlagG(); }
    public static boolean usesSitemapNew2() { return isFlagG2(); }
    public static boolean usesSitemapNew3() { return isFlagH2(); }
    public static boolean usesSitemapNew4() { return isFlagI(); }
    public static boolean usesSitemapNew5() { return isFlagJ2(); }
    public static boolean usesSitemapNew6() { return isFlagR(); }
    // tab 35 is PrivateToolsFragment
    public static boolean usesGjcxMineTab() { return isFlagS(); }

    /**
     * Feature use needs two conditions: the stored restriction flag must be off, and the
     * configured attribute source must be above zero. For example, a source of 0 or below returns
     * false even when there is no restriction.
     */
    public static boolean canUseFeature() {
        // The restriction check comes first, so when it is set ConfigManager is not consulted at
        // all.
        if (XiaobaiSaveSpUtils.Companion.getInstance().isRestricted()) return false;
        return ConfigManager.getInstance().getAttributeSource() > 0;
    }
}
