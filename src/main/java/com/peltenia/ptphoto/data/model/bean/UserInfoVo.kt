package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 *description 用户信息
 */
data class UserInfoVo(
    val account: Any,
    val createTime: Any,
    val currentAppVersion: Any,
    val currentChannel: Any,
    val currentImei: Any,
    val currentIp: Any,
    val email: Any,
    val headImageUrl: Any,
    val id: Int,
    val nickName: String,
    val password: Any,
    val phone: Any,
    val phoneCode: Any,
    val registerAppVersion: Any,
    val registerChannel: Any,
    val registerImei: Any,
    val registerIp: Any,
    val salt: Any,
    val state: Any,
    val token: Any,
    val updateTime: Any,
    var memberType: Int = 0,
    var expireTime: String
):Serializable
