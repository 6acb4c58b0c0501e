/*
 * Sends an ad-close report for one ad to the backend, running on the Default dispatcher and
 * passing the bean's fields plus click count and exposure duration to the API's close-report call.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AdReportBean
import com.peltenia.ptphoto.data.model.bean.AdReportResponse
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun adCloseReport(
    adReportBean: AdReportBean
): ApiResponse<AdReportResponse> =
    withContext(Dispatchers.Default) {
        apiService().reportAdClose(
            adType = adReportBean.adType,
            adPlacement = adReportBean.adPlacement,
            adId = adReportBean.adId,
            platformAdId = adReportBean.platformAdId ?: "",
            adSource = adReportBean.adSource,
            biddingType = adReportBean.biddingType,
            ecpm = adReportBean.ecpm ?: "",
            displayMode = adReportBean.displayMode,
            pkgChannel = adReportBean.pkgChannel ?: "",
            requestId = adReportBean.requestId ?: "",
            clickNum = adReportBean.clickNum,
            exposureDuration = adReportBean.exposureDuration
        )
    }
