package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.data.model.bean.CurrentCashBean
import com.peltenia.ptphoto.home.play.entity.UserCashInfo

internal object RequestMineViewModelReportTask2 : (UserCashInfo) -> Unit {
    override fun invoke(p1: UserCashInfo) {
        LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + p1.userHaveCashNum)
        appViewModel().currentCash.value = CurrentCashBean(p1.userHaveCashNum, isRefresh = true)

    }

}
