/*
 * Logs a successful ali account bind and sets the data on the LiveData the caller supplies, so
 * only observers of that instance receive it.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

/**
 * 绑定ali帐号成功
 * @param data Any
 */

fun RequestUserInfoModel.addAliAccountSuccess(data: Any, userWithdrawalResponse: MutableLiveData<Any>) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    userWithdrawalResponse.value = data
}
