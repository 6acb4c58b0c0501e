/*
 * Serializable pair of an integer reward amount and its type code.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class BonusesBean(
    val rewardMoney: Int,
    val type: Int
) : Serializable
