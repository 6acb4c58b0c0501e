/*
 * Wraps a server reply (status, message, payload, extra info, timestamp) and exposes each field
 * through BaseResponse overrides, so the network layer can check success and read the payload.
 */
package com.peltenia.ptphoto.data.model.bean

import com.peltenia.ptphoto.StringDecoder
import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

/**
 * @Description: app内使用该解析类（根据自己的数据结构调整）
 */

data class ApiResponse<T>(
    val respStatus: String,
    val respInfo: String,
    val respData: T?,
    var appendInfo:String?,
    val timeStamp:Long
) : BaseResponse<T>(), Serializable {
    /**
     * Success holds only when respStatus equals the string returned by the decode call.
     */
    override fun isSuccess() = respStatus == StringDecoder.decode("", "")

    override fun getResponseCode() = respStatus

    override fun getResponseData() = respData

    override fun getResponseMsg() = respInfo

    override fun getAppendInfos() = appendInfo

    override fun getTimeStamps() = timeStamp
}
