/*
 * Implements AdLoader.AdEventListener with all five callbacks left empty, so load, reward, click
 * and error events reach it and are ignored.
 */
package com.peltenia.ptphoto.ui.fragment

import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.utils.AdLoader

/**
 * ecpm回调接口实例
 */
class EcpmCallback : AdLoader.AdEventListener {

    override fun onAdLoaded(data: EcpmBean, video: Boolean) {

    }

    override fun onAdRewarded(data: EcpmBean) {

    }

    override fun onClick2() {
    }

    override fun onClick() {

    }

    override fun onError(msg: String?) {
    }

}
