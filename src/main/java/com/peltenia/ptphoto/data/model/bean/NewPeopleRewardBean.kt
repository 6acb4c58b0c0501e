package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * @Describe: 新人奖励
 */
data class NewPeopleRewardBean(
    val status: Int,
    val yuanBao: Int,
    val cash: Double
) : Serializable {
}
