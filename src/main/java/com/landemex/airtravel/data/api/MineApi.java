/*
 * Retrofit service for the personal centre: user info, frequent passenger contacts, password
 * reset, profile editing, and updating or batch-deleting addresses and invoice titles. Read calls
 * return a BackResult wrapping typed data, while write calls return a plain string map. Arguments
 * travel three ways: a Gson JsonObject as the request body, a single @Query value, or an @QueryMap
 * whose entries all become query parameters. The batch deletes take their ids as one string in the
 * "ids" query parameter.
 */
package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.mine.CusInfoBean;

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
public interface MineApi {

    /**
     * 获取个人中心信息
     * @param id
     * @return
     */
    @GET("limit/user/info")
    Observable<BackResult<CusInfoBean>>getCusInfo(@Query("id") String id);

    /**
     * 获取编辑乘机人联系人信息
     * @param userId
     * @return
     */
    @GET("limit/contacts/list")
    Observable<BackResult<ArrayList<ContactBean>>> getContactList(@Query("userId") String userId);

    /**
     * 更新编辑乘机人信息
     * @param jsonObject
     * @return
     */
    @POST("limit/contacts/submit")
    Observable<Map<String,String>> editRidePeopleInfo(@Body JsonObject jsonObject);

    /**
     * 联系人列表-删除联系人
     * @param apiMap
     * @return
     */
    @POST("limit/contacts/delete/batch")
    Observable<Map<String,String>> deleteContact(@QueryMap Map<String,String> apiMap);

    /**
     * 重置登录密码
     * @param apiMap
     * @return
     */
    @POST("psd/update")
    Observable<Map<String,String>> resetLoginPas(@QueryMap Map<String,String> apiMap);

    /**
     * 修改个人信息
     * @param jsonObject
     * @return
     */
    @POST("limit/user/info/update")
    Observable<Map<String,String>> exchangeInfo(@Body JsonObject jsonObject);

    /**
     *  常用地址管理-批量删除常用地址
     * @param ids
     * @return
     */
    @POST("limit/address/delete/batch")
    Observable<Map<String,String>> deleteAddress(@Query("ids") String ids);

    /**
     * Sends the whole address as a JSON body, unlike deleteAddress, which sends only ids in the
     * query string. Like the other writes here, the reply arrives as a plain string map.
     */
    @POST("limit/address/update")
    Observable<Map<String,String>> updateAddress(@Body  JsonObject jsonObject);

    /**
     * 发票管理-批量删除发票抬头
     * @param ids
     * @return
     */
    @POST("limit/invoice/title/delete/batch")
    Observable<Map<String,String>> deleteReceiptHead(@Query("ids") String ids);

    /**
     * 修改发票抬头
     * @param apiMap
     * @return
     */
    @POST("limit/invoice/title/update")
    Observable<Map<String,String>> updateReceiptHead(@QueryMap Map<String,String> apiMap);
}
