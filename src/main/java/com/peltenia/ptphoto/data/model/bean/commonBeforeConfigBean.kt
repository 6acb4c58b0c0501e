/*
 * Wraps an integer source value together with a CommonBeforeConfig object, and compares, hashes
 * and prints the two as a pair.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class commonBeforeConfigBean(
    val attributeSource: Int,
    val commonBeforeConfig: CommonBeforeConfig
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is commonBeforeConfigBean) return false

        if (attributeSource != other.attributeSource) return false
        // This check uses CommonBeforeConfig's own equals, so it is only as strict as that class,
        // and the nested hashCode below must agree with it.
        if (commonBeforeConfig != other.commonBeforeConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributeSource
        result = 31 * result + commonBeforeConfig.hashCode()
        return result
    }

    override fun toString(): String {
        // The nested config appears in this text through its own toString.
        return StringDecoder.decode("", "") +
                attributeSource +
                StringDecoder.decode("", "") +
                commonBeforeConfig +
                ""
    }


}
