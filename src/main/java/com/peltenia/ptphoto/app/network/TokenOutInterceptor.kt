/*
 * Inspects every response body that has a content type. It reads the body as text, wraps that text
 * in a new body so callers can still read it, and parses it as ApiResponse. A positive timestamp
 * updates the server time offset. The response code then picks at most one action: post a delayed
 * token-out event, launch the exit-app tip activity, copy the withdrawal type into appendInfo, or
 * launch the log-off tip activity.
 */
package com.peltenia.ptphoto.app.network

import android.content.Intent
import com.google.gson.Gson
import com.elvetor.ad.utils.TimeUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.appViewModel
import com.peltenia.ptphoto.data.model.bean.ApiResponse
import com.peltenia.ptphoto.data.model.bean.UserLoginInfo
import com.peltenia.ptphoto.data.model.bean.UserWithdrawalResponse
import com.peltenia.ptphoto.ui.activity.TipExitAppActivity
import com.peltenia.ptphoto.ui.activity.TipLogOffActivity
import com.peltenia.ptphoto.utils.ConfigManager
import com.peltenia.ptphoto.utils.RxTimers
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class TokenOutInterceptor : Interceptor {

    /**
     * Waits 1000 ms before posting the event, and any timer error is swallowed.
     */
    private fun logoffWithDelay() {
        RxTimers.delay(1000)
            .subscribe({ showTipLogOff() }, { ignoreError(it) })
    }

    private fun showTipLogOff() {
        // Only signals observers of tokenOutEvent and does not start any screen itself.
        appViewModel.tokenOutEvent.value = true
    }

    private fun ignoreError(e: Throwable) {}

    private fun showTipLogOff2() {
        val intent = Intent(appContext, TipLogOffActivity::class.java)
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
    }

    /**
     * Gson is created on the first response and reused afterwards.
     */
    val gson: Gson by lazy {
        Gson()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.body() != null && response.body()?.contentType() != null) {
            val body = response.body()
            // string() consumes the body stream, so the same text is wrapped in newBody, which
            // replaces the original body before returning.
            val text: String = response.body()!!.string()
            val newBody = ResponseBody.create(body?.contentType(), text)
            // Each later access is null-guarded because the parsed result may be null.
            val responseData = gson.fromJson(text, ApiResponse::class.java)
            //校准/获取服务器时间
            if (responseData != null && responseData.timeStamp > 0) {
                ConfigManager.setServerTimeOffset(responseData.timeStamp)
            }
            when {
                responseData?.responseCode.toString() == StringDecoder.decode("", "") -> {
                    logoffWithDelay()
                }
                responseData?.responseCode.toString() == StringDecoder.decode("", "") || responseData?.responseCode.toString() == StringDecoder.decode("", "") -> {
                    val intent = Intent(appContext, TipExitAppActivity::class.java)
                    try {
                        // Only for request URLs containing one of two decoded fragments is
                        // respData parsed as UserLoginInfo and its formatted cutOffTime added as
                        // an extra. Any parse failure is swallowed, and the activity still starts
                        // without that extra.
                        if (chain.request().url().toString()
                                .contains(StringDecoder.decode("", "")) || chain.request().url().toString()
                                .contains(StringDecoder.decode("", ""))
                        ) {
                            val loginInfo: UserLoginInfo = gson.fromJson(
                                responseData?.respData.toString(),
                                UserLoginInfo::class.java
                            )
                            intent.putExtra(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + TimeUtils.getDate(
                                    loginInfo.cutOffTime, StringDecoder.decode("", "")
                                )
                            )
                        }
                    } catch (e: Exception) {}
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    appContext.startActivity(intent)
                }
                // Copies the withdrawal type as text into appendInfo, so type 2 becomes "2".
                responseData?.responseCode.toString() == StringDecoder.decode("", "") && responseData?.responseData is UserWithdrawalResponse -> {
                    responseData?.appendInfo =
                        (responseData!!.responseData as UserWithdrawalResponse).type.toString()
                }
                responseData?.responseCode.toString() == StringDecoder.decode("", "") -> {
                    showTipLogOff2()
                }
            }
            // Responses with no body or no content type skip this block and are returned
            // untouched.
            response = response.newBuilder().body(newBody).build()
        }
        return response
    }
}
