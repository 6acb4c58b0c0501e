package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import kotlinx.coroutines.Dispatchers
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
}
