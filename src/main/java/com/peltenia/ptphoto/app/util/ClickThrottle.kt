/*
 * One app-wide click gate: every caller shares lastClickTime, so a click accepted on one button
 * throttles a different button within the interval.
 */
package com.peltenia.ptphoto.app.util

import android.os.SystemClock

/**
 * 防止连续点击
 */
object ClickThrottle {

    /** 多久以内的查询算“刚刚”查过 */
    private const val RECENT_MILLIS = 10 * 60 * 1000L

    /**
     * 0 means no click has been accepted yet, so the first call always passes.
     */
    private var lastClickTime = 0L

    /** 距上次放行的点击不到 interval 毫秒时返回 true（这次点击不算数） */
    fun isThrottled(interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks leave lastClickTime untouched, so the window runs from the last accepted
        // click. With interval 500: accepted at 1000, rejected at 1300, accepted at 1600.
        if (lastClickTime != 0L && now - lastClickTime < interval) return true
        lastClickTime = now
        return false
    }

    fun isFastClick(interval: Long) = isThrottled(interval)

    fun isClickTooFast(interval: Long) = isThrottled(interval)

    /** time 是 RECENT_MILLIS 以内的时间戳 */
    fun isRecent(time: Long) = System.currentTimeMillis() - time < RECENT_MILLIS
}
