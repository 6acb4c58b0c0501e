/*
 * Fetches the current user's account info from the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Awaiting the async at once makes this act like a direct suspending call.
 */
suspend fun CoroutineScope.userAccountInfo(): ApiResponse<CommonUserInfo> =
    async { apiService().getUserAccountInfo() }.await()
