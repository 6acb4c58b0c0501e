package com.peltenia.ptphoto.data.model.bean

/**
 * 抽奖物料 bean
 */
data class LotteryPhoneBean(
        val awardAmount: Int,
        val awardMaterial: String,
        val awardContent: Int,
        var isSelect: Boolean
)
