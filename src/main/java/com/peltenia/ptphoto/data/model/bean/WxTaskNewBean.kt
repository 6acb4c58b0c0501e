/*
 * Holds one reward-task payload as a Serializable value: amounts, a list of TaskBean entries,
 * display text in three numbered sets (taskDays, mainText, subText, mainTextPoint and buttonText,
 * suffixed 1 to 3), image strings and flags, plus four mutable fields set after construction.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class WxTaskNewBean(
    val id: Int,
    val totalAmount: Double,
    val lotteryAmount: Double,
    val titleCopywriting: String,
    val titleTintCopywriting: String,
    val bannerCopywriting: String,
    val bannerTintCopywriting: String,
    val receiveTask: Int,
    val wxMoneyHave: Double,
    val tasks: List<TaskBean>,
    val firstWxLoginTime: Long,
    val taskDays1: Int,
    val mainText1: String,
    val subText1: String,
    val mainTextPoint1: String,
    val buttonText1: String,
    val taskDays2: Int,
    val mainText2: String,
    val subText2: String,
    val mainTextPoint2: String,
    val buttonText2: String,
    val taskDays3: Int,
    val mainText3: String,
    val subText3: String,
    val mainTextPoint3: String,
    val buttonText3: String,
    val officialExplainImg: String,
    val extractTipsTextImg: String,
    val titleExtractCopywriting: String,
    val defaultConfigNum: Int,
    val isActive: Boolean,
    val isNewUserGuidance: Int
) : Serializable {

    /**
     * 没有完成的现金数
     * */
    var noCompleteNum: Double = 0.0
    /**
     * 未领取的任务数
     * */
    var noReceiveCount: Int = 0
    /**
     * 未领取的现金数
     * */
    var noReceiveNum: Double = 0.0
    /**
     * Like the three fields above, this flag is declared in the class body, so copy() resets it to
     * false, and equals, hashCode and toString ignore all four.
     */
    var hasNoReceive:Boolean = false
}
