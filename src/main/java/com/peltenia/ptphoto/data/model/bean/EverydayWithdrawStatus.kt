/*
 * Holds a list of TaskInfo entries as a serializable data class; toString prints decoded label
 * text followed by the list.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class EverydayWithdrawStatus(
    val taskInfo: List<TaskInfo>
): Serializable {
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(taskInfo)
            append("")
        }.toString()
    }
}
