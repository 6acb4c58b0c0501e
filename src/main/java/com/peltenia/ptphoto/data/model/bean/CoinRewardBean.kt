package com.peltenia.ptphoto.data.model.bean

/**
 * 抽奖数据
 */
data class CoinRewardBean(
    var prizeDrawAmount: Double
)
