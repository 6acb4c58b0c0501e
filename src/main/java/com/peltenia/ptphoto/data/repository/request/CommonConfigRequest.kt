/*
 * Asks the API service for the common config and hands back its response wrapper unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ConfigBean

/**
 * 获取公共配置信息请求
 */
suspend fun commonConfigRequest(): ApiResponse<ConfigBean> {
    return apiService().getCommonConfig()
}
