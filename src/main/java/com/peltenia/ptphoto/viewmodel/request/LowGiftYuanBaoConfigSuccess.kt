/*
 * Handles a successful per-type config response. The class publishes the reward when its request
 * id is marked in loadedTypes; otherwise it caches the bean and saves a flag. The top-level
 * function skips that check and just logs and publishes.
 */
package com.peltenia.ptphoto.viewmodel.request

import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean

/**
 * 通过类型请求配置
 */
private class LowGiftYuanBaoConfigSuccess(private val viewModel: RequestMineViewModel, private val requestId: Int, private val type:Int): (LowGiftYuanBaoBean) -> Unit {
    override fun invoke(bean: LowGiftYuanBaoBean) {
        // The id is removed before publishing, so a repeat success for the same id caches the bean
        // instead of publishing it.
        if (viewModel.loadedTypes.contains(requestId)) {
            viewModel.loadedTypes.remove(requestId)
            viewModel.publishReward(type, bean)
        } else {
            viewModel.lowGiftYuanBaoByType[requestId] = bean
            // A rewardStatus of 0 stores false; any other value, such as 1, stores true.
            if (bean.rewardStatus == 0) {
                MmkvStore2.putBoolean(StringDecoder.decode("",""), false)
            }else{
                MmkvStore2.putBoolean(StringDecoder.decode("",""), true)
            }
        }
        LogUtils.i(StringDecoder.decode("",""),StringDecoder.decode("","")+type+StringDecoder.decode("","")+bean)
    }
}

fun lowGiftYuanBaoConfigSuccess(type: Int, model: RequestMineViewModel): (LowGiftYuanBaoBean) -> Unit = {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + type + StringDecoder.decode("", "") + it)
    model.publishReward(type, it)
}
