package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

/**
 * Description: 支付宝签约状态
 */
internal suspend fun getAlipaySignStatusAnswerConfig(): ApiResponse<AlipaySignStatusBean> =
    getApiService().getAlipaySignStatus()
