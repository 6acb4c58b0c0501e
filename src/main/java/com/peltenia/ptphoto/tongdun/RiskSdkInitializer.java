/*
 * Starts the TDRisk SDK at most once per process, using a builder set with decoded partner code,
 * app name and app key plus the COUNTRY_CN constant.
 */
package com.peltenia.ptphoto.tongdun;

import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

import com.blankj.utilcode.util.LogUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

public class RiskSdkInitializer {
    /**
     * The flag is set before the context check, so a later call does not retry even when the first
     * call skipped initWithOptions.
     */
    private static boolean initialized = false;
    
    public static void init(Context app){
        LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","")+initialized);
        if (!initialized) {
            // 初始化
            initialized =true;
            TDRisk.Builder builder = new TDRisk.Builder()
                    .partnerCode(StringDecoder.decode("",""))
                    .appName(StringDecoder.decode("",""))
                    .appKey(StringDecoder.decode("",""))
                    .country(TDRisk.COUNTRY_CN);
            // Initialization uses the context from YoYoApplication.instance, not the app argument,
            // and is skipped when that context is null.
            if (YoYoApplication.instance.getApplicationContext() != null) {
                TDRisk.initWithOptions(YoYoApplication.instance.getApplicationContext(), builder);
            }
        }

    }
}
