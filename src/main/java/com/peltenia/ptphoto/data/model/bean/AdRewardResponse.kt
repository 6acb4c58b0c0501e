/*
 * Holds a cash amount as a String, two Int amounts and a check-in flag that defaults to false,
 * plus two mutable body fields left out of equality, hashing and the text form.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import java.io.Serializable

data class AdRewardResponse(
    val userHaveCashNum: String,
    val userHaveYuanBaoNum: Int,
    val yuanBao: Int,
    var isCheckIn: Boolean = false
) : Serializable {
    /**
     * Declared outside the constructor, so two responses that differ only in adPlace or scene are
     * equal and hash alike.
     */
    var adPlace: Int = 0

    var scene: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRewardResponse) return false

        if (userHaveCashNum != other.userHaveCashNum) return false
        if (userHaveYuanBaoNum != other.userHaveYuanBaoNum) return false
        if (yuanBao != other.yuanBao) return false
        if (isCheckIn != other.isCheckIn) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userHaveCashNum.hashCode()
        result = 31 * result + userHaveYuanBaoNum
        result = 31 * result + yuanBao
        // Folds the flag in as 1 or 0; with cash hash h, amounts 10 and 3, and true, the result is
        // 31 * (31 * (31 * h + 10) + 3) + 1.
        result = 31 * result + if (isCheckIn) 1 else 0
        return result
    }

    override fun toString(): String =
        StringDecoder.decode("", "") +
                userHaveCashNum +
                StringDecoder.decode("", "") +
                userHaveYuanBaoNum +
                StringDecoder.decode("", "") +
                yuanBao +
                StringDecoder.decode("", "") +
                isCheckIn +
                ""

}
