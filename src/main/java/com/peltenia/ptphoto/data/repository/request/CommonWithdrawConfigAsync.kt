/*
 * Wraps commonWithdrawConfigRequest, suspending the caller until the withdraw limit config
 * arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlLimitNumberBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun commonWithdrawConfigAsync(): ApiResponse<CommonWithdrawlLimitNumberBean> {
    // coroutineScope returns only after the async child finishes, so no request outlives this
    // call.
    return coroutineScope {
        async {
            commonWithdrawConfigRequest()
        }.await()
    }
}
