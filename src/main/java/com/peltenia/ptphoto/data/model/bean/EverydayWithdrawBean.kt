package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class EverydayWithdrawBean(
    //当前数
    var currentNum: Int,
    var limitNum: Int,
    val id: Int,
    //增加提现金额
    val addAmount: Int,
    //倒计时时间
    val taskExtractCountdown: Long,
    //接收时间
    var receiveTime : Long,
    // 0-未完成任务 1-已完成 未领取 2-已领取
    var status : Int,
    //当前提现金额
    var currentMoney: Double
):Serializable
