// Stand-in for JetpackMvvm (not served): builds a Retrofit service on OkHttp; subclasses add their client and Retrofit
// settings.
package me.hgj.jetpackmvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val retrofit = setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(client)).build()
        return retrofit.create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
