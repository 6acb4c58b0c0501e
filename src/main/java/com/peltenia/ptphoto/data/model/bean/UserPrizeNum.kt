/*
 * Immutable serializable pairing of an id with its count, num.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class UserPrizeNum(
        val id:Int,
        val num:Int)
    :Serializable{
}
