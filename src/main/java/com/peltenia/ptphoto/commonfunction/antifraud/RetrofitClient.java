/*
 * Builds Retrofit instances on OkHttp with a disk cache in the app cache directory, Gson
 * conversion, RxJava2 call adapters, 30 s connect and 15 s read/write timeouts, and retry on
 * connection failure. getDefaultRetrofit keeps one instance for the default base URL. getRetrofit
 * keeps one instance for the base URL asked for most recently and rebuilds it when a different URL
 * is requested. Each build adds an interceptor that adds a header, logs the request, times the
 * call, and logs the response headers and full body. A second interceptor, which rewrites cache
 * headers depending on network state, is built into a static field.
 */
package com.peltenia.ptphoto.commonfunction.antifraud;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.peltenia.ptphoto.StringDecoder;
import com.peltenia.ptphoto.app.YoYoApplication;

import java.io.File;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述：Retrofit网络设置类
 */
public class RetrofitClient {

    /**
     * Base URL used by getDefaultRetrofit.
     */
    public static final String defaultBaseUrl = StringDecoder.StringDecoder("", "");
    // 通用的 retrofit 对象
    private static volatile Retrofit defaultRetrofit;
    // 指定 baseUrl 时使用的 retrofit 对象
    private static volatile Retrofit baseUrlRetrofit;

    @NonNull
    public static Retrofit getDefaultRetrofit() {
        // Reuses the field when it is non-null; otherwise the new instance is built and stored
        // back into the field.
        return defaultRetrofit = getOrCreateRetrofit(defaultRetrofit, defaultBaseUrl);
    }

    @NonNull
    public static Retrofit getRetrofit(String baseUrl) {
        // The stored instance is reused only if its base URL string equals the argument exactly.
        // Example: after getRetrofit(A), a call to getRetrofit(B) builds an instance for B and
        // replaces the field, so a later getRetrofit(A) builds again.
        return baseUrlRetrofit = getOrCreateRetrofit(baseUrlRetrofit != null && baseUrlRetrofit.baseUrl().toString().equals(baseUrl) ? baseUrlRetrofit : null, baseUrl);
    }

    @NonNull
    public static Retrofit getOrCreateRetrofit(Retrofit baseUrlRetrofit, String baseUrl) {
        Retrofit retrofit = baseUrlRetrofit;
        if (retrofit == null) {
            // This method does not store its result; getDefaultRetrofit and getRetrofit assign the
            // returned instance to their own fields.
            synchronized (RetrofitClient.class) {
                // Every build creates its own cache of 50 * 1024 * 1024 = 52,428,800 bytes in the
                // same subdirectory of the app cache directory.
                if (retrofit == null) {
                    //增加缓存
                    Cache cache = new Cache(
                            new File(YoYoApplication.instance.getApplicationContext()
                                    .getCacheDir(), StringDecoder.StringDecoder("", "")), 50 * 1024 * 1024);

                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            // 缓存
                            .cache(cache)
                            //设置请求与响应拦截器
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                request = request.newBuilder().addHeader(
                                        StringDecoder.StringDecoder("", ""),
                                        StringDecoder.StringDecoder("", "")).build();
                                log(StringDecoder.StringDecoder("", "") + request.url());
                                if (request.body() != null) {
                                    log(StringDecoder.StringDecoder("", "") + request.body().toString());
                                }
                                // nanoTime measures elapsed time independent of the wall clock;
                                // the conversion truncates, so 1,500,000 ns is logged as 1 ms.
                                long t1 = System.nanoTime();
                                Response response;
                                try {
                                    response = chain.proceed(request);
                                } catch (Exception e) {
                                    // The exception is rethrown unchanged, so a failed call skips
                                    // the timing and response logging.
                                    throw e;
                                }
                                long t2 = System.nanoTime();
                                long tms = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
                                log(StringDecoder.StringDecoder("", "")
                                        + tms + StringDecoder.StringDecoder("", ""));
                                log(StringDecoder.StringDecoder("", ""));
                                Headers headers = response.headers();
                                if (headers != null) {
                                    log(headers.toString());
                                }
                                // The whole body is buffered first, and a clone of the buffer is
                                // read for the log, so the original buffer stays unread and the
                                // returned response still delivers its full body to the caller.
                                BufferedSource source = response.body().source();
                                // Buffer the entire body.
                                source.request(Long.MAX_VALUE);
                                Buffer buffer = source.buffer();
                                String resultString = buffer.clone().readString(Charset.forName(StringDecoder.StringDecoder("", "")));
                                log(StringDecoder.StringDecoder("", "") + resultString);
                                return response;
                            });
                    //设置超时
                    builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS).retryOnConnectionFailure(true);//错误重发
                    //创建Retrofit
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(builder.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    //设置Cache
    private static Interceptor setInterceptor() {
        // When connected, the request proceeds as given, and the response gets one header set to
        // the request's cache-control text while another header is removed. When offline, the
        // request is forced to use the cache; OkHttp answers with a 504 response if nothing is
        // cached. That response gets a fixed header value instead.
        return chain -> {
            Request request = chain.request();
            //如果没有网络，则启用FORCE_CACHE
            if (NetworkUtils.isConnected()) {
                Response originalResponse = chain.proceed(request);
                //有网的时候读取请求上的缓存配置
                String cacheControl = request.cacheControl() != null ? request.cacheControl().toString() : "";
                return originalResponse.newBuilder()
                        .header(StringDecoder.StringDecoder("", ""), cacheControl)
                        .removeHeader(StringDecoder.StringDecoder("", ""))
                        .build();
            } else {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)/*缓存控制,强制使用缓存*/
                        .build();
                Response originalResponse = chain.proceed(request);
                return originalResponse.newBuilder()
                        .header(StringDecoder.StringDecoder("", ""),
                                StringDecoder.StringDecoder("", "") + "")
                        .removeHeader(StringDecoder.StringDecoder("", ""))
                        .build();
            }
        };
    }

    /**
     * Built once, during class initialization, from setInterceptor.
     */
    private static Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = setInterceptor();

    /**
     * All request and response logging in this class goes through this method at error level.
     */
    private static void log(String string) {
        com.blankj.utilcode.util.LogUtils.e(string);
    }
}
