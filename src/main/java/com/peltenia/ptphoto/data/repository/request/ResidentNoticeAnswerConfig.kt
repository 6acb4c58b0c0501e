/*
 * Fetches the resident notice config through apiService's getResidentNoticeConfig request.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService

suspend fun residentNoticeAnswerConfig() = apiService().run {
    getResidentNoticeConfig()
}
