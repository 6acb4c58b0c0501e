/*
 * Wraps dailyTaskConfigRequest, suspending the caller until the daily task config response
 * arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawDirtyData
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun dailyTaskInfoAsync(): ApiResponse<EverydayWithdrawDirtyData> {
    return coroutineScope {
        // Cancelling the caller also cancels this child request, because it is started inside
        // coroutineScope.
        async {
            dailyTaskConfigRequest()
        }.await()
    }
}
