/*
 * Wraps the default MMKV instance as a typed key-value store and uses Gson to store any object as
 * a JSON string. Every method except clear calls ensureInitialized first, so MMKV is set up with
 * the application instance before the lazy kv is read. Getters without a default return "", false,
 * 0.0, 0 or 0L. The object readers treat an empty stored string as absent and return null. Both
 * object readers print caught errors instead of throwing them.
 */
package com.peltenia.ptphoto.app.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.mmkv.MMKV
import com.peltenia.ptphoto.app.YoYoApplication
import java.lang.reflect.Type

object MmkvStore2 {
    private val gson = Gson()
    /**
     * Created on first read, so ensureInitialized has to run before this delegate is touched.
     */
    private val kv: MMKV by lazy { MMKV.defaultMMKV() }

    private fun ensureInitialized() {
        MmkvInitializer.initIfNeeded(YoYoApplication.instance)
    }

    fun putString(key: String, value: String?) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun getString(key: String): String? {
        ensureInitialized()
        return kv.decodeString(key, "")
    }

    fun getString(key: String, defaultValue: String): String? {
        ensureInitialized()
        return kv.decodeString(key, defaultValue)
    }

    /** 记下一个标记 */
    fun putFlag(key: String) = putBoolean(key, true)

    fun putBoolean(key: String, value: Boolean) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun getBoolean(key: String): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, false)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        ensureInitialized()
        return kv.decodeBool(key, defaultValue)
    }

    fun putDouble(key: String, value: Double) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun getDouble(key: String): Double {
        ensureInitialized()
        return kv.decodeDouble(key, 0.0)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        ensureInitialized()
        return kv.decodeDouble(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun getInt(key: String): Int {
        ensureInitialized()
        return kv.decodeInt(key, 0)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        ensureInitialized()
        return kv.decodeInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long) {
        ensureInitialized()
        kv.encode(key, value)
    }

    fun getLong(key: String): Long {
        ensureInitialized()
        return kv.decodeLong(key, 0L)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        ensureInitialized()
        return kv.decodeLong(key, defaultValue)
    }

    /**
     * Any serialisation or storage failure is printed and dropped, so the caller gets no sign that
     * nothing was written.
     */
    fun <T> putObject(key: String, o: T) {
        try {
            ensureInitialized()
            kv.encode(key, gson.toJson(o))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun <T> getObject(key: String, clazz: Class<T>?): T? {
        try {
            ensureInitialized()
            val s = getString(key)
            // An unset key reads back as "" and maps to null without calling Gson.
            return if ("" != s) {
                gson.fromJson(s, clazz)
            } else {
                null
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * This overload takes a Type, such as one built with a Gson TypeToken, for generic targets
     * like List<Foo> that a Class cannot describe.
     */
    fun <T> getObject(key: String, type: Type?): T? {
        try {
            ensureInitialized()
            val s = getString(key)
            return if ("" != s) {
                gson.fromJson(s, type)
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }
    }

    fun remove(key: String, commit: Boolean = false) {
        ensureInitialized()
        if (commit) {
            kv.remove(key).commit()
        } else {
            kv.remove(key).apply()
        }
    }

    fun clear() {
        // Removes every key in the default instance and does not call ensureInitialized first.
        kv.clearAll()
    }
}
