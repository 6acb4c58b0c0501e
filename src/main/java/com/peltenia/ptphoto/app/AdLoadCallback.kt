package com.peltenia.ptphoto.app

import com.blankj.utilcode.util.p
import com.elvetor.ad.contract.AdContract
import com.peltenia.ptphoto.StringDecoder

/**
 * 广告配置加载回调
 */
internal class AdLoadCallback : AdContract.View {
    override fun onAdSuccess() {
        p.k(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onAdFail(msg: String) {
        p.k(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
