/*
 * Holds the lottery status: the current round, start and end times kept as strings, today's draw
 * counts, total draws used, the shard balance as a Double, and a mutable list of task entries.
 */
package com.peltenia.ptphoto.data.model.bean

data class LotteryPhoneStatusBean(
        var runningLights: Int,
        var currentRound: Int,
        var startTime: String,
        var endTime: String,
        var todayPrizeDrawHaveNum: Int,
        var todayPrizeDrawTotalNum: Int,
        var todayPrizeDrawUseNum: Int,
        var totalPrizeDrawUseNum: Int,
        var shardHaveNum: Double,
        var taskInfo: ArrayList<TaskInfoBean>
)
