package com.peltenia.ptphoto.utils;

import com.yy.common.safe.XiaobaiSaveSpUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

public class AppConstants {
    public static String getAppName() {
        return StringDecoder.decode("", "");
    }

    public static int getChannelType() {
        return YoYoApplication.instance.getChannelType();
    }

    public static String getChannelName() {
        return StringDecoder.decode("", "");
    }

    public static int getVersionCode() {
        return 1103;
    }

    public static boolean isFlagA() {
        return false;
    }

    public static boolean isFlagB() {
        return false;
    }

    public static boolean isFlagC() {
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


    public static boolean canUseFeature() {
        if (XiaobaiSaveSpUtils.Companion.getInstance().isRestricted()) return false;
        return ConfigManager.getInstance().getAttributeSource() > 0;
    }
}
