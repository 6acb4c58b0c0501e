/*
 * Suspends on the service's getTaskConfigNew request and hands back its ApiResponse unchanged,
 * with no checks.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.TaskConfigNewConfig

suspend fun taskConfigNewCall(): ApiResponse<TaskConfigNewConfig> = apiService().getTaskConfigNew()
