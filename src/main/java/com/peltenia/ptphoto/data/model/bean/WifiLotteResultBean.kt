/*
 * Wraps one prize draw amount as a Double; toString puts a decoded prefix before it.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class WifiLotteResultBean(var prizeDrawAmount: Double) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + prizeDrawAmount + ""
    }
}
