/*
 * Asks the shared request object to add a reward for a type, sending 1 when type is 0.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine

suspend fun requestAddLowGiftYuanBaoReward(type: Int) =
    httpRequestCoroutine.addLowGiftYuanBaoReward(if (type == 0) 1 else type)
