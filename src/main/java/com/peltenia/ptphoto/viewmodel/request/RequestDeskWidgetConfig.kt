/*
 * Suspending wrapper that runs the desk-widget config request through the repository's
 * getDeskWidgetConfig and returns its BaseResponse unchanged.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.data.repository.request.getDeskWidgetConfig
import me.hgj.jetpackmvvm.network.BaseResponse

internal suspend fun requestDeskWidgetConfig(): BaseResponse<DeskWidgetConfigBean> {
    return getDeskWidgetConfig()
}
