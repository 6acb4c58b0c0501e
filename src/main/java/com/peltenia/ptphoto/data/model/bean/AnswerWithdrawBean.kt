package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AnswerWithdrawBean(
    val answerExtractConfig: List<AnswerExtractConfig>,//	数组	必填	类型: answerExtract Config 描述: answerExtractC onfig
    val answerExtractTemplat: AnswerExtractTemplate,//	对象	必填	类型: 提现模板 描述: 提现模板
    val userHaveCashNum: Double,//	小数	必填	类型: 用户拥 有的现金 描述: 用户拥有的现金
    val userHaveYuanBaoNum: Int,//	整型	必填	类型: 用户拥 有的元宝 描述: 用户拥有的元宝
    val userLevel: Int,//	整型	必填	类型: 用户答题 等级 描述: 用户答题等级
    val userPrizeNum: List<UserPrizeNum>,//	数组	必填
    val userRightAnswer: Int,//	整型	必填	类型: 用户累计 答对数 描述: 用户累计答对数
    val userRightAnswerDay: Int,//	整型	必填	类型: 用户当日 答对数 描述: 用户当日答对数
    val userTotalAnswer: Int,//	整型	必填	类型: 用户答题 总数 描述: 用户答题总数
    val userAnswerRewardNum: Int,//	整型	必填	类型: 用户提交 答题的总数 描述: 用户提交答题的总数
    val answerTaskProgress: Int,//	整型	必填	类型: 用户累积 参与答题的 总数 描述: 用户累积参与答题的总数
    val answerTaskDemand: Int,//	整型	必填	类型: 答题任务 要求总数 描述: 答题任务要求总数
    val userErrorAnswer: Int,//	整型	必填	类型： 累计答错 总数 描述：用户累 计答错总数
    val userErrorAnswerDay: Int//	整型	必填	类型： 用户当日 答错总数 描述:用户当 日答错总数
) : Serializable
