/*
 * Serializable holder of nullable Int flags and counts plus a nullable list of Float reward
 * values.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable
import java.util.ArrayList

data class AlipayBindingTaskBean(
    var isOpen: Int?,
    var rewards: Int?,
    var isTodayReward: Int?,
    var isBindAlipay: Int?,
    var maxNum: Int?,
    var rewardConfig: ArrayList<Float>?

) : Serializable
