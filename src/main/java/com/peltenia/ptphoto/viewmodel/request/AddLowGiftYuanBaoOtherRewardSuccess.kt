/*
 * Builds the success callback for adding the other reward: it logs the result, then publishes it
 * through the given LiveData, whose value must be set on the main thread.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean

fun addLowGiftYuanBaoOtherRewardSuccess(newUserRewardResponse: MutableLiveData<LotteryResultBean>): (LotteryResultBean) -> Unit = {
    LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
    newUserRewardResponse.value = it
}
