/*
 * Event carrying a single message string; two events are equal exactly when their messages are
 * equal, and the hash is the message's own hash.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class ShowRandowWithdrawlEvent(
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowRandowWithdrawlEvent) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + message + ""
    }
}
