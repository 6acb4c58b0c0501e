/*
 * Passes cardId, signType and activateDiscounts, in that order, to apiService's
 * getSdkCirclePaySign, returning its result.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService

suspend fun sdkCirclePaySignRequest(cardId: Int, signType: Int, activateDiscounts: Int) =
    apiService().getSdkCirclePaySign(cardId, signType, activateDiscounts)
