/*
 * Forwards an ali user id to the repository bind call and returns its raw response.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.addAliAccount
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun addAliAccountRequest(aliUserId: String): BaseResponse<Any?> {
    return addAliAccount(aliUserId)
}
