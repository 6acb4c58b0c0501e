/*
 * Sends a suggestion form by unpacking its bean into separate service arguments, then returns the
 * untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Request: submitSuggestion
 * */
suspend fun submitSuggestion(mSuggestionBean: SubmitSuggestionBean): ApiResponse<Any> =
    withContext(Dispatchers.Default) {
        // The call runs on the Default dispatcher, and the four bean fields are passed by
        // position, so their order must match the service method's parameter order.
        apiService().submitSuggestion(
            mSuggestionBean.experienceEvaluation,
            mSuggestionBean.problemType,
            mSuggestionBean.problemDescription,
            mSuggestionBean.contact
        )
    }
