/*
 * Serializable settings record made of integer switches, counts and countdowns, a Double multiple,
 * button texts and a String field named subsequentStartCdAndAutoAnswerNum.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AutoAnswerConfigVO(
    var autoAnswerSwitch: Int,
    var firstStartRequestAnswerNum: Int,
    var firstStartAutoAnswerNum: Int,
    var subsequentStartCdAndAutoAnswerNum: String,
    var incomeDoubleSwitch : Int,
    var incomeDoubleMultiple : Double,
    var incomeDoubleAutoPopupCountdown: Int,
    var incomeDoublePopAutoReceiveCountdown: Int,
    var clientBtnText: String? = null,
    var buttonText: String,
    var buttonCountdown: Int
) : Serializable
