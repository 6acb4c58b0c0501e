/*
 * Carries serializable ad and red-packet display settings: switches, conditions and visit counts
 * for interstitial and rewarded-video ads, auto-popup timing and counts, a close-button countdown,
 * reward multiples and a default ecpm. The two multiples are strings and every other setting is an
 * Int. Only the two close-button fields and defaultEcpm are var.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class ShortVideoConfigBean(
    // 插屏广告展示条件
    val interstitialAdDisplayCondition: Int,
    //激励视频展示条件
    val motivationalVideoDisplayCondition: Int,
    //激励视频开关
    val motivationalVideoDisplaySwitch: Int,
    // 看激励广告元宝翻倍
    val watchAdYuanBaoMultiple: String,
    // 进入几次才显示插屏广告
    val interstitialAdConditionNum: Int,
    // 视频跟弹窗 排序
    val sort: Int,
    // 首次自动弹出时间
    val firstAutoPopupTime: Int,
    // 看激励广告红包翻倍倍数
    val watchAdRedPacketMultiple: String,
    //红包关闭按钮
    var redPacketPopoverCloseButton: Int,
    //红包关闭按钮倒计时
    var closeButtonCountdownTime: Int,
    //默认ecpm
    var defaultEcpm: Int,
    val redPacketNum: Int,
    // 进入几次才显示激励广告
    val motivationalVideoConditionNum: Int,
    // 后续自动弹出时间间隔
    val followUpAutoPopupTime: Int,
    // 插屏广告开关
    val interstitialAdDisplaySwitch: Int,
    //   后续自动弹出次数
    val followUpAutoPopupNum: Int,
    // 红包时长
    val redPacketTime: Int,
) : Serializable
