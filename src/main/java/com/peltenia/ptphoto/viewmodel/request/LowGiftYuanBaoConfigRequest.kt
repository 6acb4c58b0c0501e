/*
 * Suspends to fetch one type's config from the coroutine HTTP service and returns the wrapped
 * response as is; any thrown error reaches the caller.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 通过类型请求配置
 */
private suspend fun lowGiftYuanBaoConfigRequest(type:Int):BaseResponse<LowGiftYuanBaoBean>{
    return getHttpRequestCoroutine().getLowGiftYuanBaoConfig(type)
}
