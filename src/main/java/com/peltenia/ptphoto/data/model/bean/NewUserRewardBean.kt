package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * @Describe: 新人奖励
 */
data class NewUserRewardBean(
    val userHaveYuanBaoNum: Int,
    val rewardYuanBaoNum: Int
) : Serializable {
}
