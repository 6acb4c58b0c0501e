/*
 * Fetches the desktop widget config through the API service and returns the response wrapper as
 * the getter gives it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

/**
 * 获取桌面小组件配置数请求
 */
suspend fun deskWidgetConfigRequest(): ApiResponse<DeskWidgetConfigBean> {
    return apiService().getDeskWidgetConfig()
}
