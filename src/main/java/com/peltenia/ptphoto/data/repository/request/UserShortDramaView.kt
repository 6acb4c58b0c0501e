/*
 * Loads the short-drama viewing history as watch records from the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Only the first page is fetched, with a page size of 30 rather than the 50 used for the
 * chase-drama list.
 */
suspend fun CoroutineScope.userShortDramaView(): ApiResponse<ShortVideoWatchRecordBean> =
    async { apiService().getUserShortDramaView(pageNum = 1, pageSize = 30) }.await()
