package com.peltenia.ptphoto.data.repository.request

import kotlinx.coroutines.w0
import kotlinx.coroutines.withContext

suspend fun rtaInfo() = withContext(w0.a()) {
    rtaInfoRequest()
}
