/*
 * Mutable counters for today's rewards and their maximum, plus full and remaining cooling times.
 */
package com.peltenia.ptphoto.data.model.bean

data class LimitedTimeTaskBean(
    var todayRewards:Int,
    var todayMaxRewards:Int,
    var coolingTime:Int,
    var remainingCoolingTime:Int
)
