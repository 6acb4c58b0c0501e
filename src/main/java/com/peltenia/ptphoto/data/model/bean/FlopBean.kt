package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 翻大牌
 */
data class FlopBean(
    val buttonText: String,
    val topButtonText: String,
    val skipCountDown: Int,
    val wxMoneyHave: String,
    val bonusesList: List<BonusesBean>,
    val raffleButtonText: String,
    val raffleJumpCountdown: Int

): Serializable
