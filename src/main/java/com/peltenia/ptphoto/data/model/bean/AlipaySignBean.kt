package com.peltenia.ptphoto.data.model.bean

/**
 ** @desc 签约支付宝数据
 */

data class AlipaySignBean(
    var dailyDetails: List<DailyDetails>,

    /**
     * 签到金额
     */
    val headMoney: Double,
    val id: Int,
    val headTipDesc: String,
    var receivedDays: Int,

    /**
     * 是否领取
     */
    val isReceived: Boolean,
    var alipayAccount: String,
    val exitPopupSwitch: Boolean,
    val prizeRoundSwitch: Boolean,
    val rewardMoney: Double,
    val activitySwitch: Boolean,
    val receivedMinShowMoney: Double,

    /**
     * 是否开启功能引导气泡
     */
    val popoverSwitch: Boolean,

    /**
     * rta开关
     */
    val rtaStatus: Int,
    val usedBefore: Boolean,

    /**
     * 是否显示功能入口
     */
    val entranceDisplaySwitch: Boolean,

    /**
     * 入口文案轮播开关
     */
    val entranceCopywritingRotationSwitch: Boolean,

    /**
     * 入口位置
     */
    val entrancePositionSwitch: Boolean,
    val rewardType: Int,
    var signInDays: Int,

    /**
     * 双倍奖励开关
     */
    val doubleRewardSwitch: Int,

    /**
     * 自动获得倒计时
     */
    val autoDoubleCountdown: Int,

    /**
     * 首次启动自动弹框时间
     */
    val firstStartAutoPopupTime: Int,

    /**
     * 每天一道题获取答案次数
     */
    var answerNumRequest: Int,

    /**
     * 自动弹出倒计时
     */
    val autoPopupCountdown: Int,

    /**
     * 后续启动自动弹框开关
     */
    val subsequentStartAutoPopupSwitch: Int,

    /**
     * 轮播词
     */
    val prizeKeyword: String,

    /**
     * 轮播数
     */
    val roundShowAmount: String
)
