/*
 * Fetches the flop configuration from the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.FlopBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getFlopConfig(): ApiResponse<FlopBean> {
    // Runs the call on the IO pool and resumes the caller with its result.
    return withContext(Dispatchers.IO) {
        apiService().getFlopConfig()
    }
}
