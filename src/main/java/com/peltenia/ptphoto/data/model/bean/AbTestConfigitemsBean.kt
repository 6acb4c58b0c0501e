/*
 * Describes one test entry with three Int ids, a start date string and an optional list of
 * CustomParamsBean, compared and hashed field by field.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class AbTestConfigitemsBean(
    var customParams: ArrayList<CustomParamsBean>? = null,
    var testingId: Int,
    var testingPacketId: Int,
    var testingStoreId: Int,
    var testingStartDate: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbTestConfigitemsBean) return false

        // The lists are compared element by element through ArrayList.equals, and null equals only
        // null.
        if (customParams != other.customParams) return false
        if (testingId != other.testingId) return false
        if (testingPacketId != other.testingPacketId) return false
        if (testingStoreId != other.testingStoreId) return false
        if (testingStartDate != other.testingStartDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31 in declaration order. For null params and ids 1,
        // 2 and 3, the running value goes 0, 1, 33, 1026, then 31806 plus the date's hash. Int
        // overflow wraps silently.
        var result = customParams?.hashCode() ?: 0
        result = 31 * result + testingId
        result = 31 * result + testingPacketId
        result = 31 * result + testingStoreId
        result = 31 * result + testingStartDate.hashCode()
        return result
    }

    override fun toString(): String {
        // Joins StringDecoder.decode results with the field values in declaration order; a null
        // list prints as null.
        return StringDecoder.decode("", "") +
                customParams +
                StringDecoder.decode("", "") +
                testingId +
                StringDecoder.decode("", "") +
                testingPacketId +
                StringDecoder.decode("", "") +
                testingStoreId +
                StringDecoder.decode("", "") +
                testingStartDate + ""
    }
}
