/*
 * Rewrites the query string of requests with one HTTP method into a form encrypted by NativeLib.e,
 * and decodes every 200 response. The response body is un-gzipped, two regex patterns are removed
 * from it, and NativeLib.d decrypts it into a new body. Requests with other methods keep their
 * URL, but their 200 responses still go through the same decoding. Any throwable is logged and
 * rethrown as an IOException, so OkHttp callers see an I/O failure rather than an unchecked crash.
 */
package com.peltenia.ptphoto.app.network

import android.util.Log
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.yoyo.common.utils.TypeUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.YoYoApplication
import com.peltenia.ptphoto.utils.GzipUtil
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Native加密拦截器 - 处理请求参数加密与响应解密
 */
class NativeCryptoInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            LogUtils.i(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
            val flagKey: String = StringDecoder.decode("", "")
            val originalRequest = chain.request()
            val isSignature =
                TypeUtils.getBoolean(originalRequest.header(StringDecoder.decode("", "")))
            // Media type given to the replacement body built from the decrypted text.
            val JSON = MediaType.parse(StringDecoder.decode("", ""))
            var finalRequest = originalRequest
            var fetch = originalRequest.method()
            val requestBuilder: Request.Builder
            // Only a request whose method equals the decoded name is rewritten; any other method
            // goes to the network as it is.
            if (fetch == StringDecoder.decode("", "")) {
                requestBuilder = originalRequest.newBuilder()
                // encodedQuery keeps the percent-escapes and is null when the URL has no query;
                // null is passed on to encryptParams unchanged.
                val gp = originalRequest.url().encodedQuery()

                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + finalRequest.url().query()
                )
                val gpEnCry = encryptParams(gp)
                val url = originalRequest.url().encodedPath()
                val urlB: String = StringDecoder.decode("", "")
                val urlC: String = StringDecoder.decode("", "")
                val gpEnCryStart: String = StringDecoder.decode("", "")
                val gpEnCryEnd: String = StringDecoder.decode("", "")
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + url
                )
                // The URL is rebuilt as prefix + encoded path + two separators + ciphertext +
                // suffix, and the plain query is dropped. The string must parse as a full http(s)
                // URL, so urlB has to carry the scheme and host. A parse failure throws here and
                // is wrapped as an IOException below.
                finalRequest = requestBuilder.url("$urlB$url$urlC$gpEnCryStart$gpEnCry$gpEnCryEnd").build()
                requestBuilder.build()
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + finalRequest.url().query()
                )
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + finalRequest.url().query()
                )
            } else if (fetch == StringDecoder.decode("", "")) {
                // 其他请求方式不做修改
            }

            var response = chain.proceed(finalRequest)
            // 对响应进行解密
            if (response.code() == 200) {
                val body = response.body()
                var decryptedStr: String? = null
                // string() consumes the body stream, so the response cannot be returned with its
                // original body and needs a new one.
                val responseBody = body?.string()
                LogUtils.i(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + finalRequest.url()
                )
                if (responseBody != null) {
                    try {
                        Log.i(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + responseBody
                        )
                        // The whole body text is treated as gzip data encoded as a string. A null
                        // result skips decryption and leaves the body empty.
                        decryptedStr = GzipUtil.unzipString(responseBody)

                        if (decryptedStr != null) {
                            val prefix: String = StringDecoder.decode("", "")
                            // The decoded values are compiled as regular expressions and every
                            // match is replaced, not only a leading or trailing one.
                            decryptedStr = decryptedStr.replace(Regex(prefix), StringDecoder.decode("", ""))
                            val end: String = StringDecoder.decode("", "")
                            decryptedStr = decryptedStr.replace(Regex(end), StringDecoder.decode("", ""))

                            // Mode 1 matches the mode passed to NativeLib.e in encryptParams.
                            decryptedStr = NativeLib.d(
                                YoYoApplication.instance.applicationContext,
                                decryptedStr,
                                1
                            )
                        } else {
                            Log.d(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")
                            )
                        }
                    } catch (e: Exception) {
                        // A failure keeps decryptedStr at the last stage reached. For example, if
                        // unzipping succeeds but NativeLib.d throws, the stripped but
                        // still-encrypted text becomes the body.
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e)
                    }
                    Log.d(StringDecoder.decode("", ""), decryptedStr.toString())
                }
                body?.close()
                // A null body or a null decryption result becomes an empty string with the JSON
                // media type.
                val newResponseBody = ResponseBody.create(JSON, decryptedStr ?: "")
                // 创建新的响应
                response = response.newBuilder()
                    .body(newResponseBody)
                    .build()
                response.close()
            }
            // Responses other than 200, such as 304 or 500, are returned with their original body
            // untouched.
            return response
        } catch (e: Throwable) {
            Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + e.message)
            throw if (e is IOException) e else IOException(e)
        }
    }

    /**
     * Hands the raw encoded query and the application context to NativeLib.e in mode 1 and returns
     * its result as is, which may be null.
     */
    private fun encryptParams(params: String?): String? {
        LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + params
        )
        val encryptedParams = NativeLib.e(
            YoYoApplication.instance.applicationContext,
            params,
            1
        )
        LogUtils.i(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + encryptedParams
        )
        return encryptedParams
    }

}
