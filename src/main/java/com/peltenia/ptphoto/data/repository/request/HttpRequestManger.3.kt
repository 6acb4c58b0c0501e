package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneStatusBean
import com.peltenia.ptphoto.data.model.bean.LowGiftYuanBaoBean
import com.peltenia.ptphoto.data.model.bean.MineWithdrawBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class HttpRequestManger {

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
}
