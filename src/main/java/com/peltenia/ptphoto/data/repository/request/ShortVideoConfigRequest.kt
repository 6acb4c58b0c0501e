/*
 * Fetches the short-video configuration from the network API on the IO dispatcher, so calling from
 * the main thread only suspends the caller.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ShortVideoConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun shortVideoConfigRequest(): ApiResponse<ShortVideoConfig> {
    return withContext(Dispatchers.IO) {
        networkApi().shortVideoConfig()
    }
}
