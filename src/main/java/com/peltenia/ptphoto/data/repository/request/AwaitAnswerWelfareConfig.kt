package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AnswerWelfareBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 福利
 */
internal suspend fun CoroutineScope.awaitAnswerWelfareConfig(): ApiResponse<AnswerWelfareBean> =
    async { getAnswerWelfareConfigAnswerConfig() }.await()
