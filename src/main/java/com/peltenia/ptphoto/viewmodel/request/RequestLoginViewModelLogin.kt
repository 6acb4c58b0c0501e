/*
 * Adds a code-based login to RequestLoginViewModel, sending the code through
 * httpRequestCoroutine.login. On success it stores the flag, user object, level, token and id in
 * MmkvStore2, then publishes the user on userInfoLiveData. On failure it publishes a default
 * UserInfoVo22 with id 0, so observers always receive a value.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.UserInfoVo22
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.ext.request

/**
 * As an extension it reaches only public members, so results go through userInfoLiveData. It takes
 * no listener and is not guarded by idle, so overlapping calls each run.
 */
fun RequestLoginViewModel.login(code: String) {
    request(
        {
            httpRequestCoroutine.login(code)
        },
        {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // Same order as visitorLogin; the id is stored with toString, so a null user object
            // stores the text "null".
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            MmkvStore2.putObject(StringDecoder.decode("", ""), it.userInfoVo)
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userLevel)
            MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.token)
            MmkvStore2.putString(StringDecoder.decode("", ""), it.userInfoVo?.id.toString())

            userInfoLiveData.value = it.userInfoVo
        },
        {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            // Built the same way as in visitorLogin, so observers can tell a failure only by id 0
            // and the decoded token or nickName.
            val userItem = UserInfoVo22().apply {
                account = ""
                createTime = ""
                currentAppVersion = ""
                currentChannel = ""
                currentImei = ""
                currentIp = ""
                email = ""
                headImageUrl = StringDecoder.decode("", "")
                id = 0
                nickName = StringDecoder.decode("", "")
                password = ""
                phone = ""
                phoneCode = ""
                registerAppVersion = ""
                registerChannel = ""
                registerImei = ""
                registerIp = ""
                salt = ""
                state = ""
                token = StringDecoder.decode("", "")
                updateTime = ""
            }
            userInfoLiveData.value = userItem
        }
    )
}
