package com.peltenia.ptphoto.data.model.bean

/**
 *  公交换乘，线路规划，即(本公交换乘方案,指定的交通方式的)所有路段的信息
 */
data class BusLinePlanDetailBean(
    var title: String?,
    var roadName: String?,
    var distanceDesc: String?,
    var direction: Int
)
