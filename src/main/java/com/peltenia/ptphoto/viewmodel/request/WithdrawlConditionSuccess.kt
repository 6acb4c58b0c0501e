/*
 * Success handler that sets the view model's withdrawCondition value to the received bean,
 * replacing whatever it held before.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean

/**
 * 获取提现条件
 */
private class WithdrawlConditionSuccess(private val viewModel:RequestMineViewModel): (WithdrawlConditionBean) -> Unit {
    override fun invoke(bean: WithdrawlConditionBean) {
        viewModel.withdrawCondition.value = bean
    }
}
