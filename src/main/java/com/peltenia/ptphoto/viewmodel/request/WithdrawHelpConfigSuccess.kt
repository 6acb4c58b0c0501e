/*
 * Success handler that sets the view model's withdrawHelpConfigs value to the fetched list,
 * replacing the whole list rather than merging it.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig

/**
 * 获取提现帮助配置
 */
private class WithdrawHelpConfigSuccess(private val viewModel:RequestMineViewModel): (MutableList<WithdrawHelpConfig>) -> Unit {
    override fun invoke(list: MutableList<WithdrawHelpConfig>) {
        viewModel.withdrawHelpConfigs.value = list
    }
}
