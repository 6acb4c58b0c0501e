/*
 * Requests one page of extract records for the given page number, with the page size fixed at 10.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.data.model.bean.ExtractBean
import com.peltenia.ptphoto.data.repository.request.getExtractRecord
import me.hgj.jetpackmvvm.network.BaseResponse

suspend fun extractRecordRequest(pageNum: Int): BaseResponse<ExtractBean> {
    return getExtractRecord(pageNum, 10)
}
