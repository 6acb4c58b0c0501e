/*
 * Forwards pageNum, pageSize and groupId in that order to getTotalChaseRank and returns its
 * ApiResponse unchanged, with no validation.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoListBean

suspend fun totalChaseRankCall(pageNum: Int, pageSize: Int, groupId: Int): ApiResponse<ShortVideoListBean> =
    apiService().getTotalChaseRank(pageNum, pageSize, groupId)
