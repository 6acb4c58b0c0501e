/*
 * Suspend wrapper that fetches the risk configuration through the shared httpRequestCoroutine and
 * returns the BaseResponse without unwrapping it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun riskConfigRequest(): BaseResponse<RiskConfigBean> = httpRequestCoroutine.getRiskConfig()
