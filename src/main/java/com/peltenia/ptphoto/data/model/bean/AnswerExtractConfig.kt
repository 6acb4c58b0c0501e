/*
 * Holds one serializable prize entry whose list-valued conditions, scores and amounts each pair
 * with an Int loop switch.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * The var properties are part of equals and hashCode, so changing one changes the hash; magicNum
 * defaults to 31.
 */
data class AnswerExtractConfig(
    val answerConditions: List<Int>, //答题条件
    val answerConditionsLoopSwitch: Int, //答题条件是否循环发放
    val id: Int, //id
    val name: String,
    val prizeConfigId: Int,
    var prizeMaterial: String,
    var prizeType: Int,
    val score: List<Int>, //积分
    val scoreLoopSwitch: Int, //积分是否循环发放
    val sort: Double,
    val winningAmount: List<Double>, //领奖价钱
    val winningRate: Double,
    val yuanBaoNum: List<Int>,
    val yuanBaoNumLoopSwitch: Int,
    var userHasReceived: Int,
    var isLucky: Boolean,
    var magicNum: Int = 31
) : Serializable
