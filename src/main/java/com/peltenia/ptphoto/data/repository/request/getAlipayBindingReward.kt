/*
 * Fetches the Alipay binding reward from the API service, returning it wrapped in an ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AlipayBindingRewardBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAlipayBindingReward(): ApiResponse<AlipayBindingRewardBean> = coroutineScope{
    // The result is awaited straight away, so the caller resumes only after this request completes
    // or fails.
    async {
        apiService().getAlipayBindingReward()
    }.await()
}
