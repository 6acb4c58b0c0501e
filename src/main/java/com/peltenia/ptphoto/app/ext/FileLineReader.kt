/*
 * Reads the first line of a file whose path is a decoded prefix, the id and a decoded suffix,
 * trims both ends, and returns null on any error.
 */
package com.peltenia.ptphoto.app.ext

import android.text.TextUtils
import com.peltenia.ptphoto.StringDecoder
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 提供读取特定文件首行并自动去除首尾不可见字符的功能
 */
object FileLineReader {
    /**
     * 读取由编号拼出路径的文件的首行内容并去除首尾的不可见字符
     *
     * @param id 拼入文件路径的编号
     * @return 去除首尾不可见字符后的字符串内容，读取失败时返回null
     */
    @JvmStatic
    fun readTrimmedLine(id: Int): String? {
        var reader: BufferedReader? = null
        var content: String? = null
        try {
            reader = BufferedReader(
                FileReader(
                    StringDecoder.decode("", "") + id + StringDecoder.decode("", "")
                )
            )
            content = reader.readLine()
            // A null line (empty file) or an empty line skips trimming and is returned as it is.
            if (!TextUtils.isEmpty(content)) {
                var start = 0
                var end = content!!.length - 1
                var startHit = false
                // Drops characters with code 0x20 or less, first moving start right, then end
                // left: " ab\n" gives start 1 and end 2, so "ab". A line of only such characters
                // leaves start past end and gives an empty string.
                while (start <= end) {
                    val index = if (startHit) end else start
                    val match = content[index].code <= 0x20
                    if (startHit) {
                        if (!match) break
                        end--
                    } else {
                        if (!match) startHit = true
                        else start++
                    }
                }
                content = content.subSequence(start, end + 1).toString()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return content
    }
}
