/*
 * Appends a block of request parameters to the URL of requests with one HTTP method; requests with
 * other methods pass through unchanged. buildSignature gathers session values from ValueCache, the
 * server time, app and OS versions, device identifiers, SIM, ADB, root and debug checks, and
 * stored flags into a map. It sorts the map by key and joins it into one string, with the original
 * encoded query appended at the end. No hash is computed: the result is the joined plain text,
 * which goes into the URL and is also saved to MmkvStore2. Failures are rethrown as IOException.
 */
package com.peltenia.ptphoto.app.network

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.utils.XSystemUtil
import com.yoyo.common.utils.TypeUtils
import com.yy.common.safe.XiaobaiSaveSpUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.app.util.AppUtil
import com.peltenia.ptphoto.app.util.DeviceIds
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.ValueCache
import com.peltenia.ptphoto.commonfunction.antifraud.DeviceInfoBuilder
import com.peltenia.ptphoto.utils.AppConstants
import com.peltenia.ptphoto.utils.ConfigManager
import java.io.IOException
import java.util.TreeMap
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

/**
 * 签名拦截器 - 负责为请求添加签名和通用参数
 */
class SignatureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val flagKey: String = StringDecoder.decode("", "")
            val originalRequest = chain.request()
            val isSignature =
                TypeUtils.getBoolean(originalRequest.header(StringDecoder.decode("", "")))
            val JSON = MediaType.parse(StringDecoder.decode("", ""))
            var finalRequest = originalRequest
            val fetch = originalRequest.method()
            val requestBuilder: Request.Builder
            if (fetch == StringDecoder.decode("", "")) {
                requestBuilder = originalRequest.newBuilder()
                val gp = originalRequest.url().encodedQuery()
                // Integer division by 1000 drops the last three digits, so 1234567 becomes "1234".
                var timeData = (ConfigManager.getServerTime() / 1000).toString()
                var signData = buildSignature(gp, timeData)
                val url = originalRequest.url().encodedPath()
                val urlB: String = StringDecoder.decode("", "")
                val urlC: String = StringDecoder.decode("", "")
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + url
                )
                // The original query is no longer a separate URL part; it appears only at the end
                // of signData.
                finalRequest = requestBuilder.url(urlB + url + urlC + signData).build()
                requestBuilder.build()
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + finalRequest.url().query()
                )
            } else if (fetch == StringDecoder.decode("", "")) {
                // 其他请求方式不做修改
            }
            // Only the request is changed here; the response is returned exactly as the chain
            // produced it.
            val response = chain.proceed(finalRequest)
            return response
        } catch (e: Throwable) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            throw if (e is IOException) e else IOException(e)
        }
    }

    /**
     * Reads every value fresh on each call. Because of the random UUID below, two calls with the
     * same query and timestamp still return different strings.
     */
    private fun buildSignature(query: String?, timestamp: String): String {
        val serverToken: String = ValueCache.fetchFirst()
        val tuid: String = ValueCache.fetchSecond()
        // Insertion order here does not matter, since the entries are re-sorted by key before
        // joining.
        val signMap: MutableMap<String, String> = HashMap()
        signMap.put(StringDecoder.decode("", ""), serverToken)
        signMap.put(StringDecoder.decode("", ""), tuid)
        signMap.put(StringDecoder.decode("", ""), timestamp)
        signMap.put(StringDecoder.decode("", ""), com.blankj.utilcode.util.AppUtils.getAppVersionName())
        // Two version codes from different sources, DeviceInfoBuilder here and AppConstants below,
        // are stored under separate keys.
        signMap[StringDecoder.decode("", "")] = DeviceInfoBuilder.getVersionCode().toString()
        signMap[StringDecoder.decode("", "")] = Build.VERSION.SDK_INT.toString()
        signMap[StringDecoder.decode("", "")] = Build.MODEL
        signMap[StringDecoder.decode("", "")] = Build.BRAND
        signMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
        signMap[StringDecoder.decode("", "")] = YoYoApplication.instance.getOAID()
        signMap[StringDecoder.decode("", "")] =
            XSystemUtil.getAndroidId(YoYoApplication.instance.applicationContext)
        signMap[StringDecoder.decode("", "")] =
            XSystemUtil.getIMEI(YoYoApplication.instance.applicationContext)
        signMap[StringDecoder.decode("", "")] = AppConstants.getChannelType().toString()
        signMap[StringDecoder.decode("", "")] = AppConstants.getVersionCode().toString()
        // A fresh random UUID with a decoded substring removed from it.
        signMap[StringDecoder.decode("", "")] =
            UUID.randomUUID().toString().replace(StringDecoder.decode("", ""), "")
        signMap[StringDecoder.decode("", "")] =
            if (MmkvStore2.getBoolean(StringDecoder.decode("", ""))) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
        signMap[StringDecoder.decode("", "")] =
            if (DeviceIds.isSimReady(YoYoApplication.instance.applicationContext))
                StringDecoder.decode("", "") else StringDecoder.decode("", "")
        signMap[StringDecoder.decode("", "")] =
            if (DeviceIds.shouldCheckAdb(YoYoApplication.instance.applicationContext))
                StringDecoder.decode("", "") else StringDecoder.decode("", "")

        // The entry is added only when the value is positive; for 0 or a negative value the key is
        // left out of the map entirely.
        if (ConfigManager.getInstance().attributeSource > 0) {
            signMap[StringDecoder.decode("", "")] =
                ConfigManager.getInstance().attributeSource.toString()
        }

        signMap[StringDecoder.decode("", "")] =
            if (AppUtil.isRootedCached()) StringDecoder.decode("",
                "") else StringDecoder.decode("", "")
        signMap[StringDecoder.decode("", "")] =
            if (AppUtil.isDebugCached()) StringDecoder.decode("",
                "") else StringDecoder.decode("", "")

        // A stored int of 0 is replaced by a decoded default value instead of being written as
        // "0".
        if (XiaobaiSaveSpUtils.getInstance().getSavedInt() != 0) {
            signMap[StringDecoder.decode("", "")] = XiaobaiSaveSpUtils.getInstance().getSavedInt().toString()
        } else {
            signMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
        }

        // The !! throws a NullPointerException if getString returns null. intercept catches it and
        // rethrows it as an IOException.
        val savedValue = MmkvStore2.getString(StringDecoder.decode("", ""), "")!!
        val savedKey: String = StringDecoder.decode("", "")
        signMap.put(savedKey, savedValue)
        // 按键名排序后拼接参数
        val sortedMap = TreeMap(signMap)
        val sortedEntries: Set<Map.Entry<String, String>> = sortedMap.entries
        val sb = StringBuilder()
        // Each entry is written as key, first separator, value, second separator. With separators
        // s1 and s2, the entries {b: 2, a: 1} give "a s1 1 s2 b s1 2 s2", which always ends with
        // s2.
        for ((key, value) in sortedEntries) {
            if (key != null) {
                sb.append(key)
                sb.append(StringDecoder.decode("", ""))
                sb.append(value)
                sb.append(StringDecoder.decode("", ""))
            }
        }
        // A null or empty query yields only the joined parameters. Otherwise the query follows
        // directly after the final separator.
        val sign = if (TextUtils.isEmpty(query)) {
            sb.toString()
        } else {
            sb.toString() + query
        }
        // Overwrites the value stored under the decoded key on every signed request.
        MmkvStore2.putString(StringDecoder.decode("", ""), sign)

        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + sign)
        return sign
    }
}
