package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.p
import com.peltenia.ptphoto.StringDecoder

object UpdateUserDataSuccessLogger : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        p.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
}
