package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

//   id: Int
//   keyword: String
//   name: String
//   progress: Int（进度）
//   taskRequestNum: Int（任务完成需要请求次数）
//   status: Int（状态）
//   subscript: Int（角标）
//   subscriptText: String（角标文案）
//   taskTitle: String（任务标题）
//   taskType: Int（任务类型）
//   showAmount：展示金额
//   rewardAmount：奖励金额
data class TaskConfigNewListBean (
    val adRequest:Int = 0,
    val id: Int,
    val keyword: String,
    val keywordColor: String = "",
    val name: String,
    val progress: Int = 0,
    val rewardAmount:Double = 0.0,
    val showAmount:Double = 0.0,
    val status: Int = 1,
    val subscript: Int = 0,
    val subscriptText: String,
    val taskRequestNum: Int = 0,
    val taskTitle: String = "",
    val taskType:Int = 0,
    var hasReceived :Boolean, // 是否领取过
    var showHandAnimator :Boolean // 是否显示手势动画
): Serializable
