package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 小额礼金玩法1元宝权益
 */
data class LowGiftYuanBaoBean(
    val lowGiftYuanBaoConfig: LowGiftYuanBaoConfig,
    val lowGiftYuanBaoTemplate: LowGiftYuanBaoTemplate,
    val lowGiftYuanBaoRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
    val lowGiftYuanBaoOtherConfig: LowGiftYuanBaoConfig,
    val lowGiftYuanBaoOtherTemplate: LowGiftYuanBaoTemplate,
    val lowGiftYuanBaoOtherRewardList: ArrayList<LowGiftYuanBaoRewardBean>,
    val rewardStatus: Int = 0,
    var type: Int = 1, //1免费抽奖 2倒计时 3倒计时结束
    val userRewardStatus: Int = 0, //是否领取过元宝 0领取过 1没领取过
    var isTransitionAfterReceive: Int = 0 //转场动画 0开启 1关闭
) : Serializable {

}
