package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

// 支付宝签约任务
internal suspend fun getAlipaySignTaskAnswerConfig(): ApiResponse<AlipaySignBean> =
    getApiService().getAlipaySignTask()
