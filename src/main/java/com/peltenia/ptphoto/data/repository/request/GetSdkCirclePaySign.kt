/*
 * Suspends until sdkCirclePaySignRequest, run in a child coroutine, returns its ApiResponse,
 * passing all three Int arguments through unchanged.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.data.model.bean.AlipayVipSignBean
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getSdkCirclePaySign(
    cardId: Int,
    signType: Int,
    activateDiscounts: Int
): ApiResponse<AlipayVipSignBean?> {
    return coroutineScope {
        // Exceptions from this async block cancel the scope and come back out of coroutineScope.
        async {
            sdkCirclePaySignRequest(
                cardId = cardId,
                signType = signType,
                activateDiscounts = activateDiscounts
            )
        }.await()
    }
}
