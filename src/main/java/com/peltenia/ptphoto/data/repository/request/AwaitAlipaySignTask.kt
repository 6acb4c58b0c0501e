package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

// 支付宝签约任务
internal suspend fun awaitAlipaySignTask(): ApiResponse<AlipaySignBean> = withContext(w0.a()) {
    getAlipaySignTaskAnswerConfig()
}
