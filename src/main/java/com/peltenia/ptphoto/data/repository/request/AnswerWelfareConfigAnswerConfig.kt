package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

/**
 * 福利
 */
internal suspend fun getAnswerWelfareConfigAnswerConfig(): ApiResponse<AnswerWelfareBean> = getApiService().getAnswerWelfareConfig()
