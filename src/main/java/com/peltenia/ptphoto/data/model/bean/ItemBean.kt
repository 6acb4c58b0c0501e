/*
 * Serializable task entry with reward, progress and received state, plus two mutable display
 * flags.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ItemBean(
    val id:Int,
    val taskType:Int,
    val rewardMoney:Double,
    val totalTaskNum:Int,
    val taskProgress:Int,
    val received:Boolean
):Serializable{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore both flags.
     */
    var isHighLight:Boolean = false
    var isShowHand:Boolean = false
}
