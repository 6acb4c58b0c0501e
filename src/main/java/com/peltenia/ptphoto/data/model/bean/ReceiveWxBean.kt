/*
 * Holds two immutable Double amounts in a Serializable bean. Its equals and hashCode both follow
 * the Double object rules rather than primitive ==.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

import java.io.Serializable

data class ReceiveWxBean(
        val wxMoneyHave: Double,
        val rewardMoney: Double
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveWxBean) return false

        // Compared like boxed doubles: NaN equals NaN, 0.0 differs from -0.0
        if (wxMoneyHave.compareTo(other.wxMoneyHave) != 0) return false
        if (rewardMoney.compareTo(other.rewardMoney) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // Double.hashCode folds the value's bit pattern. So 0.0 and -0.0 hash differently, which
        // stays consistent with the compareTo checks in equals.
        var result = wxMoneyHave.hashCode()
        result = 31 * result + rewardMoney.hashCode()
        return result
    }

    override fun toString(): String = StringDecoder.decode("",
        "")+"$wxMoneyHave"+ StringDecoder.decode("",
        "")+"$rewardMoney"+ ""
}
