/*
 * Fetches the config for a type; 0 is sent as 1, e.g. 0 sends 1, 4 sends 4.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine

suspend fun requestLowGiftYuanBaoConfig(type: Int) =
    httpRequestCoroutine.getLowGiftYuanBaoConfig(if (type == 0) 1 else type)
