/*
 * Builds the Retrofit instance for attribution requests. It is backed by an OkHttp client with a
 * 50 MB disk cache, one interceptor that adds a header and logs, and Gson and RxJava2 adapters.
 * getRetrofit keeps one shared instance in cachedRetrofit and builds a new one only while that is
 * null. The static block defines a separate interceptor that forces cache reads when NetworkUtils
 * reports no connection and rewrites response headers.
 */
package com.peltenia.ptphoto.commonfunction.attribution;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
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
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AttributionHttpClient {

    public static final String DEFAULT_BASE_URL = StringDecoder.decode("", "");
    /**
     * volatile so that an instance stored by getRetrofit on one thread is seen by other threads.
     */
    private volatile static Retrofit cachedRetrofit;

    static {
        Interceptor mRewriteCacheControlInterceptor = chain -> {
            Request request = chain.request();
            boolean isNetWorkConnect = NetworkUtils.isConnected();
            //判断有无网络
            if (!isNetWorkConnect) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE).build();
            }
            Response response = chain.proceed(request);
            // Online, one response header is set to the request's own cache-control text; offline,
            // a fixed value is used instead, and in both cases another header is removed.
            if (isNetWorkConnect) {
                String cacheControl = "";
                if (request.cacheControl() != null) {
                    cacheControl = request.cacheControl().toString();
                }
                return response.newBuilder()
                        .header(StringDecoder.decode("", ""), cacheControl)
                        .removeHeader(StringDecoder.decode("", ""))
                        .build();
            } else {
                return response.newBuilder()
                        .header(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "")
                        .removeHeader(StringDecoder.decode("", ""))
                        .build();
            }
        };
    }

    private static void logMessage(String message) {
        LogUtils.e(message);
    }

    @NonNull
    public static Retrofit getRetrofit() {
        // The current shared instance is passed in: a non-null one comes back unchanged, and a
        // null one is replaced by a newly built instance that is then stored.
        cachedRetrofit = createRetrofit(cachedRetrofit, DEFAULT_BASE_URL);
        return cachedRetrofit;
    }

    @NonNull
    public static Retrofit createRetrofit(Retrofit defaultRetrofit, String baseUrl) {
        // Both checks test the parameter, not cachedRetrofit; the lock makes concurrent builds run
        // one at a time.
        if (defaultRetrofit == null) {
            synchronized (AttributionHttpClient.class) {
                if (defaultRetrofit == null) {
                    File httpCacheDirectory = new File(YoYoApplication.instance.getCacheDir(), StringDecoder.decode("", ""));
                    // 设置缓存大小为50M
                    int cacheSize = 50 * 1024 * 1024;
                    // The cache lives in a subdirectory of the app cache dir and is capped at 50 *
                    // 1024 * 1024 = 52,428,800 bytes; OkHttp evicts entries beyond that.
                    Cache cache = new Cache(httpCacheDirectory, cacheSize);
                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
                    // Timeouts are 30 s to connect and 15 s for each read and write;
                    // retryOnConnectionFailure lets OkHttp retry after connection problems.
                    okHttpClient.cache(cache)
                            //设置Log拦截器
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                Request.Builder builder = request.newBuilder();
                                // addHeader appends rather than replaces, so a same-named header
                                // already on the request stays alongside the new one.
                                request = builder.addHeader(StringDecoder.decode("", ""), StringDecoder.decode("", "")).build();
                                logMessage(StringDecoder.decode("", "") + request.url());
                                if (request.body() != null) {
                                    // This logs the RequestBody object's toString, not the bytes
                                    // being sent.
                                    logMessage(StringDecoder.decode("", "") + request.body().toString());
                                }
                                long t1 = System.nanoTime();   //请求发起时的时间
                                Response response;
                                try {
                                    response = chain.proceed(request);
                                } catch (Exception e) {
                                    throw e;
                                }
                                long t2 = System.nanoTime();   //收到响应时的时间
                                // Measures the rest of the chain, including network or cache; for
                                // example, t2 - t1 = 250,000,000 ns logs 250.
                                long middle = TimeUnit.NANOSECONDS.toMillis(t2 - t1);
                                logMessage(StringDecoder.decode("", "") + middle + StringDecoder.decode("", ""));
                                logMessage(StringDecoder.decode("", ""));
                                Headers headers = response.headers();
                                if (headers != null) {
                                    logMessage(headers.toString());
                                }
                                ResponseBody responseBody = response.body();
                                BufferedSource source = responseBody.source();
                                // Requesting Long.MAX_VALUE loads the whole response body into the
                                // source's buffer before logging.
                                source.request(Long.MAX_VALUE);
                                Buffer buffer = source.buffer();
                                // Reading a clone leaves the buffered bytes in place, so
                                // Retrofit's Gson converter can still read the returned body.
                                String result = buffer.clone().readString(Charset.forName(StringDecoder.decode("", "")));
                                logMessage(StringDecoder.decode("", "") + result);
                                return response;
                            })
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true);

                    // Gson turns response bodies into beans, and the RxJava2 adapter lets service
                    // methods return RxJava types.
                    defaultRetrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(okHttpClient.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return defaultRetrofit;
    }
}
