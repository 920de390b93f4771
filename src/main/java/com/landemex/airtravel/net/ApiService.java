/*
 * Lazily created singleton that hands out Retrofit service proxies; each initService call goes to
 * NetManager.create, which builds a new Retrofit and OkHttp client.
 */
package com.landemex.airtravel.net;

public class ApiService {

  /**
   * 单例模式
   * ApiService.getInstance()调用
   */
  public static ApiService getInstance() {
    return SingletonHolder.INSTANCE;
  }
  private static class SingletonHolder {
    /**
     * The holder class loads on the first getInstance call, and JVM class initialisation creates
     * exactly one instance even when threads race.
     */
    private static final ApiService INSTANCE = new ApiService();
  }

  /**
   * 这货就是你在每个页面需要请求API 的入口
   */
  public <S> S initService(Class<S> tClass) {
    return NetManager.getInstance().create(tClass);
  }
}
