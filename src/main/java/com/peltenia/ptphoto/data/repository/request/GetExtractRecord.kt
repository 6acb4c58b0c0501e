/*
 * Loads one page of extract records through the API service and returns its ApiResponse.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun  getExtractRecord(pageNum:Int,pageSize:Int):ApiResponse<ExtractBean>{
    return coroutineScope {
        val  extractRecord = async {
            // pageNum and pageSize pass through unchecked, so zero or negative values reach the
            // service as given.
            apiService().getExtractRecord(pageNum,pageSize)
        }
        extractRecord.await()
    }
}
