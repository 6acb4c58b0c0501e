/*
 * Reads the theme colour from default shared preferences and builds ColorStateLists from it, using
 * the gray resource for unchecked states. getThemeColor falls back to the primary colour resource
 * when nothing is stored or the stored colour is partly transparent. The three list builders use
 * either a colour passed in or that result. getStoredThemeId reads from a separate, named MMKV
 * instance.
 */
package com.peltenia.ptphoto.app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.xzy.tqgjz.R
import com.peltenia.ptphoto.StringDecoder

/**
 * 统一获取主题色并构造适配的 ColorStateList。
 * 默认使用 R.color.colorPrimary，当主题色带透明度时退回该色值。
 */
object ThemeColors {

    fun getThemeColor(context: Context): Int {
        val sp = PreferenceManager.getDefaultSharedPreferences(context)
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        val themeColor = sp.getInt(StringDecoder.decode("", ""), defaultColor)
        //主题色带透明度时使用默认色
        return if (themeColor == 0 || Color.alpha(themeColor) == 255) {
            themeColor
        } else {
            defaultColor
        }
    }

    fun buildColorStateList(color: Int): ColorStateList {
        val colors = intArrayOf(color, ContextCompat.getColor(Utils.getApp(), R.color.colorGray))
        // The first set matches checked views; listing state_checked twice matches the same as
        // listing it once. The empty set matches every other state, and because the first matching
        // set wins, unchecked views get colorGray.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    /**
     * Builds the same two-state list as buildColorStateList, but with the stored theme colour, and
     * it resolves gray through the given context instead of Utils.getApp().
     */
    fun getCheckedColorStateList(context: Context): ColorStateList {
        val color = getThemeColor(context)
        val colors = intArrayOf(color, ContextCompat.getColor(context, R.color.colorGray))
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_checked),
            intArrayOf()
        )
        return ColorStateList(states, colors)
    }

    fun getSingleColorStateList(context: Context): ColorStateList {
        val color = getThemeColor(context)
        val colors = intArrayOf(color)
        // A single empty state set makes every state use the theme colour.
        val states = arrayOf(intArrayOf())
        return ColorStateList(states, colors)
    }

    fun getStoredThemeId(): Int {
        val mmkv = com.tencent.mmkv.MMKV.mmkvWithID(StringDecoder.decode("", ""))
        // Returns 2 when no theme id is stored.
        return mmkv.decodeInt(StringDecoder.decode("", ""), 2)
    }

}
