/*
 * Fetches the tab configuration from the network API on the IO dispatcher, so a main-thread caller
 * only suspends.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TabConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun tabConfigRequest(): ApiResponse<TabConfig> {
    return withContext(Dispatchers.IO) {
        networkApi().tabConfig()
    }
}
