/*
 * Singleton that supplies the OkHttp and Retrofit builder settings used by BaseNetworkApi when it
 * creates API instances. The client gets a disk cache, a persistent cookie jar, a fixed
 * interceptor chain and timeouts. Retrofit gets a Gson converter taken from GsonUtil.
 */
package com.peltenia.ptphoto.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.peltenia.ptphoto.StringDecoder
import common.json.gson.util.GsonUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求管理类
 */
class NetworkApi private constructor() : BaseNetworkApi() {

    /**
     * Cookies sit in a set cache backed by SharedPreferences, so they persist across app restarts.
     * The lazy delegate reads appContext only on first use.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(appContext))
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        return builder.apply {
            val cacheDirectory = File(appContext.cacheDir, StringDecoder.decode("", ""))
            // The cache cap works out to 10 * 1024 * 1024 = 10,485,760 bytes.
            val cacheMegaByte = 10
            //缓存
            cache(Cache(cacheDirectory, cacheMegaByte * 1024 * 1024.toLong()))
            cookieJar(cookieJar)
            // Application interceptors see requests in the order they are added, header first and
            // log last. They see responses in reverse order, so TokenOutInterceptor reads a
            // response only after NativeCryptoInterceptor and SignatureInterceptor have handled
            // it.
            addInterceptor(HeaderInterceptor())
            addInterceptor(CacheInterceptor())
            addInterceptor(TokenOutInterceptor())
            addInterceptor(SignatureInterceptor())
            addInterceptor(NativeCryptoInterceptor())
            addInterceptor(LogInterceptor())
            // Connecting may take up to 10 seconds, while reads and writes each time out after 5
            // seconds.
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        return builder.apply {
            addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson())) //设置泛型转换工厂
        }
    }

    companion object {
        /**
         * The synchronized lazy delegate builds exactly one instance, even when threads race on
         * first access.
         */
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}
