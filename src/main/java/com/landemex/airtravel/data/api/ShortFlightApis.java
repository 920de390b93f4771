package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;
import com.landemex.airtravel.model.shortAir.CityBean;
import com.landemex.airtravel.model.shortAir.InitOrderBean;
import com.landemex.airtravel.model.shortAir.ShortBannerAdBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 短途飞行api
 */
public interface ShortFlightApis {
    /**
     * 注意
     * 以下是已外网bass地址访问的地址
     */
    String BASE_URL=ApiManager.BASE_URL1;

    /**
     * 获取所有机场列表
     */
    @GET("city/select")
    Observable<BackResult<ArrayList<CityBean>>> getCityInfo(@QueryMap Map<String, String> params);
    /**
     * 获取默认城市
     */
    @GET("common/city/default")
    Observable<BackResult<Object>> getDefaltCity();
    /**
     * 条件查询机票
     */
    @GET("find/params")
    Observable<BackResult<ArrayList<CheckShortAirBean>>> queryFlight(@QueryMap Map<String, String> params);
    /**
     * 获取下单初始化数据
     */
    @GET("limit/order/place/sf")
    Observable<BackResult<InitOrderBean>> getOrderInitData(@QueryMap Map<String, String> params);
    /**
     * 短途飞行航班订单提交
     */
    @POST("limit/order/submit")
    Observable<BackResult<Object>> submitOrder(@Body JsonObject jsonObject);
    /**
     *    首页广告列表批量请求
     */
    @POST("advertisinglist")
    Observable<BackResult<List<ShortBannerAdBean>>> getShortAirBannerAds();

}
