/*
 * Asks the API service for a reward matching type and payType and returns the wrapped result.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The async block is awaited at once, so the caller suspends until the reply arrives, and errors
 * are rethrown from await.
 */
internal suspend fun CoroutineScope.oneWithdrawlReward(
    type: Int,
    payType: Int
): ApiResponse<OneWithdrawlResultBean> = async {
    getApiService().getOneWithdrawlReward(type, payType)
}.await()
