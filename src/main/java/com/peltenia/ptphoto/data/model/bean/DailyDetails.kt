package com.peltenia.ptphoto.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DailyDetails(
        val money: Double,//当前阶段 成功了多少钱
        val playAd: Boolean,//是否看了广告
        val showCopywriting: String,//提示文案
        val showMoney: Double, // 最大金额
        val bonusType: Double, // 金币 amount 红包 0.3 0.5
        val day: Int, // 第几天
        val isReceived: Boolean, // 是否领取金币  true 就是领取的 false 就是未领取的
        val receivedMoney: Double,
        val rewardType: Int,// 奖励类型 0 1 2  0 表示不用分享 1 表示直接见红包 无需提现  2 提现
        override var itemType: Int = 0//adapter 多布局 使用 需要
):Serializable,MultiItemEntity
