/*
 * Success handler for the new-user reward status request. It keeps a boolean in MmkvStore2 that
 * depends on the returned status and then logs that status.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.NewPeopleRewardBean

internal object NewPeopleRewardOnSuccess : Function1<NewPeopleRewardBean, Unit> {
    override fun invoke(resp: NewPeopleRewardBean) {
        // A status of exactly 1 stores false. Any other value, including 0, stores true.
        if (resp.status == 1) {
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
        } else {
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
        }
        LogUtils.i(StringDecoder.decode("", ""), "${StringDecoder.decode("", "")}${resp.status}")
    }
}
