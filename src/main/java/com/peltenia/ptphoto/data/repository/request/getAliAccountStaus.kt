/*
 * Fetches the Ali account status from the API service and suspends until the response is
 * available.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AliAccountBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getAliAccountStaus(): ApiResponse<AliAccountBean> = coroutineScope{
    val apiAliAccountStaus = async {
        apiService().getAliAccountStatus()
    }
    // Awaiting here returns the response or rethrows the request's exception, which also fails the
    // surrounding coroutineScope.
    apiAliAccountStaus.await()
}
