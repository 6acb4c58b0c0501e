package com.peltenia.ptphoto.app.network

import com.peltenia.ptphoto.StringDecoder

/** 相当于Java的静态常量，该常量使用了懒加载的初始化方式 **/
internal val apiService by lazy { NetworkApi.instance.getApi(ApiService::class.java, StringDecoder.decode("", "")) }

/** The same instance, for the callers that ask for it as a function **/
fun apiService(): ApiService = apiService

@JvmName("apiServiceInstance")
fun getApiService(): ApiService = apiService

fun networkApi(): ApiService = apiService
