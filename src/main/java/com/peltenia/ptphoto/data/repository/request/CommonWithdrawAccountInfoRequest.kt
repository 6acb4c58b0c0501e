/*
 * Fetches the common withdraw account info through the API service, returning the response wrapper
 * as the getter gives it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlUserDataBean

/**
 * 获取普通提现账户信息请求
 */
suspend fun commonWithdrawAccountInfoRequest(): ApiResponse<CommonWithdrawlUserDataBean> {
    return apiService().getCommonWithdrawUserData()
}
