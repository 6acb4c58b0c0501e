package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Description: 支付宝签约状态
 */
internal suspend fun CoroutineScope.awaitAlipaySignStatus(): ApiResponse<AlipaySignStatusBean> =
    async { getAlipaySignStatusAnswerConfig() }.await()
