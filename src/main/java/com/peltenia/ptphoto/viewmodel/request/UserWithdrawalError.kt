/*
 * Turns a failed withdrawal into a WithdrawalResult posted to the caller's LiveData, with a
 * numeric tag. The tag is 9 by default. For one decoded error code with a response body, the tag
 * becomes the type parsed from that body. An appendInfo that parses as an integer then overrides
 * it.
 */
package com.peltenia.ptphoto.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawalResult
import me.hgj.jetpackmvvm.network.AppException

/**
 * 提现失败
 *
 *@param e AppException
 */
fun RequestUserInfoModel.userWithdrawalError(e: AppException, userWithdrawalResponse: MutableLiveData<WithdrawalResult>) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e)
    var tag = 9
    if (e.errCode == StringDecoder.decode("", "") && e.responseData != null) {
        val response = Gson().fromJson(e.responseData, UserWithdrawalResponse::class.java)
        tag = response.type
    }
    if (!TextUtils.isEmpty(e.appendInfo)) {
        try {
            // e.g. an appendInfo of "3" sets the tag to 3, while "x" throws and the earlier tag
            // stays.
            tag = e.appendInfo!!.toInt()
        } catch (e: Exception) {
            // 非数字时保留原有类型
        }
    }
    userWithdrawalResponse.value = WithdrawalResult(e.time, e.errCode, e.errorMsg, e.appendInfo, tag)

    // Four decoded codes skip the toast; any other code shows the exception message.
    if (e.errCode == StringDecoder.decode("", "") || e.errCode == StringDecoder.decode("", "")
            || e.errCode == StringDecoder.decode("", "") || e.errCode == StringDecoder.decode("", "")) {
    } else {
        ToastUtils.showShort(e.message)
    }
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)

}
