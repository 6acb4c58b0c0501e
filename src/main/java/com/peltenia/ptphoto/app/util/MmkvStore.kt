/*
 * Reads one boolean from a named MMKV instance, defaulting to false when the key is absent.
 */
package com.peltenia.ptphoto.app.util

import com.tencent.mmkv.MMKV
import com.peltenia.ptphoto.StringDecoder

object MmkvStore {

    fun readBoolFlag(): Boolean {
        val store = MMKV.mmkvWithID(StringDecoder.decode("", ""))
        return store.decodeBool(StringDecoder.decode("", ""), false)
    }
}
