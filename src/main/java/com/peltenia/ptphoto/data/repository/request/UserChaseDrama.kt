/*
 * Loads the chase-drama list as watch records from the API service and returns the raw response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Only the first page of up to 50 records is requested; later pages are never fetched here.
 */
suspend fun CoroutineScope.userChaseDrama(): ApiResponse<ShortVideoWatchRecordBean> =
    async { apiService().getUserChaseDrama(pageNum = 1, pageSize = 50) }.await()
