/*
 * Wraps network calls for answer, reward, task and withdraw data, and hands the results to the UI.
 * Each public method passes `request` a suspend call, a success callback and a failure callback.
 * The success callbacks add fields that are only computed on the client, save selected values to
 * MmkvStore2, and publish the object to this class's LiveData or to `sharedStore()`. Calls chain
 * in a fixed order: `reportAdReward` success triggers `getWxTaskNew`, which always ends in
 * `getAlipaySignTask`. `getAnswerWithdrawConfig` runs only while a stored flag is true.
 */
package com.peltenia.ptphoto.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.sharedStore
import com.peltenia.ptphoto.app.util.MmkvStore2
import com.peltenia.ptphoto.app.util.TextFormatter
import com.peltenia.ptphoto.commonfunction.antifraud.AntiFraudManager
import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareConfigBean
import com.peltenia.ptphoto.data.model.bean.AnswerWithdrawBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.VideoReportResponse
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import com.peltenia.ptphoto.data.repository.request.getAnswerWithdrawConfig
import com.peltenia.ptphoto.data.repository.request.httpRequestCoroutine
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import kotlinx.coroutines.coroutineScope
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException

/**
 * Its LiveData fields are written through `value` from the `request` callbacks, so observers get
 * each response after it has been changed on the client.
 */
class RequestHomeViewModel : BaseViewModel() {
    init {
        MmkvStore2.getInt(StringDecoder.decode("", ""), 1)
    }

    /**
     * Holds the latest answer report, or null after a failed report, so observers can tell the two
     * cases apart.
     */
    val userCashInfo = MutableLiveData<UserCashInfo>()
    val answerWithdraw = MutableLiveData<AnswerWithdrawBean>()
    val adReward = MutableLiveData<AdRewardResponse>()
    val videoReport = MutableLiveData<VideoReportResponse>()
    val welfareConfig = MutableLiveData<AnswerWelfareConfigBean>()

