/*
 * isEnabled is hard-coded to false, so checks against it never pass.
 */
package com.peltenia.ptphoto.utils

/**
 * 全局封禁开关；本版本不开启
 */
object BanGloablSetting {
    fun isEnabled(): Boolean = false
}
