/*
 * Suspends to fetch the withdrawal condition from the coroutine HTTP service and returns the
 * wrapped response without unwrapping it or handling errors.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 获取提现条件
 */
private suspend fun withdrawlConditionRequest(): BaseResponse<WithdrawlConditionBean> {
    return getHttpRequestCoroutine().getWithdrawlCondition()
}
