package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import com.peltenia.ptphoto.data.model.bean.LimitedTimeTaskBean
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneStatusBean
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {
    suspend fun alipaySignDouble(id: Int) = withContext(Dispatchers.Default) {
        apiService().alipaySignDouble(id)
    }

    suspend fun alipaySign(id: Int, attachAmount: Int) = withContext(Dispatchers.Default) {
        apiService().alipaySign(id, attachAmount)
    }

    suspend fun alipaySignNew(id: Int, attachAmount: Int, doubleReward: Int) =
        withContext(Dispatchers.Default) {
            apiService().alipaySignNew(id, attachAmount, doubleReward)
        }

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
        val listData = async {
            if (switchData) {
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

    suspend fun getHomeVideoData0(
        switchData: Boolean,
        pageNum: Int,
        pageSize: Int
    ): ApiResponse<ArrayList<HomeVideoEntity.RespData>> = coroutineScope {
        val listData = async {
            // request time in seconds
            if (switchData) {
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
        val answerConfig = async {
            getApiService().getNorNoticeConfig()
        }
        answerConfig.await()
    }

    //获取通知配置
    suspend fun getNoticeConfig(): ApiResponse<NoticeConfigResp> {
        return coroutineScope {
            withContext(Dispatchers.a()) {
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
}

suspend fun visitorLogin(): ApiResponse<UserLoginInfo> = coroutineScope {
    val loginData = async {
        getApiService().visitorLogin()
    }
    loginData.await()
}

suspend fun welfareAdReport(taskId: Int): ApiResponse<Any> {
    return coroutineScope {
        withContext(Dispatchers.Default) {
            getApiService().reportWelfareAd(taskId)
        }
    }
}
