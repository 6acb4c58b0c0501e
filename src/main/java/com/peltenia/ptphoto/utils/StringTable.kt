/*
 * Builds a fixed list of strings, each one taken from a StringDecoder.decode call, every time
 * getStrings runs. The class keeps no fields, so nothing is cached between calls. Each call
 * decodes again and returns a new list whose order matches the listed calls, and callers depend on
 * that position to pick a string.
 */
package com.peltenia.ptphoto.utils

import com.peltenia.ptphoto.StringDecoder

class StringTable {
    // 返回解码后的字符串列表
    fun getStrings(): List<String> = listOf(
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", ""),
        StringDecoder.decode("", "")
    )
}
