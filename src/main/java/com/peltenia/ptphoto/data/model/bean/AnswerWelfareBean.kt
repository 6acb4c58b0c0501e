package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AnswerWelfareBean(
    val userHaveRedBagNum: Int,//	整型	必填	类型: 用户拥 有的红包数 描述: 用户拥有的红包数
    val userHaveYuanBaoNum: Int,//	整型	必填	类型: 用户拥 有的元宝数 描述: 用户拥有的元宝数
    val userLevel: Int,//	整型	必填	类型: 用户等级 描述: 用户等级
    val userRightAnswer: Int,//	整型	必填	类型: 用户答对 的总数 描述: 用户答对的总数
    val userRightAnswerDay: Int,//	整型	必填	类型: 用户当日答对 总数 描述: 用户当日答对总数
    val userTotalAnswer: Int,//	整型	必填	类型: 用户累积 参与答题的 总数(答对和 答错) 描述: 用户累积参与答题的总数(答对和答错)
    val userAnswerRewardNum: Int,//	整型	必填	类型: 用户提交 答题的总数 描述: 用户提交答题的总数
    val answerTaskProgress: Int,//	整型	必填	类型: 用户累积 参与答题的 总数 描述: 用户累积参与答题的总数
    val answerTaskDemand: Int,//	整型	必填	类型: 答题任务 要求总数 描述: 答题任务要求总数
    val answerRewardConfig: AnswerRewardConfig//	对象	必填	类型: 答题一系列 奖励配置 描述: 答题一系列奖励配置
) : Serializable
