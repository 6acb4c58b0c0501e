/*
 * Queries the API service for the current task status and returns its wrapped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Takes no arguments; the async block is awaited at once, so this acts as one suspending call.
 */
internal suspend fun CoroutineScope.oneWithdrawlTaskStatus(): ApiResponse<OneWithdrawlStatusBean> =
    async {
        getApiService().getOneWithdrawlTaskStatus()
    }.await()
