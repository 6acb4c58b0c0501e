/*
 * Wraps a list of PlayerConfigVOList entries. Both equals and hashCode defer to that list, so two
 * beans match only when their lists hold equal elements in the same order.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder

data class PlayerConfigBean(
    var playerConfigVOList: ArrayList<PlayerConfigVOList>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerConfigBean) return false

        if (playerConfigVOList != other.playerConfigVOList) return false

        return true
    }

    override fun hashCode(): Int {
        return playerConfigVOList.hashCode()
    }

    override fun toString(): String = StringDecoder.decode("",
        "")+"$playerConfigVOList"+ ""
}
