/*
 * Sends the type-2 short-video report through the API service.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse

suspend fun shortVideo2ReportRequest(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> {
    // There is no try/catch here, so errors from the service call pass up to the caller.
    return getApiService().shortVideo2Report(yuanBao, sceneType)
}
