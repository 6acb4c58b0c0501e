/*
 * Moves rtaInfoRequest onto Dispatchers.IO and returns its result to the caller.
 */
package com.peltenia.ptphoto.data.repository.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rtaInfo() = withContext(Dispatchers.IO) {
    rtaInfoRequest()
}
