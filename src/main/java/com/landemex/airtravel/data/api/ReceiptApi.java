/*
 * Retrofit service for invoices and frequent addresses. The list calls for invoiceable orders,
 * applied invoices, addresses and invoice titles are each keyed by a userId query parameter and
 * return a BackResult wrapping an ArrayList. The add calls post either a Gson JsonObject body or a
 * query map and return a plain string map. Updates and deletes for addresses and invoice titles
 * are declared in MineApi.
 */
package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.landemex.airtravel.model.mine.ReceiptItemBean;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Api接口文件
 * 定义各种网络请求方法
 */
public interface ReceiptApi {

    /**
     * 获取可开发票订单数据
     * @param userId
     * @return
     */
    @GET("limit/invoice/can")
    Observable<BackResult<ArrayList<ReceiptOrderBean>>> getReceiptOrderList(@Query("userId") String userId);

    /**
     * 获取已申请发票的数据
     * @param userId
     * @return
     */
    @GET("limit/invoice/find")
    Observable<BackResult<ArrayList<ReceiptItemBean>>> getReceiptList(@Query("userId") String userId);
    /**
     * 申请发票
     * @param jsonObject
     * @return
     */
    @POST("limit/invoice/add")
    Observable<Map<String,String>> applyReceipt(@Body JsonObject jsonObject);

    /**
     * Looks up a single invoice record by its own id in the "id" query parameter, unlike the list
     * calls above, which are keyed by userId.
     */
    @GET("limit/invoice/find/id")
    Observable<BackResult<ReceiptDetailBean>> getReceiptDetail(@Query("id") String id);

    /**
     * 添加发票抬头
     * @param apiMap
     * @return
     */
    @POST("limit/invoice/title/add")
    Observable<Map<String, String>> addReceiptHead(@QueryMap Map<String, String> apiMap);

    /**
     * 添加常用地址
     * @param jsonObject
     * @return
     */
    @POST("limit/address/add")
    Observable<Map<String, String>> addOftenAddress(@Body  JsonObject jsonObject);

    /**
     * 获取常用地址列表
     * @param userId
     * @return
     */
    @GET("limit/address/find")
    Observable<BackResult<ArrayList<OftenAddressBean>>> getOftenAddressList(@Query("userId") String userId);

    /**
     *发票抬头列表
     * @param userId
     * @return
     */
    @GET("limit/invoice/title/find")
    Observable<BackResult<ArrayList<ReceiptHeadBean>>> getReceiptHeadList(@Query("userId") String userId);
}
