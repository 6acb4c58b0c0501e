package com.peltenia.ptphoto.data.model.bean

/**
 *  公交换乘，线路规划，整条线路概要信息
 */
data class BusLinePlanAboutBean(
    var duration: Int,
    var distance: Int,
    var lightNum: Int,
    var isSelect: Boolean
)
