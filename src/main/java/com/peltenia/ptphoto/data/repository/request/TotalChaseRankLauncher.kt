/*
 * Runs totalChaseRankCall with the same paging arguments as an async child of the receiver scope
 * and awaits it immediately, so failures rethrow from await.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.totalChaseRankLauncher(
    pageNum: Int,
    pageSize: Int,
    groupId: Int,
): ApiResponse<ShortVideoListBean> = async {
    totalChaseRankCall(pageNum, pageSize, groupId)
}.await()
