/*
 * Data class of check-in reward values; unlike the neighboring beans, it isn't Serializable.
 */
package com.peltenia.ptphoto.data.model.bean

data class CheckInResp(
    var rewardMoney:Double,
    var rewardCash:Int,
    var rewardRedBag:Double,
    var rtaStatus:Int,
)
