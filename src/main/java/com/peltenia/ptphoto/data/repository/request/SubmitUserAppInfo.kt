/*
 * Sends a single app-info string to the API service and returns the untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request: submitUserAppInfo
 * */
suspend fun submitUserAppInfo(appInfo: String): ApiResponse<Any> = withContext(Dispatchers.Default) {
    // The call runs on the Default dispatcher and suspends the caller until it finishes.
    apiService().submitUserAppInfo(appInfo)
}
