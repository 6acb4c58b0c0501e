/*
 * A stateless suspend function object whose invoke hands back the BaseResponse from
 * httpRequestCoroutine.getMineWithdrawTwoConfig as is, fitting any suspend () ->
 * BaseResponse<MineWithdrawBean> slot.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

internal class MineWithdrawTwoConfigRequest : suspend () -> BaseResponse<MineWithdrawBean> {
    override suspend fun invoke(): BaseResponse<MineWithdrawBean> = httpRequestCoroutine.getMineWithdrawTwoConfig()

}