    /**
     * `awardType` is not sent to the server; it is copied onto the response once the call
     * succeeds.
     */
    fun reportUserAnswerData(
        answerResults: Int,
        cashReward: Double,
        awardType: Int,
        answerTime: Long,
        isGuideGesture: Int,
        isRedPacket: Int,
        answerId: Long,
        sceneType: Int,
        doubleReward: Int = 0
    ) {
        request(
            {
                httpRequestCoroutine.reportUserAnswerData(
                    answerResults,
                    cashReward,
                    answerTime,
                    isGuideGesture,
                    isRedPacket,
                    answerId,
                    sceneType,
                    doubleReward
                )
            },
            {
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + it.userHaveCashNum
                )
                MmkvStore2.putDouble(StringDecoder.decode("", ""), it.addCash)
                MmkvStore2.putDouble(StringDecoder.decode("", ""), it.doublePrizeMinCashNum)
                // Overwrites whatever the server returned with the caller's award type before the
                // object is published.
                it.awardType = awardType
                userCashInfo.value = it
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.answerProgress)
                // The punish records from the response go to AntiFraudManager, with the flag set
                // to true.
                AntiFraudManager.getInstance().handlePunishRecords(it.riskPunishRecord, true)
                // Only scene type 2 fires both the double-cash event and the double-cash state on
                // the shared store.
                if (sceneType == 2) {
                    sharedStore().doubleCashEvent().value = true
                    sharedStore().doubleCashState().value = true
                }

            },
            {
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + it.message
                )
                // Clearing the value tells observers the report failed. The toast joins the error
                // code and message with no separator.
                userCashInfo.value = null
                ToastUtils.showShort("${it.errCode}${it.message}")
            }, false
        )
    }

    /**
     * On failure the error is only logged, so `welfareConfig` keeps its previous value.
     */
    fun getAnswerWelfareNewConfig() {
        request({ httpRequestCoroutine.getAnswerWelfareNewConfig() }, {
            welfareConfig.value = it
        }, {
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + it.message
            )
        }, false)
    }

    fun getAlipaySignTask() {
        request({ httpRequestCoroutine.getAlipaySignTask() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            // The flag is true only when the exit popup switch is on and the reward is not yet
            // received. Otherwise false is written, so an earlier true does not carry over.
            if (it.exitPopupSwitch && !it.isReceived) {
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), true)
            } else {
                MmkvStore2.putBoolean(StringDecoder.decode("", ""), false)
            }
            MmkvStore2.putBoolean(StringDecoder.decode("", ""), it.activitySwitch)
            // first daily entry that has not been received yet
            val details = it.dailyDetails?.firstOrNull { dailyDetail -> !dailyDetail.isReceived }
            // If `dailyDetails` is null or every entry is received, none of the daily values are
            // written and earlier ones remain.
            if (details != null) {
                // Stores the copywriting followed by the money as formatted by
                // `TextFormatter.formatSignificant`, alongside the raw copywriting and amount.
                MmkvStore2.putString(StringDecoder.decode("", ""), details.showCopywriting + TextFormatter.formatSignificant(details.showMoney.toString()) + "")
                MmkvStore2.putString(StringDecoder.decode("", ""), details.showCopywriting)
                MmkvStore2.putDouble(StringDecoder.decode("", ""), details.showMoney)
                // Reward type 3 stores one fixed string and every other type stores another, under
                // the same key.
                if (details.rewardType != 3) {
                    MmkvStore2.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                } else {
                    MmkvStore2.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
            }
            // Published only after the stored values are updated, so readers of the shared store
            // find them already saved.
            sharedStore().alipaySignData().value = it
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, true)
    }

    /**
     * With `onlyRequestUser` true, the raw response is published and no merging or storing
     * happens.
     */
    fun getAnswerWithdrawConfig(onlyRequestUser: Boolean) {
        // Returns without any request while the stored flag reads false.
        if (!MmkvStore2.getBoolean(StringDecoder.decode("", ""))) return
        request({ coroutineScope { getAnswerWithdrawConfig() } }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.toString())
            if (onlyRequestUser) {
                answerWithdraw.value = it
                return@request
            }
            val configBeans = it.answerExtractConfig
            val userPrizeNums = it.userPrizeNum
            // Copies each user prize count onto every config with a matching id. For example,
            // configs 1 and 2 with a user prize {id 2, num 3} give config 2 `userHasReceived` 3
            // and leave config 1 unchanged. If ids repeat, the last matching user prize wins.
            if (CollectionUtils.isNotEmpty(userPrizeNums)) {
                for (userPrizeNum in userPrizeNums) {
                    for (configBean in configBeans) {
                        if (configBean.prizeConfigId == userPrizeNum.id) {
                            configBean.userHasReceived = userPrizeNum.num
                        }
                    }
                }
            }
            // Runs only when the first-100-levels reward list is non-empty. A lottery interval of
            // zero or less is stored as 10, so 0 becomes 10 and 5 stays 5.
            if (it.answerExtractTemplat?.first100LevelsReward?.isNotEmpty() == true) {
                val rewardList = it.answerExtractTemplat?.first100LevelsReward
                if (it.answerExtractTemplat?.lotteryIntervalAnswer!! <= 0) {
                    MmkvStore2.putInt(StringDecoder.decode("", ""), 10)
                } else {
                    MmkvStore2.putInt(StringDecoder.decode("", ""), it.answerExtractTemplat?.lotteryIntervalAnswer ?: 0)
                }
                MmkvStore2.putObject(StringDecoder.decode("", ""), rewardList)
            }
            // Published after the merge, so observers see `userHasReceived` filled in.
            answerWithdraw.value = it
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.userAnswerRewardNum)
            // A zero or missing double interval skips the write and keeps the stored value.
            if ((it.answerExtractTemplat?.answersDoubleInterval ?: 0) != 0) {
                MmkvStore2.putInt(StringDecoder.decode("", ""), it.answerExtractTemplat!!.answersDoubleInterval)
            }
            sharedStore().userTotalAnswerData().value = it.userTotalAnswer

        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }

    fun getWxTaskNew() {
        request({ httpRequestCoroutine.getWxTaskNew() }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
            val taskDetail = it.tasks
            var cashMoney = 0.0
            var coinMoney = 0.0
            var taskCount = 0
            var hasNoReceive = false
            // Covers only open tasks and their unreceived items. A finished item (progress at or
            // above total) adds to the count and to `cashMoney`, and an unfinished one adds to
            // `coinMoney`. For example, items at 5/5 worth 1.0 and 2/5 worth 0.3 give count 1,
            // cash 1.0, coin 0.3 and `hasNoReceive` true.
            taskDetail?.let { detail ->
                for (taskBean in detail) {
                    if (taskBean.open) {
                        val items = taskBean.items
                        for (item in items) {
                            if (!item.received) {
                                if (item.taskProgress >= item.totalTaskNum) {
                                    taskCount++
                                    hasNoReceive = true
                                    cashMoney += item.rewardMoney
                                } else {
                                    coinMoney += item.rewardMoney
                                }
                            }
                        }
                    }
                }
            }
            // `noReceiveNum` gets the claimable sum and `noCompleteNum` gets the unfinished sum.
            it.hasNoReceive = hasNoReceive
            it.noReceiveNum = cashMoney
            it.noCompleteNum = coinMoney
            it.noReceiveCount = taskCount
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.isNewUserGuidance)
            sharedStore().wxTaskNewData().value = it
            // Both success and failure go on to `getAlipaySignTask`, so the sign task is fetched
            // after every attempt here.
            getAlipaySignTask()
        }, {
            // Null tells shared-store observers that the task fetch failed.
            sharedStore().wxTaskNewData().value = null
            getAlipaySignTask()
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }

    fun reportAdReward(bean: EcpmBean?, scene: Int) {
        request({ httpRequestCoroutine.reportAdReward(bean) }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.yuanBao)
            // Ad placement 106 marks the reward as a check-in. A null bean gives placement 0.
            if (bean?.adPlacement == 106) {
                it.isCheckIn = true
            }
            it.adPlace = bean?.adPlacement ?: 0
            it.scene = scene
            adReward.value = it
            // Task data is refreshed only after a successful report, which also re-fetches the
            // sign task.
            getWxTaskNew()
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }

    fun shortVideo2Report(cashReward: Double, yuanBao: Int, sceneType: Int, userYuanBao: Int, isShowAnima: Boolean) {
        request({
            // scene types above 3 are reported as 3
            com.peltenia.ptphoto.data.repository.request.shortVideo2Report(
                yuanBao, if (sceneType > 3) 3 else sceneType
            )
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.toString())
            // The response keeps the caller's uncapped scene type, even though the value sent was
            // capped at 3.
            it.sceneType = sceneType
            // The balance is computed on the client: a user balance of 100 plus 20 reported gives
            // 120.
            it.userHaveYuanbao = userYuanBao + yuanBao
            it.isShowAnima = isShowAnima
            MmkvStore2.putInt(StringDecoder.decode("", ""), it.answerProgress)
            MmkvStore2.putDouble(StringDecoder.decode("", ""), it.addCash)
            videoReport.value = it
        }, {
            LogUtils.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
        }, false)
    }
}
