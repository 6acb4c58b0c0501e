/*
 * Suspends to fetch the other config from the coroutine HTTP service, with no type argument, and
 * returns the wrapped response unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

private suspend fun lowGiftYuanBaoOtherConfigRequest(): BaseResponse<LowGiftYuanBaoBean> {
        return getHttpRequestCoroutine().getLowGiftYuanBaoOtherConfig()
}
