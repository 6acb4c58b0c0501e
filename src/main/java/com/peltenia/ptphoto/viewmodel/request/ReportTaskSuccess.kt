/*
 * Logs the returned cash total and posts it to the app-wide currentCash LiveData as a
 * CurrentCashBean with isRefresh set to true.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

internal object ReportTaskSuccess : (UserCashInfo) -> Unit {
    override fun invoke(cashInfo: UserCashInfo) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + cashInfo.userHaveCashNum)
        // This is a direct LiveData set, so the callback must run on the main thread.
        appViewModel().currentCash.value = CurrentCashBean(cashInfo.userHaveCashNum, isRefresh = true)

    }

}
