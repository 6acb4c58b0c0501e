/*
 * Declares the app's backend calls for Retrofit, which generates the implementation. Each suspend
 * function performs one HTTP request relative to the base URL of its Retrofit instance and
 * suspends until the body is decoded into ApiResponse of the declared payload type. Form POSTs
 * send each @Field as a name=value pair named by the annotation string, so Kotlin parameter names
 * can change freely but those strings must match the server. Numbers travel as their toString
 * text. A non-2xx status or a transport failure surfaces as an exception thrown from the call.
 */
package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.commonfunction.notification.bean.ResidentNoticeConfigBean
import com.peltenia.ptphoto.data.model.bean.*
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import com.peltenia.ptphoto.home.play.entity.UserCashInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 网络请求接口: each path is named after its method; a method without
 * parameters is a GET, one with parameters a form POST, one with a bean a POST body.
 */
interface ApiService {

    //region 登录 / 用户
    @GET("visitorLogin")
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo>

    /**
     * The code goes out as the single form field named code, and the result decodes into
     * UserLoginInfo, the same type visitorLogin returns.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("code") code: String): ApiResponse<UserLoginInfo>

    /**
     * Same shape as login: one code field in, UserLoginInfo out; only the path differs.
     */
    @FormUrlEncoded
    @POST("bindWx")
    suspend fun bindWx(@Field("code") code: String): ApiResponse<UserLoginInfo>

    /**
     * All three fields are non-null Strings, so the caller must supply every value before the
     * request can be built.
     */
    @FormUrlEncoded
    @POST("bindAlipay")
    suspend fun bindAlipay(
        @Field("code") code: String,
        @Field("openId") openId: String,
        @Field("userId") userId: String
    ): ApiResponse<UserLoginInfo>

    /**
     * The payload is untyped Any, so callers can inspect only the wrapper, not a structured
     * result.
     */
    @GET("cancellation")
    suspend fun cancellation(): ApiResponse<Any>

    /**
     * Like cancellation, it sends nothing and decodes the payload as Any.
     */
    @GET("updateUserData")
    suspend fun updateUserData(): ApiResponse<Any>

    @GET("getUserAccountInfo")
    suspend fun getUserAccountInfo(): ApiResponse<CommonUserInfo>

    @GET("getUserEcpmAvg")
    suspend fun getUserEcpmAvg(): ApiResponse<EcpmAvgBean>

