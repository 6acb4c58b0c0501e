/*
 * Wraps a loaded page of extract records in a PagingState and dispatches it through extractRecord.
 * It also stores the page's item count in MmkvStore2.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.paging.PagingState
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.ExtractBean

/**
 * 提现记录成功
 */


fun RequestUserInfoModel.extractRecordSuccess(bean: ExtractBean, isRefresh: Boolean) {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + bean)
    // 封装 PagingState 对象
    val pagingState = PagingState(
            refreshing = true,
            hasMore = isRefresh,
            ended = false,
            items = bean.extractRecord
    )
    // Stores this page's size, not a running total; e.g. a second page holding 4 records
    // overwrites the stored value with 4.
    MmkvStore2.putInt(StringDecoder.decode("", ""), bean.extractRecord.size)
    //派发数据
    extractRecord.value = pagingState
}
