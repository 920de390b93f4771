/*
 * Builds Retrofit service proxies for API interfaces that declare a public BASE_URL constant. Each
 * create call assembles a new OkHttpClient with timeouts, a disk cache, a caching network
 * interceptor, logging and a verification-code interceptor. Retrofit then uses Gson for bodies and
 * RxJava Observables for calls. The base URL is read from the interface by reflection, so the
 * interface and its address stay together.
 */
package com.landemex.airtravel.net;

import com.landemex.airtravel.common.App;
import com.landemex.airtravel.data.interceptor.HttpCacheInterceptor;
import com.landemex.airtravel.data.interceptor.VcodeInterceptor;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

  /**
   * Seconds; the same limit is applied separately to connect, write and read.
   */
  private static final int DEFAULT_TIMEOUT = 10;
  /**
   * 缓存大小 10M
   */
  public static final long CACHE_SIZE = 1024 * 1024 * 10;
  /**
   * 单例模式
   * NetManager.getInstance()调用
   */
  public static NetManager getInstance() {
    return NetManager.SingletonHolder.INSTANCE;
  }
  private static class SingletonHolder {
    private static final NetManager INSTANCE = new NetManager();
  }

  private NetManager() {

  }
  public <S> S create(Class<S> tClass){
    // Nothing is reused between calls, so each service created gets its own Retrofit, client and
    // Cache object over the same directory.
    Retrofit retrofit = new Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .baseUrl(getBaseUrl(tClass)).build();
    return retrofit.create(tClass);
  }

  /**
   * 通过反射获取baseUrl
   * @param tClass apiService
   * @param <S>
   * @return baseUrl
   */
  private <S> String getBaseUrl(Class<S> tClass ){
    // When the lookup fails, the stack trace is printed and this default is passed on to
    // Retrofit's baseUrl unchanged.
    String baseUrl="";
    try {
      // getField finds public fields only, including constants on the interface or its supertypes;
      // for a static field the argument to get is ignored.
      Field field= tClass.getField("BASE_URL");
      baseUrl = (String) field.get(tClass);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return baseUrl;
  }

  /**
   * 配置OkHttpClient
   * @return okHttpClient
   */
  private OkHttpClient getOkHttpClient(){
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    //超时时间
    builder.connectTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
    builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
    builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
    HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor();
    //只记录请求行和状态,不记录可能含密码或令牌的请求体和响应体
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

    //自定义网络拦截器不做打印操作
    builder.addNetworkInterceptor(new HttpCacheInterceptor());
    //配置缓存
    builder.cache(getCache());
    // Application interceptors run in the order they are added, so logging wraps VcodeInterceptor
    // and sees each request before that interceptor handles it.
    builder.addInterceptor(loggingInterceptor);
    builder.addInterceptor(new VcodeInterceptor());
    OkHttpClient okHttpClient = builder.build();
    return okHttpClient;
  }

  public static Cache getCache() {
    // A subfolder "cache" under the app's cache directory, which needs App.getContext() to be
    // ready before the first client is built.
    File cacheFile = new File(App.getContext().getCacheDir(), "cache");
    Cache cache = new Cache(cacheFile, NetManager.CACHE_SIZE);
    return cache;
  }
}
