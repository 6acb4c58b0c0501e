/*
 * Starts taskStatusCall as an async child of the receiver scope and awaits it immediately, so
 * errors rethrow from await.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AddTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.taskStatusLauncher(): ApiResponse<AddTaskProgressBean> = async {
    taskStatusCall()
}.await()
