/*
 * Requests red packet shake info from the API service; getRedPacketShakeInfo wraps this call in
 * async and awaits it.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShakeRedInfoBean

internal suspend fun shakeInfoConfig(): ApiResponse<ShakeRedInfoBean> = apiService().getRedPacketShakeInfo()
