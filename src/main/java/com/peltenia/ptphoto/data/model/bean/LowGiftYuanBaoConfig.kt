/*
 * Serializable draw settings; luckNumId sits outside the constructor, so data-class equality and
 * copy ignore it.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class LowGiftYuanBaoConfig(
    val drawCountdown: Int,
    val awardNum: Int,
):Serializable{
    var luckNumId: Int = 0 // 中奖档位id
}
