/*
 * Builds the dynamic common properties for TDAnalytics, which calls getDynamicSuperProperties
 * itself whenever it needs them. Values are read fresh on every call from AnalyticsTracker,
 * AppUtils, MmkvStore2 and the application instance, and absent store entries fall back to 0 or an
 * empty string. YoYoApplication.setSSPublicProperties registers it.
 */
package com.peltenia.ptphoto.app

import cn.thinkingdata.analytics.TDAnalytics
import com.blankj.utilcode.util.AppUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.utils.AnalyticsTracker
import org.json.JSONObject

/**
 * Title:处理动态公共属性
 */
class SuperPropertiesHandler : TDAnalytics.TDDynamicSuperPropertiesHandler {
    override fun getDynamicSuperProperties(): JSONObject {
        // 每次调用时返回最新的动态公共属性
        return JSONObject().apply {
            put(StringDecoder.decode("", ""), AnalyticsTracker.getChannelName())
            put(StringDecoder.decode("", ""), AnalyticsTracker.getLaunchCount())
            put(StringDecoder.decode("", ""), AnalyticsTracker.getDaysSinceInstall())
            put(StringDecoder.decode("", ""), AnalyticsTracker.isNewUser())
            put(StringDecoder.decode("", ""), AppUtils.getAppVersionName())
            put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
            put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
            // YoYoApplication.instance is lateinit, so this throws if the SDK asks for properties
            // before the application's onCreate has set it.
            put(StringDecoder.decode("", ""), YoYoApplication.instance.getPackageName())
            put(StringDecoder.decode("", ""), AnalyticsTracker.getChannelName())
            put(StringDecoder.decode("", ""), MmkvStore2.getString(StringDecoder.decode("", ""), ""))
            put(StringDecoder.decode("", ""), MmkvStore2.getInt(StringDecoder.decode("", ""), 0))
            // The stored boolean defaults to true when absent. When it reads true, true is put and
            // false is written under a decoded key; otherwise false is put.
            if (MmkvStore2.getBoolean(StringDecoder.decode("", ""), true)) {
                put(StringDecoder.decode("", ""), true)
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            } else {
                put(StringDecoder.decode("", ""), false)
            }
        }
    }
}
