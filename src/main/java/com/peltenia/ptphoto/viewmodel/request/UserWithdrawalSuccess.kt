/*
 * Turns a successful withdrawal into a WithdrawalResult with the current time, a decoded code,
 * empty message fields and the response type. For a type of 1 it also reports an attribution
 * event, and it always hands the response's risk punish records to AntiFraudManager.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager
import com.peltenia.ptphoto.commonfunction.attribution.AttributionReporter
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.WithdrawalResult

/**
 * 提现
 * @param data UserWithdrawalResponse
 */

fun RequestUserInfoModel.userWithdrawalSuccess(data: UserWithdrawalResponse, type: Int, userWithdrawalResponse: MutableLiveData<WithdrawalResult>) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + data)
    userWithdrawalResponse.value = WithdrawalResult(System.currentTimeMillis(), StringDecoder.decode("", ""), "", "", data.type)
    // Only the caller's type argument is checked here, not data.type.
    if (type == 1) {
        AttributionReporter.attribute(YoYoApplication.instance, 100119, true)
    }
    //反作弊处理
    AntiFraudManager.getInstance().handlePunishRecords(data.riskPunishRecord, true)
}
