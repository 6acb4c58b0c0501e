/*
 * Fetches the new welfare config inside the caller's coroutine scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AnswerWelfareConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaiting at once makes this child coroutine act like a direct sequential call.
 */
internal suspend fun CoroutineScope.awaitAnswerWelfareNewConfig(): ApiResponse<AnswerWelfareConfigBean> =
    async { getAnswerWelfareNewConfigAnswerConfig() }.await()
