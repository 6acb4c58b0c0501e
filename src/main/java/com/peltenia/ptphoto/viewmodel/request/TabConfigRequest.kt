/*
 * Suspend wrapper that fetches the tab configuration through the shared httpRequestCoroutine and
 * returns its BaseResponse unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun tabConfigRequest(): BaseResponse<TabConfig> = httpRequestCoroutine.getTabConfig()
