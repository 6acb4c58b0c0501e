/*
 * Fetches red packet shake info through shakeInfoConfig, run as a child coroutine of the receiver
 * scope and awaited before returning.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShakeRedInfoBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getRedPacketShakeInfo(): ApiResponse<ShakeRedInfoBean> = async {
    shakeInfoConfig()
}.await()
