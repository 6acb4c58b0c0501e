package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.getApiService
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigBean
import com.peltenia.ptphoto.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import com.peltenia.ptphoto.data.model.bean.OneWithdrawlResultBean
import com.peltenia.ptphoto.data.model.bean.ShortVideoWatchRecordBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {

    //查询配置
    suspend fun getMineWithdrawTwoConfig(): ApiResponse<MineWithdrawBean> = coroutineScope {
        val getConfig = async {
            getApiService().getMineWithdrawTwoConfig()
        }
        getConfig.await()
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
