package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AlipayBindingRewardNumBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Description: 支付宝绑定奖励
 */
internal suspend fun CoroutineScope.awaitAlipayBindingRewardNum(): ApiResponse<AlipayBindingRewardNumBean> =
    async { getAlipayBindingRewardNum() }.await()
