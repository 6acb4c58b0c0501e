/*
 * Fetches the task configuration in a child coroutine of the caller's scope, so a failure here
 * also cancels that scope.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.networkApi
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TaskReceiveBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.taskConfigRequest(): ApiResponse<TaskReceiveBean> {
    return async {
        networkApi().taskConfig()
    }.await()
}
