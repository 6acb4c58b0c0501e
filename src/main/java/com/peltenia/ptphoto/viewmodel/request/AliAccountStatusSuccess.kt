/*
 * Logs a fetched ali account status and sets it on the caller-supplied LiveData; setting value
 * this way must happen on the main thread.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.AliAccountBean

fun RequestUserInfoModel.aliAccountStatusSuccess(data: AliAccountBean, userWithdrawalResponse: MutableLiveData<AliAccountBean>) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    userWithdrawalResponse.value = data
}
