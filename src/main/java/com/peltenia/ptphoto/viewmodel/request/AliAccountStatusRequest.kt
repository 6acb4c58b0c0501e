/*
 * Fetches the ali account status from the repository with no arguments and returns the raw wrapped
 * response.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.AliAccountBean
import com.peltenia.ptphoto.data.repository.request.getAliAccountStaus
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun aliAccountStatusRequest(): BaseResponse<AliAccountBean> {
    return getAliAccountStaus()
}