    /**
     * appInfo is one String field; any structure inside it has to be encoded by the caller first.
     */
    @FormUrlEncoded
    @POST("submitUserAppInfo")
    suspend fun submitUserAppInfo(@Field("appInfo") appInfo: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("submitSuggestion")
    suspend fun submitSuggestion(
        @Field("experienceEvaluation") experienceEvaluation: Int,
        @Field("problemType") problemType: String?,
        @Field("problemDescription") problemDescription: String?,
        @Field("contact") contact: String?
    ): ApiResponse<Any>
    //endregion

    //region 配置
    @GET("getCommonConfig")
    suspend fun getCommonConfig(): ApiResponse<ConfigBean>

    @GET("getCommonBeforeConfig")
    suspend fun getCommonBeforeConfig(): ApiResponse<commonBeforeConfigBean>

    @GET("tabConfig")
    suspend fun tabConfig(): ApiResponse<TabConfig>

    @GET("taskConfig")
    suspend fun taskConfig(): ApiResponse<TaskReceiveBean>

    @GET("getTaskConfigNew")
    suspend fun getTaskConfigNew(): ApiResponse<TaskConfigNewConfig>

    @GET("getTaskStatus")
    suspend fun getTaskStatus(): ApiResponse<AddTaskProgressBean>

    @GET("getDailyTaskConfig")
    suspend fun getDailyTaskConfig(): ApiResponse<EverydayWithdrawDirtyData>

    @GET("getDeskWidgetConfig")
    suspend fun getDeskWidgetConfig(): ApiResponse<DeskWidgetConfigBean>

    @GET("getNoticeConfig")
    suspend fun getNoticeConfig(): ApiResponse<NoticeConfigResp>

    @GET("getNorNoticeConfig")
    suspend fun getNorNoticeConfig(): ApiResponse<NoticeConfigBean>

    @GET("getResidentNoticeConfig")
    suspend fun getResidentNoticeConfig(): ApiResponse<ResidentNoticeConfigBean>

    @GET("getRiskConfig")
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean>

    @GET("getRtaInfo")
    suspend fun getRtaInfo(): ApiResponse<RtaBean>

    @GET("getAdMaterialInfo")
    suspend fun getAdMaterialInfo(): ApiResponse<AdMaterialInfo>

    /**
     * The type argument is nullable, so the decoded payload may be null even when the call
     * succeeds and must be checked before use.
     */
    @GET("getServiceConfig")
    suspend fun getServiceConfig(): ApiResponse<ServiceConfigBean?>

    /**
     * Nullable payload, as with getServiceConfig.
     */
    @GET("getSearchPageConfig")
    suspend fun getSearchPageConfig(): ApiResponse<SearchPageConfigBean?>

    /**
     * The only config call that takes an argument, sent as the ruleType form field, which is why
     * it is a POST.
     */
    @FormUrlEncoded
    @POST("getActivityRuleConfig")
    suspend fun getActivityRuleConfig(@Field("ruleType") ruleType: String): ApiResponse<ActivityRuleBean>

    @GET("getPlayerConfig")
    suspend fun getPlayerConfig(): ApiResponse<PlayerConfigBean>

    @GET("getFlopConfig")
    suspend fun getFlopConfig(): ApiResponse<FlopBean>
    //endregion

    //region 上报
    @FormUrlEncoded
    @POST("reportAdShow")
    suspend fun reportAdShow(
        @Field("adType") adType: Int,
        @Field("adPlacement") adPlacement: Int,
        @Field("adId") adId: Int,
        @Field("platformAdId") platformAdId: String,
        @Field("adSource") adSource: Int,
        @Field("biddingType") biddingType: Int,
        @Field("ecpm") ecpm: String,
        @Field("displayMode") displayMode: Int,
        @Field("pkgChannel") pkgChannel: String,
        @Field("requestId") requestId: String
    ): ApiResponse<AdReportResponse>

    /**
     * Takes the same ten leading fields as reportAdShow, in the same order, plus clickNum and
     * exposureDuration. exposureDuration is a Long sent as decimal text. ecpm travels as a String,
     * so its exact digits are whatever the caller formatted.
     */
    @FormUrlEncoded
    @POST("reportAdClose")
    suspend fun reportAdClose(
        @Field("adType") adType: Int,
        @Field("adPlacement") adPlacement: Int,
        @Field("adId") adId: Int,
        @Field("platformAdId") platformAdId: String,
        @Field("adSource") adSource: Int,
        @Field("biddingType") biddingType: Int,
        @Field("ecpm") ecpm: String,
        @Field("displayMode") displayMode: Int,
        @Field("pkgChannel") pkgChannel: String,
        @Field("requestId") requestId: String,
        @Field("clickNum") clickNum: Int,
        @Field("exposureDuration") exposureDuration: Long
    ): ApiResponse<AdReportResponse>

    /**
     * Same ten leading fields again, ending with watchDuration as an Int, while reportAdClose
     * takes its duration as a Long.
     */
    @FormUrlEncoded
    @POST("reportAdShowToBack")
    suspend fun reportAdShowToBack(
        @Field("adType") adType: Int,
        @Field("adPlacement") adPlacement: Int,
        @Field("adId") adId: Int,
        @Field("platformAdId") platformAdId: String,
        @Field("adSource") adSource: Int,
        @Field("biddingType") biddingType: Int,
        @Field("ecpm") ecpm: String,
        @Field("displayMode") displayMode: Int,
        @Field("pkgChannel") pkgChannel: String,
        @Field("requestId") requestId: String,
        @Field("watchDuration") watchDuration: Int
    ): ApiResponse<AdReportResponse>

    @POST("reportAdReward")
    suspend fun reportAdReward(@Body bean: EcpmBean?): ApiResponse<AdRewardResponse>

    /**
     * value1 to value3 are non-null Strings, so unused slots still need a String. lcuid_time is a
     * Long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("reportKeyBehavior")
    suspend fun reportKeyBehavior(
        @Field("type") type: Int,
        @Field("value1") value1: String,
        @Field("value2") value2: String,
        @Field("value3") value3: String,
        @Field("lcuid") lcuid: String,
        @Field("lcuid_time") lcuid_time: Long
    ): ApiResponse<Any>

    /**
     * The wire names are rickConfigId and rickRuleId exactly as written in the annotations; the
     * server receives those strings, not the parameter names.
     */
    @FormUrlEncoded
    @POST("reportRisk")
    suspend fun reportRisk(
        @Field("type") type: Int,
        @Field("minute") minute: Int,
        @Field("rickConfigId") rickConfigId: Int,
        @Field("rickRuleId") rickRuleId: Int
    ): ApiResponse<Any>

    @FormUrlEncoded
    @POST("reportWelfareAd")
    suspend fun reportWelfareAd(@Field("taskId") taskId: Int): ApiResponse<Any>

    /**
     * cashReward is a Double sent as its toString text. For example 0.5 goes as 0.5, but 0.1 + 0.2
     * goes as 0.30000000000000004, so the server receives whatever rounding the caller did.
     */
    @FormUrlEncoded
    @POST("reportTask")
    suspend fun reportTask(
        @Field("taskId") taskId: Int,
        @Field("cashReward") cashReward: Double
    ): ApiResponse<UserCashInfo>

    /**
     * answerResults, isGuideGesture, isRedPacket and doubleReward are Ints rather than Booleans,
     * so the caller picks the numeric encoding. answerTime and answerId are Longs, and the result
     * decodes into UserCashInfo, as with reportTask.
     */
    @FormUrlEncoded
    @POST("reportUserAnswerData")
    suspend fun reportUserAnswerData(
        @Field("answerResults") answerResults: Int,
        @Field("cashReward") cashReward: Double,
        @Field("answerTime") answerTime: Long,
        @Field("isGuideGesture") isGuideGesture: Int,
        @Field("isRedPacket") isRedPacket: Int,
        @Field("answerId") answerId: Long,
        @Field("sceneType") sceneType: Int,
        @Field("doubleReward") doubleReward: Int
    ): ApiResponse<UserCashInfo>

    /**
     * The five shortVideo report calls differ only in path and in whether the second Int is type
     * or sceneType; yuanBao is an Int in each, and each returns VideoReportResponse.
     */
    @FormUrlEncoded
    @POST("shortVideo1Report")
    suspend fun shortVideo1Report(
        @Field("type") type: Int,
        @Field("yuanBao") yuanBao: Int
    ): ApiResponse<VideoReportResponse>

    /**
     * This call and shortVideo2Report2 take identical fields; only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("shortVideo2Report")
    suspend fun shortVideo2Report(
        @Field("yuanBao") yuanBao: Int,
        @Field("sceneType") sceneType: Int
    ): ApiResponse<VideoReportResponse>

    /**
     * Same fields and result as shortVideo2Report.
     */
    @FormUrlEncoded
    @POST("shortVideo2Report2")
    suspend fun shortVideo2Report2(
        @Field("yuanBao") yuanBao: Int,
        @Field("sceneType") sceneType: Int
    ): ApiResponse<VideoReportResponse>

    /**
     * Same type and yuanBao pair as shortVideo1Report.
     */
    @FormUrlEncoded
    @POST("shortVideo4Report")
    suspend fun shortVideo4Report(
        @Field("type") type: Int,
        @Field("yuanBao") yuanBao: Int
    ): ApiResponse<VideoReportResponse>

    /**
     * Same type and yuanBao pair as shortVideo1Report and shortVideo4Report.
     */
    @FormUrlEncoded
    @POST("shortVideo5Report")
    suspend fun shortVideo5Report(
        @Field("type") type: Int,
        @Field("yuanBao") yuanBao: Int
    ): ApiResponse<VideoReportResponse>
    //endregion

    //region 首页 / 短剧
    @FormUrlEncoded
    @POST("getHomeVideos")
    suspend fun getHomeVideos(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * Same paging fields as getHomeVideos. Page 2 of size 10 sends pageNum=2&pageSize=10.
     */
    @FormUrlEncoded
    @POST("getHomeVideosOld")
    suspend fun getHomeVideosOld(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * requestTime is a String, not a Long, so its format is set entirely by the caller. extra1 to
     * extra3 are non-null and must always be supplied.
     */
    @FormUrlEncoded
    @POST("getHomeVideos0")
    suspend fun getHomeVideos0(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("extra1") extra1: String,
        @Field("extra2") extra2: String,
        @Field("extra3") extra3: String,
        @Field("type") type: Int,
        @Field("requestTime") requestTime: String
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * Identical fields and result to getHomeVideos0 under a different path.
     */
    @FormUrlEncoded
    @POST("getHomeVideos0Old")
    suspend fun getHomeVideos0Old(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("extra1") extra1: String,
        @Field("extra2") extra2: String,
        @Field("extra3") extra3: String,
        @Field("type") type: Int,
        @Field("requestTime") requestTime: String
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    /**
     * Only pageSize is sent, so this call carries no page position.
     */
    @FormUrlEncoded
    @POST("getHomeRandomAnswerQuestion")
    suspend fun getHomeRandomAnswerQuestion(@Field("pageSize") pageSize: Int): ApiResponse<InterestAnswerQuestionBean>

    @GET("shortVideoConfig")
    suspend fun shortVideoConfig(): ApiResponse<ShortVideoConfig>

    @GET("startShowDramaConfig")
    suspend fun startShowDramaConfig(): ApiResponse<RecommedStartVideoConfigBean>

    /**
     * commonConfigId and startType accompany the paging fields; the result is ShortVideoListBean,
     * the type the ranking calls below also use.
     */
    @FormUrlEncoded
    @POST("startShowDrama")
    suspend fun startShowDrama(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("commonConfigId") commonConfigId: Int,
        @Field("startType") startType: Int
    ): ApiResponse<ShortVideoListBean>

    @GET("getEveryDayRandomAdShortDrama")
    suspend fun getEveryDayRandomAdShortDrama(): ApiResponse<ShortVideoListBean>

    /**
     * groupId rides with the paging fields. getTotalChaseRank and getTotalPlayRank take the same
     * three fields, but this call decodes into ShortVideoWatchRecordBean instead.
     */
    @FormUrlEncoded
    @POST("getOneDayHotShortDrama")
    suspend fun getOneDayHotShortDrama(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("groupId") groupId: Int
    ): ApiResponse<ShortVideoWatchRecordBean>

    /**
     * Same three fields as getOneDayHotShortDrama, decoded into ShortVideoListBean.
     */
    @FormUrlEncoded
    @POST("getTotalChaseRank")
    suspend fun getTotalChaseRank(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>

    /**
     * Same three fields and result type as getTotalChaseRank.
     */
    @FormUrlEncoded
    @POST("getTotalPlayRank")
    suspend fun getTotalPlayRank(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int,
        @Field("groupId") groupId: Int
    ): ApiResponse<ShortVideoListBean>

    /**
     * Paging only; this call and getUserShortDramaView both decode into ShortVideoWatchRecordBean.
     */
    @FormUrlEncoded
    @POST("getUserChaseDrama")
    suspend fun getUserChaseDrama(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<ShortVideoWatchRecordBean>

    @FormUrlEncoded
    @POST("getUserShortDramaView")
    suspend fun getUserShortDramaView(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<ShortVideoWatchRecordBean>
    //endregion

    //region 任务 / 福利
    @GET("getAutoAnswerConfig")
    suspend fun getAutoAnswerConfig(): ApiResponse<AutoAnswerConfigBean>

    @GET("getAnswerWithdrawConfig")
    suspend fun getAnswerWithdrawConfig(): ApiResponse<AnswerWithdrawBean>

    @GET("getAnswerWelfareConfig")
    suspend fun getAnswerWelfareConfig(): ApiResponse<AnswerWelfareBean>

    @GET("getAnswerWelfareNewConfig")
    suspend fun getAnswerWelfareNewConfig(): ApiResponse<AnswerWelfareConfigBean>

    @GET("getWxTaskNew")
    suspend fun getWxTaskNew(): ApiResponse<WxTaskNewBean>

    @GET("getLimitTaskStatus")
    suspend fun getLimitTaskStatus(): ApiResponse<LimitedTimeTaskBean>

    /**
     * taskId is an Int here, while getShakeRedOtherTaskReward sends its taskId as a String.
     */
    @FormUrlEncoded
    @POST("claimBonus")
    suspend fun claimBonus(@Field("taskId") taskId: Int): ApiResponse<Any>

    @GET("getRankingList")
    suspend fun getRankingList(): ApiResponse<RankingBean>

    @GET("getNewPeopleRewardStatus")
    suspend fun getNewPeopleRewardStatus(): ApiResponse<NewPeopleRewardBean>

    @GET("getRewardStatus")
    suspend fun getRewardStatus(): ApiResponse<Any>

    @GET("getBigTurntableTaskStatus")
    suspend fun getBigTurntableTaskStatus(): ApiResponse<TurntableRedEnvelopeTaskStatusDataBean>

    @GET("getBigWheelRaffle")
    suspend fun getBigWheelRaffle(): ApiResponse<BigWheelDrawFeedbackDataBean>

    @GET("getRedPacketShakeInfo")
    suspend fun getRedPacketShakeInfo(): ApiResponse<ShakeRedInfoBean>

    @GET("getRedPacketShakeReward")
    suspend fun getRedPacketShakeReward(): ApiResponse<ShakeRedCashRewardBean>

    @GET("getRedPacketShakeCashReward")
    suspend fun getRedPacketShakeCashReward(): ApiResponse<ShakeRedCashRewardBean>

    /**
     * The payload type is nullable and must be checked before use.
     */
    @GET("getShakeRedOtherTaskInfo")
    suspend fun getShakeRedOtherTaskInfo(): ApiResponse<ShakeRedOtherTaskInfoBean?>

    /**
     * taskId is a String here, unlike claimBonus and reportWelfareAd. The payload may be null.
     */
    @FormUrlEncoded
    @POST("getShakeRedOtherTaskReward")
    suspend fun getShakeRedOtherTaskReward(@Field("taskId") taskId: String): ApiResponse<ShakeRedCashRewardBean?>

    @GET("getPrizeDrawAmount")
    suspend fun getPrizeDrawAmount(): ApiResponse<WifiLotteResultBean>

    /**
     * type and payType are both Ints; getOneWithdrawlReward takes the same pair.
     */
    @FormUrlEncoded
    @POST("getPrizeReward")
    suspend fun getPrizeReward(
        @Field("type") type: Int,
        @Field("payType") payType: Int
    ): ApiResponse<WifiLotteResultBean>

    @GET("getOneWithdrawlTaskStatus")
    suspend fun getOneWithdrawlTaskStatus(): ApiResponse<OneWithdrawlStatusBean>

    @GET("getOneWithdrawlPrizeDrawAmount")
    suspend fun getOneWithdrawlPrizeDrawAmount(): ApiResponse<OneWithdrawlResultBean>

    /**
     * Same type and payType pair as getPrizeReward, decoded into OneWithdrawlResultBean.
     */
    @FormUrlEncoded
    @POST("getOneWithdrawlReward")
    suspend fun getOneWithdrawlReward(
        @Field("type") type: Int,
        @Field("payType") payType: Int
    ): ApiResponse<OneWithdrawlResultBean>

    /**
     * The type field selects the request variant, while lowGiftYuanBaoOtherConfig sends nothing.
     * Both decode into LowGiftYuanBaoBean.
     */
    @FormUrlEncoded
    @POST("lowGiftYuanBaoConfig")
    suspend fun lowGiftYuanBaoConfig(@Field("type") type: Int): ApiResponse<LowGiftYuanBaoBean>

    @GET("lowGiftYuanBaoOtherConfig")
    suspend fun lowGiftYuanBaoOtherConfig(): ApiResponse<LowGiftYuanBaoBean>

    /**
     * Takes the same type Int as lowGiftYuanBaoConfig. The Other variant below is a parameterless
     * GET, and both return LotteryResultBean.
     */
    @FormUrlEncoded
    @POST("addLowGiftYuanBaoReward")
    suspend fun addLowGiftYuanBaoReward(@Field("type") type: Int): ApiResponse<LotteryResultBean>

    @GET("addLowGiftYuanBaoOtherReward")
    suspend fun addLowGiftYuanBaoOtherReward(): ApiResponse<LotteryResultBean>

    @GET("lotteryPhoneStatus")
    suspend fun lotteryPhoneStatus(): ApiResponse<LotteryPhoneStatusBean>

    /**
     * All three fields are non-null Strings. Retrofit form-encodes them, so spaces and non-ASCII
     * text are percent-escaped automatically.
     */
    @FormUrlEncoded
    @POST("updateLotteryAddress")
    suspend fun updateLotteryAddress(
        @Field("address") address: String,
        @Field("contactPerson") contactPerson: String,
        @Field("phoneNumber") phoneNumber: String
    ): ApiResponse<LotteryPhoneAddressBean>
    //endregion

    //region 提现
    @GET("mineWithdrawConfig")
    suspend fun mineWithdrawConfig(): ApiResponse<MineWithdrawBean>

    @GET("mineWithdrawTwoConfig")
    suspend fun mineWithdrawTwoConfig(): ApiResponse<MineWithdrawBean>

    @GET("getIngotsWithdrawConfig")
    suspend fun getIngotsWithdrawConfig(): ApiResponse<IngotsWithdrawBean>

    @GET("getCommonWithdrawLimitNumber")
    suspend fun getCommonWithdrawLimitNumber(): ApiResponse<CommonWithdrawlLimitNumberBean>

    @GET("getCommonWithdrawUserData")
    suspend fun getCommonWithdrawUserData(): ApiResponse<CommonWithdrawlUserDataBean>

    /**
     * The payload decodes into a MutableList of WithdrawHelpConfig rather than a single bean.
     */
    @GET("getWithdrawHelpConfig")
    suspend fun getWithdrawHelpConfig(): ApiResponse<MutableList<WithdrawHelpConfig>>

    @GET("getWithdrawlCondition")
    suspend fun getWithdrawlCondition(): ApiResponse<WithdrawlConditionBean>

    /**
     * Paging fields only, sent as plain integers.
     */
    @FormUrlEncoded
    @POST("getExtractRecord")
    suspend fun getExtractRecord(
        @Field("pageNum") pageNum: Int,
        @Field("pageSize") pageSize: Int
    ): ApiResponse<ExtractBean>

    /**
     * amount is a Double sent as its toString text, so 1.0 goes as 1.0, not 1. attachAmount and
     * configId are Ints, and the payload type is nullable.
     */
    @FormUrlEncoded
    @POST("userWithdrawal")
    suspend fun userWithdrawal(
        @Field("amount") amount: Double,
        @Field("type") type: Int,
        @Field("payType") payType: Int,
        @Field("attachAmount") attachAmount: Int,
        @Field("configId") configId: Int
    ): ApiResponse<UserWithdrawalResponse?>
    //endregion

    //region 支付宝
    @GET("aliSignature")
    suspend fun aliSignature(): ApiResponse<AliSignBean>

    /**
     * The payload is Any?, so nothing typed comes back.
     */
    @FormUrlEncoded
    @POST("addAliAccount")
    suspend fun addAliAccount(@Field("aliUserId") aliUserId: String): ApiResponse<Any?>

    @GET("getAliAccountStatus")
    suspend fun getAliAccountStatus(): ApiResponse<AliAccountBean>

    @GET("getAlipayBindingList")
    suspend fun getAlipayBindingList(): ApiResponse<AlipayBindingTaskBean>

    @GET("getAlipayBindingReward")
    suspend fun getAlipayBindingReward(): ApiResponse<AlipayBindingRewardBean>

    @GET("getAlipayBindingRewardNum")
    suspend fun getAlipayBindingRewardNum(): ApiResponse<AlipayBindingRewardNumBean>

    @GET("getAlipaySignTask")
    suspend fun getAlipaySignTask(): ApiResponse<AlipaySignBean>

    @GET("getAlipaySignStatus")
    suspend fun getAlipaySignStatus(): ApiResponse<AlipaySignStatusBean>

    /**
     * Takes id and attachAmount; the New and NewV2 variants below add doubleReward.
     */
    @FormUrlEncoded
    @POST("alipaySign")
    suspend fun alipaySign(
        @Field("id") id: Int,
        @Field("attachAmount") attachAmount: Int
    ): ApiResponse<Any>

    /**
     * This call and alipaySignNewV2 send the same three Int fields.
     */
    @FormUrlEncoded
    @POST("alipaySignNew")
    suspend fun alipaySignNew(
        @Field("id") id: Int,
        @Field("attachAmount") attachAmount: Int,
        @Field("doubleReward") doubleReward: Int
    ): ApiResponse<Any>

    /**
     * Same fields as alipaySignNew under a different path.
     */
    @FormUrlEncoded
    @POST("alipaySignNewV2")
    suspend fun alipaySignNewV2(
        @Field("id") id: Int,
        @Field("attachAmount") attachAmount: Int,
        @Field("doubleReward") doubleReward: Int
    ): ApiResponse<Any>

    /**
     * A single id field; alipaySignDoubleV2 takes the same input.
     */
    @FormUrlEncoded
    @POST("alipaySignDouble")
    suspend fun alipaySignDouble(@Field("id") id: Int): ApiResponse<Any>

    /**
     * Same single id field as alipaySignDouble.
     */
    @FormUrlEncoded
    @POST("alipaySignDoubleV2")
    suspend fun alipaySignDoubleV2(@Field("id") id: Int): ApiResponse<Any>

    /**
     * status is an Int whose values must match what the server expects.
     */
    @FormUrlEncoded
    @POST("submitAlipayTradeStatus")
    suspend fun submitAlipayTradeStatus(@Field("status") status: Int): ApiResponse<Any>
    //endregion

    //region 会员
    @GET("getVipPriceConfig")
    suspend fun getVipPriceConfig(): ApiResponse<VipPriceConfigItemBean>

    /**
     * Returns AlipayVipSignBean as nullable, while getTradeAppPay decodes the same bean as
     * non-null.
     */
    @FormUrlEncoded
    @POST("getSdkCirclePaySign")
    suspend fun getSdkCirclePaySign(
        @Field("cardId") cardId: Int,
        @Field("signType") signType: Int,
        @Field("activateDiscounts") activateDiscounts: Int
    ): ApiResponse<AlipayVipSignBean?>

    /**
     * Six Int fields; activateDiscounts is an Int flag, as in getSdkCirclePaySign.
     */
    @FormUrlEncoded
    @POST("getTradeAppPay")
    suspend fun getTradeAppPay(
        @Field("goodsType") goodsType: Int,
        @Field("payType") payType: Int,
        @Field("cardId") cardId: Int,
        @Field("goodsId") goodsId: Int,
        @Field("unlockVideoType") unlockVideoType: Int,
        @Field("activateDiscounts") activateDiscounts: Int
    ): ApiResponse<AlipayVipSignBean>
    //endregion
}
