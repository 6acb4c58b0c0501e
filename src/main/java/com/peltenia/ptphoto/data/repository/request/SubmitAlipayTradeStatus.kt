/*
 * Sends an integer trade status through the shared API service and returns the server's untyped
 * response to the suspending caller.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Request: submitAlipayTradeStatus
 * */
suspend fun submitAlipayTradeStatus(status: Int): ApiResponse<Any> = coroutineScope {
    // The call is awaited at once, so it runs in the caller's context and any thrown error reaches
    // the caller.
    async { apiService().submitAlipayTradeStatus(status) }.await()
}
