/*
 * Fetches the prize draw amount from the API service as a WifiLotteResultBean response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.WifiLotteResultBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaited right away, so the request runs in sequence within the caller's scope.
 */
internal suspend fun CoroutineScope.prizeDrawAmount(): ApiResponse<WifiLotteResultBean> = async {
    getApiService().getPrizeDrawAmount()
}.await()
