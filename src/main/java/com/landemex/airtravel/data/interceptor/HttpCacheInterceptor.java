/*
 * Sets each response's caching headers from the cache policy on the request, so a response is
 * stored only when its request asked for it.
 */
package com.landemex.airtravel.data.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络拦截器：响应按请求的缓存策略缓存，请求未指定时不缓存
 */
public class HttpCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A request with no cache directives yields an empty string here, which becomes no-store
        // below.
        String cacheControl = request.cacheControl().toString();
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl.isEmpty() ? "no-store" : cacheControl)
                .build();
    }
}
