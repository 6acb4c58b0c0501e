package com.peltenia.ptphoto.data.model.bean

data class ShakeRedInfoBean(
    var totalRound: Int, //活动周期
    var currentRound: Int, //当前活动
    var startTime: String, //活动开始时间
    var endTime: String,  //活动结束时间
    var everydayShakeRedPacketLimit: Int, //每日 摇红包次数上限
    var todayShakeRedPacketNum: Int, //今日 摇过的红包次数
    var haveRedPacketTicket: Int, //已有的 红包券
    var haveCash: Double,  //已有的 现金红包
    var runningLights: Int //跑马灯 显示或隐藏
)
