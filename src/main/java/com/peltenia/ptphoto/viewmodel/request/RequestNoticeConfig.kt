/*
 * Suspending wrapper that fetches the notice config from the object returned by
 * getHttpRequestCoroutine and returns the BaseResponse unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun requestNoticeConfig(): BaseResponse<NoticeConfigResp> {
    return getHttpRequestCoroutine().getNoticeConfig()
}
