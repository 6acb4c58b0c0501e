/*
 * Formats a nullable Date with a caller-supplied pattern, returning an empty string for null.
 */
package com.peltenia.ptphoto.app.util

import android.annotation.SuppressLint
import com.peltenia.ptphoto.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

object DateFormatter {
    init {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date?, dateFormat: String): String {
        // A new SimpleDateFormat per call avoids sharing that class, which is not thread-safe.
        return date?.let { SimpleDateFormat(dateFormat).format(it) } ?: ""
    }
}
