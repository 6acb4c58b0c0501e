/*
 * Sends a withdrawal with amount, type, pay type, attach amount and config id to the coroutine
 * HTTP service, and returns its raw response.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 提现
 */
suspend fun userWithdrawalRequest(amount: Double, type: Int, payType: Int, attachAmount: Int, configId: Int): BaseResponse<UserWithdrawalResponse?> {
    return httpRequestCoroutine.userWithdrawal(amount, type, payType, attachAmount, configId)
}
