/*
 * Provides device ids kept in MmkvStore2, plus checks on the SIM card and the system debugging
 * setting. Each id getter reads a stored value. When that value is empty it generates a new id,
 * stores it and returns it, so later calls return the same string. The SIM check and the debugging
 * check both catch errors and fall back to a fixed answer: true for the SIM, false for debugging.
 * shouldCheckAdb only calls isAdbEnabled when DeviceUtil reports no exemption.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.elvetor.yyplat.util.DeviceUtil
import com.elvetor.yyplat.util.LogUtil
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.utils.VerifyUtils

/**
 * 设备号/风控相关的帮助方法集中地。
 */
object DeviceIds {

    /**
     * This initializer runs once, on first access to any member of the object, before any method
     * body runs.
     */
    init {
        // 加载时解码一次常量字符串
        StringDecoder.decode("", "")
    }

    /**
     * 获取或创建设备号（随机数 + 时间戳）。
     */
    fun getOrCreateRandomId(): String {
        val storedId = MmkvStore2.getString(StringDecoder.decode("", ""), "")
        if (TextUtils.isEmpty(storedId)) {
            // The id is a random integer in 0..999999999 followed by the epoch milliseconds, e.g.
            // 42 and 1234567890123 give "421234567890123". Its length varies because the random
            // part is not padded.
            val generatedId = (0..999999999).random().toString() +
                    System.currentTimeMillis().toString()

            MmkvStore2.putString(StringDecoder.decode("", ""), generatedId)
            return generatedId
        } else {
            return MmkvStore2.getString(StringDecoder.decode("", ""), "").toString()
        }


    }

    /**
     * 获取或创建设备号（时间戳）。
     */
    fun getOrCreateTimestampId(): String {
        val storedId = MmkvStore2.getString(StringDecoder.decode("", ""), "")
        // Same read-or-create pattern as getOrCreateRandomId, but the id is only the epoch
        // milliseconds, so two installs created in the same millisecond get equal ids.
        if (TextUtils.isEmpty(storedId)) {
            val generatedId = System.currentTimeMillis().toString()
            MmkvStore2.putString(StringDecoder.decode("", ""), generatedId)
            return generatedId
        } else {
            return MmkvStore2.getString(StringDecoder.decode("", ""), "").toString()
        }
    }

    /**
     * 检查 SIM 是否可用，检查出错时视为可用。
     */
    fun isSimReady(context: Context): Boolean {
        // A verified state skips the telephony lookup and reports the SIM as ready.
        if (VerifyUtils.isVerified()) return true
        return try {
            val tm = context.getSystemService(StringDecoder.decode("", ""))
                ?: throw NullPointerException(StringDecoder.decode("", ""))
            val simState = (tm as TelephonyManager).simState
            LogUtils.i(StringDecoder.decode("", "") + simState)
            // Only ABSENT and UNKNOWN count as not ready; states such as PIN_REQUIRED or
            // NETWORK_LOCKED still return true.
            simState != TelephonyManager.SIM_STATE_ABSENT &&
                    simState != TelephonyManager.SIM_STATE_UNKNOWN
        } catch (e: Exception) {
            // Any failure, including a null service or a failed cast to TelephonyManager, is
            // reported as SIM ready.
            true
        }
    }

    /**
     * 判断是否需要检测 ADB。
     */
    fun shouldCheckAdb(context: Context): Boolean {
        // An exempt device never reaches the settings read and always gets false.
        val exempt = DeviceUtil.isAdbCheckExempt()
        if (exempt) return false
        return isAdbEnabled(context)
    }

    /**
     * 检测系统设置中 ADB 是否开启。
     */
    fun isAdbEnabled(context: Context): Boolean {
        var enabled = false
        try {
            // Reads an integer from Settings.Secure with a default of 0. Any positive value counts
            // as enabled, so a missing setting gives false.
            enabled =
                Settings.Secure.getInt(
                    context.contentResolver,
                    StringDecoder.decode("", ""),
                    0
                ) > 0
            LogUtil.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + enabled)
        } catch (e: Throwable) {
            LogUtil.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e)
        }
        // Stays false when the read throws, because the catch block only logs.
        return enabled
    }
}
