/*
 * Runs the type-2 short-video report on the Default dispatcher and returns its response unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun shortVideo2Report(yuanBao: Int, sceneType: Int): ApiResponse<VideoReportResponse> =
    withContext(Dispatchers.Default) {
        // Arguments keep their order (yuanBao, then sceneType), and the caller resumes on its own
        // dispatcher.
        shortVideo2ReportRequest(yuanBao, sceneType)
    }
