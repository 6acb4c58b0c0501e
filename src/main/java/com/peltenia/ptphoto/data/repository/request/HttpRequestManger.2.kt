package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.IngotsWithdrawBean
import com.peltenia.ptphoto.data.model.bean.LimitedTimeTaskBean
import com.peltenia.ptphoto.home.play.entity.HomeVideoEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class HttpRequestManger {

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
}
