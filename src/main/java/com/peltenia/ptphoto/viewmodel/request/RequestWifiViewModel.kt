/*
 * Fetches the activity rule configuration for a rule type through the shared HTTP coroutine
 * service and publishes the result on a LiveData for observers.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.repository.request.getHttpRequestCoroutine
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException

class RequestWifiViewModel : BaseViewModel() {
    val activityRuleLiveData = MutableLiveData<ActivityRuleBean>()

    /**
     * The request helper runs the first lambda and hands its result to the success or failure
     * lambda; failure publishes null, so observers still get an update, and logs the exception
     * message.
     */
    fun getActivityRule(ruleType: String) {
        request(
            { getHttpRequestCoroutine().getActivityRuleConfig(ruleType) },
            {
                activityRuleLiveData.value = it
            },
            { it: AppException ->
                activityRuleLiveData.value = null
                // error msg
                LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
            }
        )
    }
}
