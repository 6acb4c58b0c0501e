/*
 * Returns the ApiResponse of ApiService.getServiceConfig, obtained through networkApi() inside an
 * awaited child coroutine.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.ApiService
import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ServiceConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getServiceConfig(): ApiResponse<ServiceConfigBean?> {
    return coroutineScope {
        // coroutineScope waits for this child, so the awaited value becomes the function's result.
        async {
            val apiService: ApiService = networkApi()
            apiService.getServiceConfig()
        }.await()
    }
}
