/*
 * Turns a failed extract-record page load into a non-refreshing PagingState with no items and the
 * error text as its tag, then dispatches it through extractRecord.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.paging.PagingState
import com.peltenia.ptphoto.data.model.bean.ExtractBean
import me.hgj.jetpackmvvm.network.AppException

/**
 * The isRefresh flag goes into hasMore unchanged; e.g. a failed first-page refresh emits hasMore =
 * true with an empty list.
 */
fun RequestUserInfoModel.extractRecordError(e: AppException, isRefresh: Boolean) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)

    // 封装 PagingState 对象
    val pagingState = PagingState<ExtractBean.RecordBean>(
            refreshing = false,
            tag = e.errorMsg,
            hasMore = isRefresh,
            items = ArrayList()

    )
    //派发数据
    extractRecord.value = pagingState
}
