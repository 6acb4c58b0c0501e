package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 登录返回的用户信息
 */
data class UserInfoVo22(
    var id: Int = 0,
    var token: String? = null,
    var nickName: String? = null,
    var headImageUrl: String? = null
) : Serializable
