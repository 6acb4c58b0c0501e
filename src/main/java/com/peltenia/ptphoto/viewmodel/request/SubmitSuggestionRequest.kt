/*
 * Exposes suggestion submission as a suspend function that returns the repository's BaseResponse
 * unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.data.repository.request.submitSuggestion
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun submitSuggestionRequest(bean: SubmitSuggestionBean): BaseResponse<Any> =
    submitSuggestion(bean)
