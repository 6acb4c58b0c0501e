/*
 * Reads the new-people reward status through newPeopleRewardAnswerConfig, started with async and
 * awaited immediately, so the caller suspends until it returns.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getReciveNewPeopleRewardStatus(): ApiResponse<NewPeopleRewardBean> = async {
    newPeopleRewardAnswerConfig()
}.await()
