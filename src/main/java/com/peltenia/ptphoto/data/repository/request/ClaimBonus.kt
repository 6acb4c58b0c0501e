/*
 * Claims the bonus for the given task id through the API service; the response body is typed only
 * as Any.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getClaimBonus(taskId: Int): ApiResponse<Any> {
    val getConfig = async {
        // The task id is passed to the service unchanged.
        apiService().claimBonus(taskId)
    }
    return getConfig.await()
}
