/*
 * Suspends while the shared request object adds the other reward; takes no arguments.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine

suspend fun requestAddLowGiftYuanBaoOtherReward() = httpRequestCoroutine.addLowGiftYuanBaoOtherReward()
