/*
 * Runs taskConfigNewCall as an async child of the receiver scope and awaits it at once, so a
 * thrown error resurfaces from await.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TaskConfigNewConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.taskConfigNewLauncher(): ApiResponse<TaskConfigNewConfig> = async {
    taskConfigNewCall()
}.await()
