/*
 * Builds four Retrofit instances on two OkHttp clients and hands out service proxies through
 * create, create1, create2 and create3, one per instance. The first two use the 30-second client
 * with Gson and RxJava adapters against the airhop and short-flight bases. create2 uses the
 * 1-second client against the root host, and create3 uses it against the fixed URL with a
 * converter that discards bodies. Every field is static final and built once at class load, so
 * later changes to ApiManager.base do not reach them.
 */
package com.landemex.airtravel.data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 存放API
 */

public class TokenApiManager {
    /**
     * 30000 ms is 30 s; only okHttpClient1 uses these two values.
     */
    public static final long READ_TIMEOUT = 30000;
    public static final long CONNECT_TIMEOUT = 30000;
    /**
     * Base of retrofit3; Retrofit needs the trailing slash so that relative paths such as "s"
     * resolve at its root.
     */
    public static final String URL = "https://www.baidu.com/";

    public static final String BASE_URL = ApiManager.base;

    /**
     * 1000 ms limits; retrofit2 and retrofit3 fail after 1 s without a reply.
     */
    public static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(1000, TimeUnit.MILLISECONDS)  //设置读取超时时间为1秒
            .connectTimeout(1000, TimeUnit.MILLISECONDS)
            .build();

    /**
     * Shared by retrofit and retrofit1, so both of them get the 30-second limits.
     */
    public static final OkHttpClient okHttpClient1 = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)  //设置读取超时时间为30秒
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .build();

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ApiManager.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient1)
            .build();

    private static final Retrofit retrofit1 = new Retrofit.Builder()
            .baseUrl(ApiManager.BASE_URL1)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient1)
            .build();

    private static final Retrofit retrofit2 = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(okHttpClient)
            .build();
    // 响应体不解析，只关心请求本身
    private static final Retrofit retrofit3 = new Retrofit.Builder()
            .baseUrl(URL)
            .addConverterFactory(new Converter.Factory() {

                // The same converter is returned for every declared type, so any response body
                // becomes null; callers can judge only status and headers.
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                    return new Converter<ResponseBody, Object>() {
                        @Override
                        public Object convert(ResponseBody value) throws IOException {
                            return null;
                        }
                    };
                }
            })
            .client(okHttpClient)
            .build();

    /**
     * Retrofit parses each method's annotations on its first call, so a bad annotation fails then,
     * not when the proxy is created here.
     */
    public static final <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    public static final <T> T create1(Class<T> service) {
        return retrofit1.create(service);
    }

    public static final <T> T create2(Class<T> service) {
        return retrofit2.create(service);
    }

    public static final <T> T create3(Class<T> service) {
        return retrofit3.create(service);
    }
}
