/*
 * Gathers app helpers: permission checks, a channel name looked up from the application's channel
 * type, a configured key, the next unreceived money amount from a stored ExtractConfig list, and
 * two installed-package checks. The package checks keep their results in nullable fields, so the
 * first call queries and later calls reuse the answer.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.utils.AppConstants

object AppUtil {
    private var cachedFlagOne: Boolean? = null
    private var cachedFlagTwo: Boolean? = null

    fun checkPermission(context: Context, permission: String): Boolean {
        val nRet = ContextCompat.checkSelfPermission(context, permission)
        return nRet == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true as soon as one permission is granted, and an empty array gives false.
     */
    fun checkAnyPermission(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (checkPermission(context, permission)) return true
        }
        return false
    }

    fun getChannel(): String {
        val app = YoYoApplication.instance
        val channelType = app.getChannelType()
        val name = getChannelName(channelType)
        LogUtils.i(StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + name
        )
        return name
    }

    /** 广告平台分给本应用的 key */
    fun getAdKey(): String = StringDecoder.decode("", "")

    /**
     * The getAppName result is discarded, and only isDevMode decides the answer.
     */
    fun isDevBuild(): Boolean {
        AppConstants.getAppName()
        return AppConstants.isDevMode()
    }

    /**
     * Channel types without a case, such as 5, keep the default app name from AppConstants.
     */
    fun getChannelName(channelType: Int): String {
        var channelName: String = AppConstants.getAppName()
        when (channelType) {
            1 -> channelName = StringDecoder.decode("", "")

            2 -> channelName = StringDecoder.decode("", "")

            3 -> channelName = StringDecoder.decode("", "")

            4 -> channelName = StringDecoder.decode("", "")

            21 -> channelName = StringDecoder.decode("", "")

            30 -> channelName = StringDecoder.decode("", "")

            17 -> channelName = StringDecoder.decode("", "")

            18 -> channelName = StringDecoder.decode("", "")

            19 -> channelName = StringDecoder.decode("", "")
        }
        return channelName
    }

    /**
     * 返回大于 totalMoney 的最小未领取提现金额，没有则为0
     */
    fun getMaxUnreceivedMoney(totalMoney: Double): Double {
        var canExtractMax = 0.0
        // A missing stored list gives null, and the result stays 0.0.
        val jsonObj = MmkvStore2.getObject(
            StringDecoder.decode("", ""),
            object : TypeToken<List<ExtractConfig>>() {}.type
        ) as List<ExtractConfig>?
        if (jsonObj != null) {
            // Example: unreceived amounts 0.3, 1 and 5 with totalMoney 1 leave [5], so 5 is
            // returned. An amount equal to totalMoney is dropped because the comparison is strict.
            val displayList = jsonObj
                .filter { !it.received }
                .map { it.money }
                .sorted()
                .filter { totalMoney < it }
            canExtractMax = if (displayList.isEmpty()) {
                0.0
            } else {
                displayList.first()
            }
        }
        return canExtractMax
    }

    fun isRootedCached(): Boolean {
        // Null means not yet checked, and false is cached as well as true, so later calls skip the
        // lookup.
        val cached = cachedFlagOne
        if (cached != null) {
            return cached
        }
        val result = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
        cachedFlagOne = result
        return result
    }

    /**
     * Same caching pattern as isRootedCached, with its own field.
     */
    fun isDebugCached(): Boolean {
        val cached = cachedFlagTwo
        if (cached != null) {
            return cached
        }
        val result = AppUtils.isAppInstalled(StringDecoder.decode("", ""))
        cachedFlagTwo = result
        return result
    }
}
