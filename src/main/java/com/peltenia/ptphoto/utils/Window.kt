package com.peltenia.ptphoto.utils

import android.util.Log
import java.lang.reflect.Field
import kotlin.LazyThreadSafetyMode
import com.peltenia.ptphoto.StringDecoder

object Window {

    private val windowManagerClass: Class<*>? by lazy(LazyThreadSafetyMode.NONE) {
        try {
            Class.forName(StringDecoder.decode("", ""))
        } catch (tr: Throwable) {
            Log.w(StringDecoder.decode("", ""), tr)
            null
        }
    }

    private val windowManagerInstance: Any? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass
            ?.getMethod(StringDecoder.decode("", ""))
            ?.invoke(null)
    }

    private val mViewsField: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.run {
            getDeclaredField(StringDecoder.decode("", "")).apply {
                isAccessible = true
            }
        }
    }

    private val mParams: Field? by lazy(LazyThreadSafetyMode.NONE) {
        windowManagerClass?.run {
            getDeclaredField(StringDecoder.decode("", "")).apply {
                isAccessible = true
            }
        }
    }

}
