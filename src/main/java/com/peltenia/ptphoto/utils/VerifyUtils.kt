/*
 * isVerified holds no state and returns false on every call.
 */
package com.peltenia.ptphoto.utils

/**
 * 设备是否已通过校验（通过时不再检查 SIM）；本版本没有校验
 */
object VerifyUtils {
    fun isVerified(): Boolean = false
}
