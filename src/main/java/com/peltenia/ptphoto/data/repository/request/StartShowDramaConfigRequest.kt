/*
 * Fetches the drama start-video configuration through a child coroutine of the caller's scope,
 * suspending until it completes.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.RecommedStartVideoConfigBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.startShowDramaConfigRequest(): ApiResponse<RecommedStartVideoConfigBean> {
    // Runs on the scope's own dispatcher, not IO, and a thrown error also cancels the calling
    // scope.
    return async {
        networkApi().startShowDramaConfig()
    }.await()
}
