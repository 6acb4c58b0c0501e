/*
 * Suspends on the service's getTaskStatus request and returns its ApiResponse unchanged, with no
 * checks.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AddTaskProgressBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse

suspend fun taskStatusCall(): ApiResponse<AddTaskProgressBean> = apiService().getTaskStatus()
