package com.peltenia.ptphoto.utils;
import android.os.Build;
import android.text.TextUtils;
import com.blankj.utilcode.util.d_2;
import com.elvetor.ad.bean.SdkInfo;
import com.elvetor.yyplat.util.EnvUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;
import com.peltenia.ptphoto.app.util.CommonParamProvider;
import com.peltenia.ptphoto.app.util.SpUtils;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudState;
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudToken;
import com.peltenia.ptphoto.data.model.bean.AdConfigBean;
import com.peltenia.ptphoto.data.model.bean.AdReportBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装请求广告数据方法
 */
public class AdLoader {

    public static String getTextForCode(int code) {
        String text = null;
        switch (code) {
            case 1: text = StringDecoder.decode("",""); break;
            case 2: text = StringDecoder.decode("",""); break;
            case 3: text = StringDecoder.decode("",""); break;
            case 4: text = StringDecoder.decode("",""); break;
            case 5: text = StringDecoder.decode("",""); break;
            case 6: text = StringDecoder.decode("",""); break;
            case 7: text = StringDecoder.decode("",""); break;
            case 8: text = StringDecoder.decode("",""); break;
            case 9: text = StringDecoder.decode("",""); break;
            case 10: text = StringDecoder.decode("",""); break;
            case 11: text = StringDecoder.decode("",""); break;
            case 12: text = StringDecoder.decode("",""); break;
            case 13: text = StringDecoder.decode("",""); break;
            case 15: text = StringDecoder.decode("",""); break;
            case 16: text = StringDecoder.decode("",""); break;
            case 17: text = StringDecoder.decode("",""); break;
            case 18: text = StringDecoder.decode("",""); break;
            case 19: text = StringDecoder.decode("",""); break;
            case 20: text = StringDecoder.decode("",""); break;
            case 21: text = StringDecoder.decode("",""); break;
            case 22: text = StringDecoder.decode("",""); break;
            case 24: text = StringDecoder.decode("",""); break;
            case 25: text = StringDecoder.decode("",""); break;
            case 26: text = StringDecoder.decode("",""); break;
            case 27: text = StringDecoder.decode("",""); break;
            case 28: text = StringDecoder.decode("",""); break;
            case 29: text = StringDecoder.decode("",""); break;
            case 30: text = StringDecoder.decode("",""); break;
            case 31: text = StringDecoder.decode("",""); break;
            case 32: text = StringDecoder.decode("",""); break;
            case 33: text = StringDecoder.decode("",""); break;
            case 34: text = StringDecoder.decode("",""); break;
            case 35: text = StringDecoder.decode("",""); break;
            case 36: text = StringDecoder.decode("",""); break;
            case 37: text = StringDecoder.decode("",""); break;
            case 39: text = StringDecoder.decode("",""); break;
            case 40: text = StringDecoder.decode("",""); break;
            case 41: text = StringDecoder.decode("",""); break;
            case 42: text = StringDecoder.decode("",""); break;
            case 43: text = StringDecoder.decode("",""); break;
            case 44: text = StringDecoder.decode("",""); break;
            case 45: text = StringDecoder.decode("",""); break;
            case 46: text = StringDecoder.decode("",""); break;
            case 47: text = StringDecoder.decode("",""); break;
            case 48: text = StringDecoder.decode("",""); break;
            case 49: text = StringDecoder.decode("",""); break;
            case 50: text = StringDecoder.decode("",""); break;
            case 56: text = StringDecoder.decode("",""); break;
            case 57: text = StringDecoder.decode("",""); break;
            case 58: text = StringDecoder.decode("",""); break;
            case 59: text = StringDecoder.decode("",""); break;
            case 60: text = StringDecoder.decode("",""); break;
            case 62: text = StringDecoder.decode("",""); break;
            case 63: text = StringDecoder.decode("",""); break;
            case 64: text = StringDecoder.decode("",""); break;
            case 65: text = StringDecoder.decode("",""); break;
            case 66: text = StringDecoder.decode("",""); break;
            case 67: text = StringDecoder.decode("",""); break;
            case 68: text = StringDecoder.decode("",""); break;
            case 69: text = StringDecoder.decode("",""); break;
            case 70: text = StringDecoder.decode("",""); break;
            case 71: text = StringDecoder.decode("",""); break;
            case 72: text = StringDecoder.decode("",""); break;
            case 73: text = StringDecoder.decode("",""); break;
            case 74: text = StringDecoder.decode("",""); break;
            case 75: text = StringDecoder.decode("",""); break;
            case 77: text = StringDecoder.decode("",""); break;
            case 79: text = StringDecoder.decode("",""); break;
            case 80: text = StringDecoder.decode("",""); break;
            case 81: text = StringDecoder.decode("",""); break;
            case 82: text = StringDecoder.decode("",""); break;
            case 83: text = StringDecoder.decode("",""); break;
            case 106: text = StringDecoder.decode("",""); break;
            case 113: text = StringDecoder.decode("",""); break;
            case 209: text = StringDecoder.decode("",""); break;
            case 210: text = StringDecoder.decode("",""); break;
            case 211: text = StringDecoder.decode("",""); break;
            case 212: text = StringDecoder.decode("",""); break;
            case 213: text = StringDecoder.decode("",""); break;
            case 226: text = StringDecoder.decode("",""); break;
            case 227: text = StringDecoder.decode("",""); break;
            case 231: text = StringDecoder.decode("",""); break;
            case 232: text = StringDecoder.decode("",""); break;
            case 233: text = StringDecoder.decode("",""); break;
            case 234: text = StringDecoder.decode("",""); break;
            default: text = String.valueOf(code);
        }
        return text;
    }

