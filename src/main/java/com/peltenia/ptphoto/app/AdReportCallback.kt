/*
 * Reports how ad SDK initialisation went. Each callback first writes a boolean into MmkvStore2:
 * true on success, false on failure. It then measures the milliseconds elapsed since the startTime
 * passed in at construction and hands a three-field JSON object to a.f. The failure path also
 * forwards the raw map to AnalyticsTracker and nests that same map as one of the JSON fields.
 */
package com.peltenia.ptphoto.app

import cn.thinkingdata.analytics.i.a
import com.yoyo.ad.ads.GmReportUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.utils.AnalyticsTracker
import kotlin.math.abs
import org.json.JSONObject

/**
 * Title:GmReportUtils.ReportCallback
 */
class AdReportCallback(private val startTime: Long) : GmReportUtils.ReportCallback {
    override fun adSdkInitSuccess(code: Int, value: Long) {
        MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
        // abs keeps the elapsed value non-negative even if the clock moved backwards; e.g.
        // startTime 1000 and now 4500 give the string "3500".
        val offsetTime = abs(System.currentTimeMillis() - startTime)
        val adSetProperty = JSONObject()
            .apply {
            put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            put(StringDecoder.decode("", ""), offsetTime.toString())
            put(StringDecoder.decode("", ""), "")

        }
        a.f(StringDecoder.decode("", ""), adSetProperty)
    }

    override fun adFailed(map: MutableMap<String, String>) {
        MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
        AnalyticsTracker.trackEventWithProps(StringDecoder.decode("", ""), map)
        val offsetTime = abs(System.currentTimeMillis() - startTime)
        val adSetProperty = JSONObject()
            .apply {
                put(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                put(StringDecoder.decode("", ""), offsetTime.toString())
                put(StringDecoder.decode("", ""), map)

            }
        a.f(StringDecoder.decode("", ""), adSetProperty)
    }
}
