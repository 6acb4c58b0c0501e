package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

data class AnswerRewardConfig(
    val id: Int,//	整型	必填	描述: id
    val name: String,//	字符串	必填
    val activitySwitch: Boolean,//	布尔型	描述: 开关值
    val adRedBagAmount: Int,//	整型	必填
    val adYuanBaoNum: Double,//	小数	必填	类型: 答对看 广告奖励 描述: 答对看广告奖励
    val yuanBaoNum: Double//	小数	必填	类型: 答对放 过广告获 得的元宝 描述: 答对放过广告获得的元宝
) : Serializable
