/*
 * Wraps calls on the network service in suspend functions, so a caller gets each server response
 * as an ApiResponse without blocking its own thread. Most methods of HttpRequestManger get the
 * service from apiService() or getApiService() and forward their arguments. They run the call
 * either inside withContext on a background dispatcher or inside coroutineScope with a single
 * async that is awaited at once; some hand off to helper functions such as commonConfigRequest()
 * instead. The class has no fields, so nothing is cached and each result goes straight back to the
 * caller. One shared instance comes lazily from httpRequestCoroutine, and visitorLogin and
 * welfareAdReport follow the same pattern as top-level functions.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.ActivityRuleBean
import com.peltenia.ptphoto.data.model.bean.AdRewardResponse
import com.peltenia.ptphoto.data.model.bean.AliSignBean
import com.peltenia.ptphoto.data.model.bean.AlipaySignBean
import com.peltenia.ptphoto.data.model.bean.AlipaySignStatusBean
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.AnswerWelfareConfigBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.CommonUserInfo
import com.peltenia.ptphoto.data.model.bean.ConfigBean
import com.peltenia.ptphoto.data.model.bean.EcpmBean
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import com.peltenia.ptphoto.data.model.bean.LimitedTimeTaskBean
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneStatusBean
import com.peltenia.ptphoto.data.model.bean.LotteryResultBean
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import com.peltenia.ptphoto.data.model.bean.RtaBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import com.peltenia.ptphoto.data.model.bean.TabConfig
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.data.model.bean.VipPriceConfigItemBean
import com.peltenia.ptphoto.data.model.bean.WithdrawHelpConfig
import com.peltenia.ptphoto.data.model.bean.WithdrawlConditionBean
import com.peltenia.ptphoto.data.model.bean.WxTaskNewBean
import com.peltenia.ptphoto.data.model.bean.commonBeforeConfigBean
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Holds no state, so one instance can serve every caller; httpRequestCoroutine supplies the shared
 * one.
 */
class HttpRequestManger {
    /**
     * Moves the request onto Dispatchers.Default and suspends the caller until the service
     * returns; alipaySignDoubleV2 does the same against its V2 method.
     */
    suspend fun alipaySignDouble(id: Int) = withContext(Dispatchers.Default) {
        apiService().alipaySignDouble(id)
    }

    /**
     * id and attachAmount are forwarded as received, and no range check happens here.
     */
    suspend fun alipaySign(id: Int, attachAmount: Int) = withContext(Dispatchers.Default) {
        apiService().alipaySign(id, attachAmount)
    }

    /**
     * doubleReward is passed through as an Int after id and attachAmount, so the three positional
     * values must stay in this order.
     */
    suspend fun alipaySignNew(id: Int, attachAmount: Int, doubleReward: Int) =
        withContext(Dispatchers.Default) {
            apiService().alipaySignNew(id, attachAmount, doubleReward)
        }

    /**
     * Takes the same arguments as alipaySignNew but calls the V2 service method; the caller
     * decides which one to use.
     */
    suspend fun alipaySignNewV2(id: Int, attachAmount: Int, doubleReward: Int) =
        withContext(Dispatchers.Default) {
            apiService().alipaySignNewV2(id, attachAmount, doubleReward)
        }

    suspend fun alipaySignDoubleV2(id: Int) = withContext(Dispatchers.Default) {
        apiService().alipaySignDoubleV2(id)
    }

