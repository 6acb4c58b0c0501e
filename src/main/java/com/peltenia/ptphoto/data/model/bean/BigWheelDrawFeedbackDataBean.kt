package com.peltenia.ptphoto.data.model.bean

/**
 *   领取大转盘奖励反馈数据
 */
data class BigWheelDrawFeedbackDataBean(
    var rewardId:Int,



)
