// Stand-in for JetpackMvvm (not served): logs each request and its response status when jetpackMvvmLog is on.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        if (jetpackMvvmLog) {
            val ms = (System.nanoTime() - start) / 1_000_000
            Log.d(TAG, "${request.method()} ${request.url()} -> ${response.code()} (${ms} ms)")
        }
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
    }
}
