/*
 * Calls the API service's getNewPeopleRewardStatus, which getReciveNewPeopleRewardStatus wraps.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService

internal suspend fun newPeopleRewardAnswerConfig() = apiService().getNewPeopleRewardStatus()
