/*
 * Fetches the desk widget configuration and returns the request's ApiResponse as is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getDeskWidgetConfig(): ApiResponse<DeskWidgetConfigBean> {
    return coroutineScope {
        // Runs on the caller's dispatcher; if it throws, the scope is cancelled and await rethrows
        // the error.
        val answerConfig = async {
            deskWidgetConfigRequest()
        }
        answerConfig.await()
    }
}
