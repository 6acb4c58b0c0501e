/*
 * Fetches the common withdraw limit config through the API service and passes the response wrapper
 * back unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonWithdrawlLimitNumberBean

/**
 * 获取普通提现业务配置数请求
 */
suspend fun commonWithdrawConfigRequest(): ApiResponse<CommonWithdrawlLimitNumberBean> {
    return apiService().getCommonWithdrawLimitNumber()
}
