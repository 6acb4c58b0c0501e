/*
 * Reads two strings from MmkvStore2 into fields on each fetch. clearValues resets the fields but
 * leaves the stored values untouched.
 */
package com.peltenia.ptphoto.app.util

import com.peltenia.ptphoto.StringDecoder

object ValueCache {
    private var cachedFirst: String = ""
    private var cachedSecond: String = ""

    fun fetchFirst(): String {
        // If getString returns null, toString turns it into the text "null" rather than an empty
        // string.
        cachedFirst = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        ).toString()
        return cachedFirst
    }

    fun fetchSecond(): String {
        cachedSecond = MmkvStore2.getString(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        ).toString()
        return cachedSecond
    }

    fun clearValues() {
        cachedFirst = ""
        cachedSecond = ""
    }
}
