/*
 * Holds LiveData for withdraw, reward and suggestion results, and prepares reward beans before
 * publishing them. publishReward and publishOtherReward number list entries from 1, stamp a type,
 * set the matching LiveData and store isTransitionAfterReceive in MmkvStore2; publishReward also
 * stores whether suggestionSwitch is 1. submitSuggestion runs the request, tracks an analytics
 * event and reports true or false through submitResult.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.data.model.bean.ExtractCards
import com.peltenia.ptphoto.data.model.bean.ExtractConfig
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.SubmitSuggestionBean
import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import com.peltenia.ptphoto.utils.AnalyticsTracker
import com.peltenia.ptphoto.utils.StringConstants
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestMineViewModel : BaseViewModel() {
    val extractConfigs = MutableLiveData<List<ExtractConfig>>()
    val extractCards = MutableLiveData<List<ExtractCards>>()
    val mineWithdraw = MutableLiveData<MineWithdrawBean>()
    val message = MutableLiveData<String>()
    val rewardResult = MutableLiveData<LowGiftYuanBaoBean?>()
    /**
     * Private, so within this class only publishOtherReward sets it.
     */
    private val otherRewardResult = MutableLiveData<LowGiftYuanBaoBean?>()
    val withdrawHelpConfigs = MutableLiveData<List<WithdrawHelpConfig>>()
    val submitResult = MutableLiveData<Boolean>()
    val withdrawCondition = MutableLiveData<WithdrawlConditionBean?>()

    val lowGiftYuanBaoByType = HashMap<Int, LowGiftYuanBaoBean?>()
    val loadedTypes = HashSet<Int>()

    private val model = RequestUserInfoModel()

    /**
     * Numbers the other rewards from 1 and publishes them as type 9.
     */
    fun publishOtherReward(data: LowGiftYuanBaoBean?) {
        // A null bean is ignored: nothing is published or stored.
        data ?: return
        var id = 0
        // Pre-increment numbers entries 1..n in list order, e.g. three entries get 1, 2, 3,
        // overwriting any existing ids.
        data.lowGiftYuanBaoOtherRewardList.forEach { it.id = ++id }
        data.type = 9
        otherRewardResult.value = data
        MmkvStore2.putInt(StringDecoder.decode("", ""), data.isTransitionAfterReceive)
    }

    /**
     * Numbers the rewards from 1, stores the suggestion switch and publishes them under the given type.
     */
    fun publishReward(type: Int, data: LowGiftYuanBaoBean?) {
        data ?: return
        var id = 0
        data.lowGiftYuanBaoRewardList.forEach { it.id = ++id }
        // True only when the template is non-null and its suggestionSwitch is exactly 1; a null
        // template stores false.
        MmkvStore2.putBoolean(StringDecoder.decode("", ""), data.lowGiftYuanBaoTemplate?.suggestionSwitch == 1)
        // The type is set before publishing, so observers receive the bean with it.
        data.type = type
        rewardResult.value = data
        MmkvStore2.putInt(StringDecoder.decode("", ""), data.isTransitionAfterReceive)
    }

    fun submitSuggestion(requestBody: SubmitSuggestionBean) {
        // Fully qualified so the call reaches the top-level submitSuggestion rather than this
        // member of the same name.
        request({ com.peltenia.ptphoto.data.repository.request.submitSuggestion(requestBody) }, {
            AnalyticsTracker.trackEvent(StringConstants.submitSuggestionSuccess)
            submitResult.value = true
        }, {
            AnalyticsTracker.trackEvent(StringConstants.submitSuggestionFail)
            submitResult.value = false
        })
    }
}
