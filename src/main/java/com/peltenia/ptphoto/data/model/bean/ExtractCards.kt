/*
 * Describes one selectable card with an amount, type, sort order, optional subscript and received
 * count, plus mutable received and selected flags; toString alternates decoded label text with
 * each field value.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class   ExtractCards(
    val money: Double,
    val type: Int,
    val sort: Int,
    val subscript: String?,
    val id: Int,
    val haveReceiveNumber: Int,
    var received: Boolean,
    var selected:Boolean
): Serializable {
    override fun toString(): String {
        return StringBuilder().apply {
            append(StringDecoder.decode("", ""))
            append(money)
            append(StringDecoder.decode("", ""))
            append(type)
            append(StringDecoder.decode("", ""))
            append(sort)
            append(StringDecoder.decode("", ""))
            // A null subscript is appended as the text "null".
            append(subscript)
            append(StringDecoder.decode("", ""))
            append(id)
            append(StringDecoder.decode("", ""))
            append(haveReceiveNumber)
            append(StringDecoder.decode("", ""))
            append(received)
            append(StringDecoder.decode("", ""))
            append(selected)
            append("")
        }.toString()
    }
}