    //region 首页
    /**
     * 获取首页数据
     */
    suspend fun getHomeVideoData(
        switchData: Boolean,
        pageNum: Int,
        pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>> = coroutineScope {
        // The single async is awaited at once, so nothing runs in parallel. The request finishes
        // before the function returns, and an exception thrown by it resurfaces from await and
        // cancels the surrounding scope.
        val listData = async {
            // switchData picks the endpoint: true calls getHomeVideos and false calls
            // getHomeVideosOld, both with the same paging values.
            if (switchData) {
                // Named arguments bind pageNum and pageSize by name rather than by position.
                apiService().getHomeVideos(
                    pageNum = pageNum,
                    pageSize = pageSize
                )
            } else {
                apiService().getHomeVideosOld(
                    pageNum = pageNum,
                    pageSize = pageSize
                )
            }
        }
        listData.await()
    }

    /**
     * Same endpoint choice as getHomeVideoData, but the 0-suffixed service methods take seven
     * positional values: page number, page size, three decoded strings, the constant 1 and the
     * current time.
     */
    suspend fun getHomeVideoData0(
        switchData: Boolean,
        pageNum: Int,
        pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>> = coroutineScope {
        val listData = async {
            // request time in seconds
            if (switchData) {
                // These arguments are positional, so their order must match the service method
                // exactly. The three StringDecoder.decode calls run again on every request. The
                // timestamp is in whole seconds: 12_345_678 ms divided by 1000 gives 12345, which
                // is sent as the string "12345".
                apiService().getHomeVideos0(
                    pageNum,
                    pageSize,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    1,
                    (System.currentTimeMillis() / 1000).toString()
                )
            } else {
                // The old endpoint gets the identical argument list, so a change to one branch has
                // to be copied to the other.
                apiService().getHomeVideos0Old(
                    pageNum,
                    pageSize,
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    1,
                    (System.currentTimeMillis() / 1000).toString()
                )
            }
        }
        listData.await()
    }
    //endregion

    suspend fun getIngotsWithdrawConfig(): ApiResponse<IngotsWithdrawBean> = coroutineScope {
        // Same await-at-once pattern, so this behaves like a plain sequential call.
        async {
            apiService().getIngotsWithdrawConfig()
        }.await()
    }

    suspend fun getLimitTaskStatus(): ApiResponse<LimitedTimeTaskBean> = coroutineScope {
        val answerConfig = async {
            apiService().getLimitTaskStatus()
        }
        answerConfig.await()
    }

    /**
     * 获取我的-提现-提现配置
     */
    suspend fun getMineWithdrawConfig(): ApiResponse<MineWithdrawBean> = coroutineScope {
        // mineWithdrawConfig and mineWithdrawTwoConfig call different service methods but both
        // decode into MineWithdrawBean.
        val getConfig = async { apiService().mineWithdrawConfig() }
        getConfig.await()
    }

    /**
     * 获取我的-提现-提现配置
     */
    suspend fun getMineWithdrawTwoConfig(): ApiResponse<MineWithdrawBean> = coroutineScope {
        val getConfig = async { apiService().mineWithdrawTwoConfig() }
        getConfig.await()
    }

    /**
     * withContext nested in coroutineScope runs the request on Default while the scope waits for
     * it. type is forwarded unchanged.
     */
    suspend fun getLowGiftYuanBaoConfig(type: Int): ApiResponse<LowGiftYuanBaoBean> = coroutineScope {
        withContext(Dispatchers.Default) { apiService().lowGiftYuanBaoConfig(type) }
    }

    suspend fun getLowGiftYuanBaoOtherConfig(): ApiResponse<LowGiftYuanBaoBean> = coroutineScope {
        withContext(Dispatchers.Default) { apiService().lowGiftYuanBaoOtherConfig() }
    }

    /**
     * 查询有无手机
     */
    suspend fun getLotteryPhoneStatus(): ApiResponse<LotteryPhoneStatusBean> = coroutineScope {
        val answerConfig = async { apiService().lotteryPhoneStatus() }
        answerConfig.await()
    }

    //通知栏
    suspend fun getNorNoticeConfig(): ApiResponse<NoticeConfigBean> = coroutineScope {
        // Uses getApiService() rather than apiService(), as the notice, short-drama and
        // prize-amount calls below also do.
        val answerConfig = async {
            getApiService().getNorNoticeConfig()
        }
        answerConfig.await()
    }

    //获取通知配置
    suspend fun getNoticeConfig(): ApiResponse<NoticeConfigResp> {
        return coroutineScope {
            // Runs on Dispatchers.IO, unlike most siblings, which use Default; both move the call
            // off the caller's dispatcher.
            withContext(Dispatchers.IO) {
                getApiService().getNoticeConfig()
            }
        }
    }

    //获取一日热播
    suspend fun getOneDayHotShortDrama(
        pageNum: Int,
        pageSize: Int,
        groupId: Int
    ): ApiResponse<ShortVideoWatchRecordBean> =
        coroutineScope {
            // groupId comes after the paging values, and this positional order must match the
            // service method.
            async {
                getApiService().getOneDayHotShortDrama(pageNum, pageSize, groupId)
            }.await()
        }

    //获取单日提现包围信息
    suspend fun getOneWithdrawlPrizeDrawAmount(): ApiResponse<OneWithdrawlResultBean> =
        coroutineScope {
            async {
                getApiService().getOneWithdrawlPrizeDrawAmount()
            }.await()
        }

    /**
     * Delegates to commonConfigRequest(), so the dispatcher and error handling are whatever that
     * function applies; getTabConfig and getRiskConfig work the same way with their own helpers.
     */
    suspend fun getCommonConfig(): ApiResponse<ConfigBean> =
        commonConfigRequest()

    suspend fun getCommonBeforeConfig(): ApiResponse<commonBeforeConfigBean> =
        withContext(Dispatchers.Default) { apiService().getCommonBeforeConfig() }

    suspend fun getTabConfig(): ApiResponse<TabConfig> =
        tabConfigRequest()

    suspend fun getResidentNoticeConfig(): ApiResponse<ResidentNoticeConfigBean> =
        withContext(Dispatchers.Default) { apiService().getResidentNoticeConfig() }

    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean> =
        riskConfigRequest()

    suspend fun getRtaInfo(): ApiResponse<RtaBean> =
        withContext(Dispatchers.Default) { apiService().getRtaInfo() }

    /**
     * The payload is typed Any, so callers get no typed body and can only rely on the ApiResponse
     * wrapper.
     */
    suspend fun getRewardStatus(): ApiResponse<Any> =
        withContext(Dispatchers.Default) { apiService().getRewardStatus() }

    suspend fun getActivityRuleConfig(
        ruleType: String
    ): ApiResponse<ActivityRuleBean> =
        withContext(Dispatchers.Default) { apiService().getActivityRuleConfig(ruleType) }

    /**
     * code is forwarded as received, and this method neither stores the returned UserLoginInfo nor
     * keeps any session.
     */
    suspend fun login(code: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.Default) { apiService().login(code) }

    /**
     * Returns the same UserLoginInfo type as login.
     */
    suspend fun bindWx(code: String): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.Default) { apiService().bindWx(code) }

    /**
     * The three identifiers are forwarded in the order code, openId, userId; all are Strings, so a
     * swap would still compile.
     */
    suspend fun bindAlipay(
        code: String,
        openId: String,
        userId: String
    ): ApiResponse<UserLoginInfo> =
        withContext(Dispatchers.Default) { apiService().bindAlipay(code, openId, userId) }

    /**
     * Only sends the request; nothing local is cleared here.
     */
    suspend fun cancellation(): ApiResponse<Any> =
        withContext(Dispatchers.Default) { apiService().cancellation() }

    suspend fun updateUserData(): ApiResponse<Any> =
        withContext(Dispatchers.Default) { apiService().updateUserData() }

    /**
     * userAccountInfo() runs inside coroutineScope, so any child coroutines it starts finish
     * before the result is returned.
     */
    suspend fun getUserAccountInfo(): ApiResponse<CommonUserInfo> =
        coroutineScope { userAccountInfo() }

    suspend fun aliSignature(): ApiResponse<AliSignBean> =
        withContext(Dispatchers.Default) { apiService().aliSignature() }

    /**
     * Delegates to helper functions, as the Alipay sign task and status calls below also do.
     */
    suspend fun getAnswerWelfareNewConfig(): ApiResponse<AnswerWelfareConfigBean> =
        getAnswerWelfareNewConfigAnswerConfig()

    suspend fun getWxTaskNew(): ApiResponse<WxTaskNewBean> =
        withContext(Dispatchers.Default) { apiService().getWxTaskNew() }

    suspend fun getAlipaySignTask(): ApiResponse<AlipaySignBean> =
        getAlipaySignTaskAnswerConfig()

    suspend fun getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean> =
        getAlipaySignStatusAnswerConfig()

    suspend fun getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean> =
        withContext(Dispatchers.Default) { apiService().getVipPriceConfig() }

    suspend fun getTradeAppPay(
        goodsType: Int,
        payType: Int,
        cardId: Int,
        goodsId: Int,
        unlockVideoType: Int,
        activateDiscounts: Int
    ): ApiResponse<AlipayVipSignBean> = coroutineScope {
        // The six Int values reach tradeAppPay in their declared order, and swapping any two would
        // compile but send wrong values.
        tradeAppPay(goodsType, payType, cardId, goodsId, unlockVideoType, activateDiscounts)
    }

    suspend fun addLowGiftYuanBaoReward(
        type: Int
    ): ApiResponse<LotteryResultBean> =
        withContext(Dispatchers.Default) { apiService().addLowGiftYuanBaoReward(type) }

    suspend fun addLowGiftYuanBaoOtherReward(): ApiResponse<LotteryResultBean> =
        withContext(Dispatchers.Default) { apiService().addLowGiftYuanBaoOtherReward() }

    suspend fun getWithdrawHelpConfig(): ApiResponse<MutableList<WithdrawHelpConfig>> =
        withContext(Dispatchers.Default) { apiService().getWithdrawHelpConfig() }

    suspend fun getWithdrawlCondition(): ApiResponse<WithdrawlConditionBean> =
        withContext(Dispatchers.Default) { apiService().getWithdrawlCondition() }

    /**
     * The response type allows a null payload, so callers must check the withdrawal result for
     * null. amount is a Double and is sent without rounding here.
     */
    suspend fun userWithdrawal(
        amount: Double,
        type: Int,
        payType: Int,
        attachAmount: Int,
        configId: Int
    ): ApiResponse<UserWithdrawalResponse?> = withContext(Dispatchers.Default) {
        apiService().userWithdrawal(amount, type, payType, attachAmount, configId)
    }

    /**
     * cashReward is a Double and is forwarded unrounded together with taskId.
     */
    suspend fun reportTask(
        taskId: Int,
        cashReward: Double
    ): ApiResponse<UserCashInfo> =
        withContext(Dispatchers.Default) { apiService().reportTask(taskId, cashReward) }

    suspend fun reportUserAnswerData(
        answerResults: Int,
        cashReward: Double,
        answerTime: Long,
        isGuideGesture: Int,
        isRedPacket: Int,
        answerId: Long,
        sceneType: Int,
        doubleReward: Int
    ): ApiResponse<UserCashInfo> = withContext(Dispatchers.Default) {
        // Eight positional values must stay in this order, and the compiler cannot catch a swap
        // between arguments of the same type, such as the Int flags.
        apiService().reportUserAnswerData(
            answerResults, cashReward, answerTime, isGuideGesture,
            isRedPacket, answerId, sceneType, doubleReward
        )
    }

    /**
     * bean may be null and is forwarded as null, because this method does no check of its own.
     */
    suspend fun reportAdReward(
        bean: EcpmBean?
    ): ApiResponse<AdRewardResponse> =
        withContext(Dispatchers.Default) { apiService().reportAdReward(bean) }

    suspend fun reportKeyBehavior(
        type: Int,
        value1: String,
        value2: String,
        value3: String,
        lcuid: String,
        lcuid_time: Long
    ): ApiResponse<Any> = withContext(Dispatchers.Default) {
        // lcuid_time keeps its raw Long value, and the three value strings pass through unchanged.
        apiService().reportKeyBehavior(type, value1, value2, value3, lcuid, lcuid_time)
    }

    /**
     * rickConfigId and rickRuleId are forwarded after type and minute in that order; all four are
     * Ints.
     */
    suspend fun reportRisk(
        type: Int,
        minute: Int,
        rickConfigId: Int,
        rickRuleId: Int
    ): ApiResponse<Any> =
        withContext(Dispatchers.Default) { apiService().reportRisk(type, minute, rickConfigId, rickRuleId) }
}

/**
 * by lazy uses the default synchronized mode, so the first access from any thread creates the
 * single instance and later accesses reuse it.
 */
val httpRequestCoroutine: HttpRequestManger by lazy { HttpRequestManger() }

@JvmName("httpRequestMangerInstance")
fun getHttpRequestCoroutine(): HttpRequestManger = httpRequestCoroutine

/**
 * Visitor login sits outside the class and uses getApiService(). The await-at-once async makes it
 * a plain sequential call whose exception reaches the caller.
 */
suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = coroutineScope {
    val loginData = async {
        getApiService().visitorLogin()
    }
    loginData.await()
}

/**
 * The report runs on Dispatchers.Default inside coroutineScope, and an exception from the service
 * propagates to the caller.
 */
suspend fun welfareAdReport(taskId: Int): ApiResponse<Any> {
    return coroutineScope {
        withContext(Dispatchers.Default) {
            getApiService().reportWelfareAd(taskId)
        }
    }
}
