/*
 * Requests a prize reward for the given type and payType.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WifiLotteResultBean

/**
 * Unlike the other calls, this one calls the service directly, with no async block and no scope
 * receiver.
 */
internal suspend fun prizeRewardAnswerConfig(
    type: Int, payType: Int
): ApiResponse<WifiLotteResultBean> = getApiService().getPrizeReward(type, payType)
