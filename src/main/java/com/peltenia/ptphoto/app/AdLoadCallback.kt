/*
 * Receives the result of the ad configuration request from YyAdManager.getConfig and only writes a
 * log line on success or failure, ignoring msg.
 */
package com.peltenia.ptphoto.app

import com.blankj.utilcode.util.LogUtils
import com.elvetor.ad.contract.AdContract
import com.peltenia.ptphoto.StringDecoder

/**
 * 广告配置加载回调
 */
internal class AdLoadCallback : AdContract.View {
    override fun onAdSuccess() {
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onAdFail(msg: String) {
        LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }
}
