/*
 * Forwards an Ali user id to the API's add-account call on the caller's own dispatcher, returning
 * its untyped response.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun addAliAccount(
    aliUserId: String
): ApiResponse<Any?> =
    apiService().addAliAccount(aliUserId)
