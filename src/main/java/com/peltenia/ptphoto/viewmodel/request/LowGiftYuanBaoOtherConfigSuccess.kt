/*
 * Success handler for the other config request that passes the bean straight to the view model's
 * publishOtherReward.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

private class LowGiftYuanBaoOtherConfigSuccess(private val viewModel:RequestMineViewModel): (LowGiftYuanBaoBean) -> Unit {
    override fun invoke(bean: LowGiftYuanBaoBean) {
        viewModel.publishOtherReward(bean)
    }
}
