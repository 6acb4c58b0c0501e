/*
 * Initializes MMKV with logging off, loading its native library through ReLinker. soLoaded becomes
 * true only once that loader callback runs.
 */
package com.peltenia.ptphoto.app.util

import android.app.Application
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MmkvInitializer {
    private var soLoaded = false

    private fun loadLibrary(application: Application, libName: String) {
        ReLinker.loadLibrary(application, libName)
        soLoaded = true
    }

    fun initIfNeeded(application: Application) {
        if (!soLoaded) {
            initMmkv(application)
        }
    }

    fun initMmkv(application: Application) {
        // Failures, even native link errors, are only printed, so soLoaded may stay false and
        // initIfNeeded retries.
        try {
            MMKV.initialize(
                application,
                { libName: String -> loadLibrary(application, libName) },
                MMKVLogLevel.LevelNone
            )
        } catch (throwable : Throwable) {
            throwable.printStackTrace()
        }
    }
}