    public static AdReportBean buildAdReport(SdkInfo sdkInfo, AdConfigBean config) {
        if (null != sdkInfo) {
            AdReportBean report = new AdReportBean();
            report.setAdType(toAdType(sdkInfo.getAdType()));
            report.setAdId(sdkInfo.getUuAdId());
            report.setAdSource(sdkInfo.getSourceInt());
            report.setPlatformAdId(sdkInfo.getAdPlaceId());
            String ecpm = sdkInfo.getECPM();
            if (!TextUtils.isEmpty(ecpm)) {
                report.setEcpm(ecpm);
            }
            if (sdkInfo.getRequestPlace() > 0) {
                report.setAdPlacement(sdkInfo.getRequestPlace());
            } else if (config != null && config.getAdPlace() > 0){
                report.setAdPlacement(config.getAdPlace());
            }
            if(sdkInfo.getGromoreBiddingType() >= 0){
                report.setBiddingType(sdkInfo.getGromoreBiddingType());
            }
            report.setRequestId(sdkInfo.getRequestIdStr());
            report.setDisplayMode(2);
            if(sdkInfo.getClickTimes() > 0) {
                report.setClickNum(sdkInfo.getClickTimes());
            }
            if(sdkInfo.getShowStartTime() > 0) {
                report.setExposureDuration(System.currentTimeMillis() - sdkInfo.getShowStartTime());
            }
            return report;
        }
        return null;
    }

    /**
     * 设置通用参数字段
     */
    private static Map<String, String> buildParamMap() {
        final Map<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode("",""), CommonParamProvider.INSTANCE.fetchFirst());
        map.put(StringDecoder.decode("",""), CommonParamProvider.INSTANCE.fetchSecond());
        map.put(StringDecoder.decode("",""), String.valueOf(ConfigManager.getServerTime() / 1000L));
        map.put(StringDecoder.decode("",""), d_2.g());
        map.put(StringDecoder.decode("",""), String.valueOf(AntiFraudState.getVersionCode()));
        map.put(StringDecoder.decode("",""), String.valueOf(Build.VERSION.SDK_INT));
        map.put(StringDecoder.decode("",""), Build.MODEL);
        map.put(StringDecoder.decode("",""), Build.BRAND);
        map.put(StringDecoder.decode("",""), String.valueOf(AppInfo.getChannelType()));
        map.put(StringDecoder.decode("",""), String.valueOf(AppInfo.getVersionCode()));
        map.put(StringDecoder.decode("",""), YoYoApplication.instance.getOAID());
        map.put(StringDecoder.decode("",""), SpUtils.INSTANCE.getBoolean(StringDecoder.decode("","")) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        map.put(StringDecoder.decode("",""), AntiFraudToken.getCachedToken());
        map.put(StringDecoder.decode("",""), EnvUtils.checkPrimary(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        map.put(StringDecoder.decode("",""), EnvUtils.checkSecondary(YoYoApplication.instance.getApplicationContext()) ? StringDecoder.decode("",""):StringDecoder.decode("",""));
        if(ConfigManager.getInstance().getAttributeSource() > 0){
            map.put(StringDecoder.decode("",""), String.valueOf(ConfigManager.getInstance().getAttributeSource()));
        }
        map.put(StringDecoder.decode("",""), StringDecoder.decode("",""));
        return map;
    }

}
