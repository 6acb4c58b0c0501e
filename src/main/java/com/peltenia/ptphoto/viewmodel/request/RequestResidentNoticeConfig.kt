/*
 * Suspending wrapper that fetches the resident notice config through getHttpRequestCoroutine and
 * returns the BaseResponse unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun requestResidentNoticeConfig(): BaseResponse<ResidentNoticeConfigBean> {
    return getHttpRequestCoroutine().getResidentNoticeConfig()
}
