/*
 * Fetches the Alipay binding reward count from the API service, suspending until the response is
 * returned.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AlipayBindingRewardNumBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAlipayBindingRewardNum(): ApiResponse<AlipayBindingRewardNumBean> = coroutineScope{
    // coroutineScope waits for this child, so an exception from the request propagates out of the
    // function instead of being swallowed.
    async {
        apiService().getAlipayBindingRewardNum()
    }.await()
}
