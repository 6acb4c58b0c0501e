/*
 * Bundles withdrawal data into one Serializable value so it can be passed around whole; the Int
 * switch fields are kept as raw numbers whose meanings are not defined here.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Record entries reuse ExtractBean.RecordBean instead of a type of their own.
 */
data class MineWithdrawBean(
    val extractConfig: List<ExtractConfig>,//提现项目列表
    val extractExplainText: String,//提现说明
    val newUserUsedExtract: List<Int>,//新手用的提现档位
    val extractCards: List<ExtractCards>,//提现卡片列表
    val extractRecord: List<ExtractBean.RecordBean>,//提现记录列表
    val todayAliPayStatus: Boolean,//今日支付宝状态
    val aliPayExtractSwitch: Boolean,//是否开启支付宝提款功能
    val lowGiftYuanBaoActivitySwitch: Int,//小额元宝活动开关
    val extractCardShowConditionSwitch: Int,//提现卡片显示条件
    val yuanBaoExtractCardShowConditionSwitch: Int,//元宝提现卡片显示条件
    val yuanBaoExtractCashButtonSwitch: Int,//元宝提现卡片按钮样式
    val redBagExtractCashButtonSwitch: Int//红包提现卡片按钮样式
) : Serializable
