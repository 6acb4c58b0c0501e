/*
 * Sends a delivery address, contact person and phone number to the API service and returns the
 * server's typed address bean.
 */
package com.peltenia.ptphoto.data.repository.request

import com.peltenia.ptphoto.app.network.apiService
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.LotteryPhoneAddressBean
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Request: updateLotteryAddress
 * */
suspend fun updateLotteryAddress(
    address: String,
    contactPerson: String,
    phoneNumber: String
): ApiResponse<LotteryPhoneAddressBean> =
    coroutineScope {
        // Awaiting straight away gives no concurrency, and a failure inside the call is rethrown
        // to the caller.
        async {
            // The three strings are passed by position, so swapping arguments silently sends the
            // wrong fields.
            apiService().updateLotteryAddress(address, contactPerson, phoneNumber)
        }.await()
    }
