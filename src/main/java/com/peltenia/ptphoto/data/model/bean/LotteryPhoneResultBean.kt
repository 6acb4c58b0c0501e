/*
 * Holds one lottery outcome: a reward type code and a numeric amount.
 */
package com.peltenia.ptphoto.data.model.bean

data class LotteryPhoneResultBean(
        var rewardType: Int,
        var rewardNum: Double

)
