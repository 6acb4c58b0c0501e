/*
 * Returns the ApiResponse from ApiService.getSearchPageConfig, run in a child coroutine that this
 * function awaits before returning.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.ApiService
import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SearchPageConfigBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getSearchPageConfig(): ApiResponse<SearchPageConfigBean?> {
    return coroutineScope {
        async {
            // The service is obtained from networkApi() on every call; nothing is cached here.
            val apiService: ApiService = networkApi()
            apiService.getSearchPageConfig()
        }.await()
    }
}
