/*
 * Pairs an integer resource id with three text fields; equality, hashing and toString each go
 * through the four fields in declaration order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class ZlqsHomeBean(
    var resId: Int,
    var title: String,
    var date: String,
    var address: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZlqsHomeBean) return false

        if (resId != other.resId) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (address != other.address) return false

        return true
    }

    /**
     * Every field is var, so changing one after the object is stored in a hash-based set or map
     * changes its hash, and lookups can then miss it.
     */
    override fun hashCode(): Int {
        var result = resId
        result = 31 * result + title.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + address.hashCode()
        return result
    }

    override fun toString(): String {
        // Each field value follows a StringDecoder.decode result, and the text ends with an empty
        // literal.
        return StringDecoder.decode("", "") +
                resId +
                StringDecoder.decode("", "") +
                title +
                StringDecoder.decode("", "") +
                date +
                StringDecoder.decode("", "") +
                address +
                ""
    }

}
