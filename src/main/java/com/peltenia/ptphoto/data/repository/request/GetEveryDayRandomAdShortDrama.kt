/*
 * Requests the daily random ad short drama list and returns the service's ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun  getEveryDayRandomAdShortDrama():ApiResponse<ShortVideoListBean> {
    return coroutineScope {
        val answerConfig = async {
            apiService().getEveryDayRandomAdShortDrama()
        }
        // Suspends until the single child finishes; any exception it threw is rethrown here.
        answerConfig.await()
    }
}
