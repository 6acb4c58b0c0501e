/*
 * Sends the chosen goods, payment, card, unlock and discount values to the API service and returns
 * its signing response as-is.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.tradeAppPay(
    goodsType: Int,
    payType: Int,
    cardId: Int,
    goodsId: Int,
    unlockVideoType: Int,
    activateDiscounts: Int
): ApiResponse<AlipayVipSignBean> =
    async {
        // Arguments are passed by position, so their order must match getTradeAppPay's parameters;
        // an error thrown inside async also fails the receiving scope.
        apiService().getTradeAppPay(
            goodsType,
            payType,
            cardId,
            goodsId,
            unlockVideoType,
            activateDiscounts
        )
    }.await()
