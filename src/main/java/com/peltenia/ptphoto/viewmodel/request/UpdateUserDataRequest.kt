/*
 * Suspends while the coroutine HTTP service runs updateUserData, then returns its BaseResponse
 * unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Must be called from a coroutine, and exceptions from the call reach the caller.
 */
suspend fun updateUserDataRequest(): BaseResponse<Any> {
    return getHttpRequestCoroutine().updateUserData()
}
