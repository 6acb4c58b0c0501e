/*
 * Holds a nullable list of AbTestConfigitemsBean entries, with equality and hashing that depend
 * only on that list.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class AbTestConfigBean (
    var items: ArrayList<AbTestConfigitemsBean>? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbTestConfigBean) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list hashes to 1, so the two cases stay
        // distinguishable.
        return items?.hashCode() ?: 0
    }

    override fun toString(): String = StringDecoder.decode("", "") + items + ""

}
