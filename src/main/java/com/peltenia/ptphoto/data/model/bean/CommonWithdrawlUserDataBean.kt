/*
 * Groups four mutable Double amounts and an Int state, compared by value.
 */
package com.peltenia.ptphoto.data.model.bean

data class CommonWithdrawlUserDataBean(
    var total:Double,
    var have:Double,
    var used:Double,
    var frozen:Double,
    var state:Int
)
