/*
 * Fetches the Alipay sign task, moving the request onto the IO dispatcher.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 支付宝签约任务
internal suspend fun awaitAlipaySignTask(): ApiResponse<AlipaySignBean> = withContext(Dispatchers.IO) {
    // Its response is returned unchanged as the withContext result.
    getAlipaySignTaskAnswerConfig()
}
