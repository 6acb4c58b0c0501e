/*
 * Fetches the ad material info from the API service, suspending the calling coroutine until the
 * response arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AdMaterialInfo
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAdMaterialInfo(): ApiResponse<AdMaterialInfo> = coroutineScope{
    // The child is awaited at once, so nothing runs alongside it; any failure is rethrown to the
    // caller.
    async {
        apiService().getAdMaterialInfo()
    }.await()
}
