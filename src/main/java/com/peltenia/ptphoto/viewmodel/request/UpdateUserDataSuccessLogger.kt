/*
 * Success callback that writes one info-log entry built only from decoded strings.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder

object UpdateUserDataSuccessLogger : Function1<Any, Unit> {
    /**
     * result only satisfies Function1<Any, Unit>, and none of it is logged.
     */
    override fun invoke(result: Any) {
        LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
}
