package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.model.air_travel.ATProduceBean;
import com.landemex.airtravel.model.air_travel.OrderAtBean;
import com.landemex.airtravel.model.air_travel.SearchProductBean;
import com.landemex.airtravel.model.base.BackResult;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Api接口文件
 * 定义各种网络请求方法
 */
public interface AirTravelApi {
    /**
     * 搜索接口
     */
    @GET("product/list/keyword")
    Observable<BackResult<ArrayList<SearchProductBean>>> searchViewProduct(@Query("keyword") String keyword);
    /**
     * 获取首页请求数据
     */
    @POST("product/list")
    Observable<BackResult<ATProduceBean>>
    getHomePageProductsList(@Body JsonObject jsonObject);

    /**
     * 获取机票下单的一些数据
     * @param productId
     * @return
     */
    @GET("limit/order/place")
    Observable<BackResult<OrderAtBean>>
    atOrderDate(@Query("productId") String productId);

    /**
     * 创建订单
     * @param jsonObject
     * @return
     */
    @POST("limit/order/submit")
    Observable<Map<String,String>> atSumbitOrder(@Body JsonObject jsonObject);
}
