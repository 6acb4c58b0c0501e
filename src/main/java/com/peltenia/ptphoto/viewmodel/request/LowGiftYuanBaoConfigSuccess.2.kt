package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

fun lowGiftYuanBaoConfigSuccess(type: Int, model: RequestMineViewModel): (LowGiftYuanBaoBean) -> Unit = {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + it)
    model.publishReward(type, it)
}
