/*
 * Fetches the daily task config through the API service and returns its response wrapper;
 * dailyTaskInfoAsync calls this.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.EverydayWithdrawDirtyData

/**
 * 获取日常任务业务配置数请求
 */
suspend fun dailyTaskConfigRequest(): ApiResponse<EverydayWithdrawDirtyData> {
    return apiService().getDailyTaskConfig()
}
