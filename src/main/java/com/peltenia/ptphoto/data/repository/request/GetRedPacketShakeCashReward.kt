/*
 * Fetches the red packet shake cash reward through shakeCashRewardConfig; the async call is
 * awaited at once, so any request failure surfaces here.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShakeRedCashRewardBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getRedPacketShakeCashReward(): ApiResponse<ShakeRedCashRewardBean> = async {
    shakeCashRewardConfig()
}.await()
