/*
 * Loads the ranking list by running reportTask, which calls the API service's getRankingList, in a
 * child coroutine that is awaited at once.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.RankingBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getRankingList(): ApiResponse<RankingBean> = async {
    reportTask()
}.await()
