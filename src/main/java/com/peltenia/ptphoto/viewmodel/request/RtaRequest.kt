/*
 * Suspend wrapper that fetches RTA information through the shared httpRequestCoroutine and returns
 * the raw BaseResponse for the caller to unwrap.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun rtaRequest(): BaseResponse<RtaBean> = httpRequestCoroutine.getRtaInfo()
