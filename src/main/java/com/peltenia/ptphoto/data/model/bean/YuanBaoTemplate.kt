/*
 * Holds an id, an exchange rate and a maximum and minimum amount as an immutable value that Java
 * serialization can carry, with equality, hashing and text output written out over all four
 * fields.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class YuanBaoTemplate(
    val extractMaxAmount: Double,
    val extractMinAmount: Double,
    val id: Int,
    val yuanBaoExchangeRate: Int
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YuanBaoTemplate) return false

        // compareTo treats NaN as equal to itself, like boxed equality
        if (extractMaxAmount.compareTo(other.extractMaxAmount) != 0) return false
        // compareTo also ranks -0.0 below 0.0, so a minimum of -0.0 does not equal one of 0.0.
        if (extractMinAmount.compareTo(other.extractMinAmount) != 0) return false
        if (id != other.id) return false
        if (yuanBaoExchangeRate != other.yuanBaoExchangeRate) return false

        return true
    }

    override fun hashCode(): Int {
        // Double.hashCode works from the value's bit pattern, which agrees with compareTo on NaN
        // and signed zero, so equal objects always get equal hashes.
        var result = extractMaxAmount.hashCode()
        result = 31 * result + extractMinAmount.hashCode()
        result = 31 * result + id
        result = 31 * result + yuanBaoExchangeRate
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") +
                extractMaxAmount +
                StringDecoder.decode("", "") +
                extractMinAmount +
                StringDecoder.decode("", "") +
                id +
                StringDecoder.decode("", "") +
                yuanBaoExchangeRate +
                ""
    }

}
