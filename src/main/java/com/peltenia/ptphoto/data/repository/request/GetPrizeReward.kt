/*
 * Requests a prize reward result, passing type and payType unchanged to prizeRewardAnswerConfig.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WifiLotteResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getPrizeReward(
    type: Int,
    payType: Int
): ApiResponse<WifiLotteResultBean> = async {
    // Runs as a child of the receiver scope, and await rethrows any failure of this request to the
    // caller.
    prizeRewardAnswerConfig(
        type,
        payType
    )
}.await()
