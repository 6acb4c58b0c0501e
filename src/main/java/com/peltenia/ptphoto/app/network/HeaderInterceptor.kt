/*
 * Adds three headers to each request before passing it down the OkHttp chain: two with decoded
 * constant names and values, and one whose value is MmkvStore.readBoolFlag() written as "true" or
 * "false".
 */
package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.util.MmkvStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求添加通用请求头
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build()
        requestBuilder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build()
        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is sent alongside this one.
        requestBuilder.addHeader(StringDecoder.decode("", ""), MmkvStore.readBoolFlag().toString()).build()
        val response = chain.proceed(requestBuilder.build())
        return response
    }
}
