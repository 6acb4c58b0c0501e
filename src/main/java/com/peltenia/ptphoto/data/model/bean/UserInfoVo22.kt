package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 登录返回的用户信息
 */
data class UserInfoVo22(
    var account: String? = null,
    var createTime: String? = null,
    var currentAppVersion: String? = null,
    var currentChannel: String? = null,
    var currentImei: String? = null,
    var currentIp: String? = null,
    var email: String? = null,
    var headImageUrl: String? = null,
    var id: Int = 0,
    var nickName: String? = null,
    var password: String? = null,
    var phone: String? = null,
    var phoneCode: String? = null,
    var registerAppVersion: String? = null,
    var registerChannel: String? = null,
    var registerImei: String? = null,
    var registerIp: String? = null,
    var salt: String? = null,
    var state: String? = null,
    var token: String? = null,
    var updateTime: String? = null
) : Serializable
