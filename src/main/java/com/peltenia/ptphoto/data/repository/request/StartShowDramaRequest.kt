/*
 * Requests one page of the drama short-video list in a child coroutine of the caller's scope,
 * suspending until the response arrives.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.startShowDramaRequest(
    pageNum: Int,
    pageSize: Int,
    startType: Int,
    commonConfigId: Int
): ApiResponse<ShortVideoListBean> {

    return async {
        // The API takes commonConfigId before startType, the reverse of this function's parameter
        // order.
        networkApi().startShowDrama(
            pageNum,
            pageSize,
            commonConfigId,
            startType,
        )
    }.await()
}
