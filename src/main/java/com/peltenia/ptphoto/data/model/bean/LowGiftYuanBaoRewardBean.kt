/*
 * Serializable prize entry with a mutable won flag; id lives in the body, so equals and copy
 * ignore it.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoRewardBean(
    val awardAmount: Int, //奖品金额
    val awardMaterial: String, //奖品图片
    val awardContent: Int, //档位id
    var isSelect: Boolean  //是否中奖
) :Serializable{
    var id: Int = 0
}
