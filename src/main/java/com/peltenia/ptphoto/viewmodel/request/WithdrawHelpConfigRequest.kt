/*
 * Suspends to fetch the withdraw help entries from the coroutine HTTP service and returns the
 * wrapped mutable list as the service gives it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 获取提现帮助配置
 */
private suspend fun withdrawHelpConfigRequest(): BaseResponse<MutableList<WithdrawHelpConfig>> {
    return getHttpRequestCoroutine().getWithdrawHelpConfig()
}
