package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * <注册登录信息>
 */
data class UserLoginInfo(
    val userContinuationLoginDay: Int = 0,
    /**
     * 现金金额
     */
    val userHaveCashNum: Int = 0,
    /**
     * 元宝数量
     */
    val userHaveYuanBaoNum: Int = 0,
    /**
     * 用户信息实体
     */
    var userInfoVo: UserInfoVo22? = null,
    /**
     * 用户等级
     */
    var userLevel: Int = 0,
    /**
     * 答题当天总量
     */
    var userTotalAnswer: Int,
    /**
     * 答题当天正确数量
     */
    var userRightAnswer: Int,
    /**
     * 答题连对数量
     */
    var userRightAnswerDay: Int = 0,
    //下次提现的间隔天数
    var cutOffTime: Long=0

) : Serializable
