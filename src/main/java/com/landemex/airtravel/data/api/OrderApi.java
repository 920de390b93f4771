package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.landemex.airtravel.model.order.OrderChangeInfoBean;
import com.landemex.airtravel.model.order.OrderDetailBean;
import com.landemex.airtravel.model.order.OrderDetailMoreBean;
import com.landemex.airtravel.model.order.OrderItemBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 订单接口
 */

public interface OrderApi {
    /**
     * 订单列表项数据
     * @param jsonObject
     * @return
     */
    @POST("limit/order/list/params")
    Observable<BackResult<ArrayList<OrderItemBean>>> getOrderList(@Body JsonObject jsonObject);

    /**
     * 订单详情
     * @param id
     * @return
     */
    @GET("limit/order/detail")
    Observable<BackResult<OrderDetailBean>> getOrderDetail(@Query("orderId")String id);

    /**
     * 订单详情更多
     * @param id
     * @return
     */
    @GET("limit/order/detail/price")
    Observable<BackResult<List<OrderDetailMoreBean>>>getOrderDetailMore(@Query("orderId") String id);

    /**
     * 获取客服电话
     * @return
     */
    @GET("common/service/phone")
    Observable<Map<String,String>> getServicePhone();

    /**
     * 取消订单
     * @param params
     * @return
     */
    @POST("limit/order/cancel")
    Observable<Map<String,String>> cancelOrder(@QueryMap Map<String, String> params);

    /**
     * 删除订单
     * @param params
     * @return
     */
    @POST("limit/order/del")
    Observable<Map<String,String>> deleteOrder(@QueryMap Map<String, String> params);

    /**
     * 查询订单是否可以改签
     * @param id
     * @return
     */
    @GET("product/ticket/endorse/verify/airhop")
    Observable<Map<String,String>>isOrderCanChange(@Query("productId") String id);

    /**
     * 获取可改签的订单
     * @param id
     * @return
     */
    @GET("limit/order/ticket/endorse/can")
    Observable<BackResult<List<OrderCanChangeBean>>> getOrderCanChange(@Query("orderId") String id);

    /**
     * 获得改签机票
     */
    @GET("limit/order/ticket/product")
    Observable<BackResult<List<OrderChangeInfoBean>>> getOrderChangeInfo(@Query("orderId") String id);

    /**
     * 提交改签订单
     */
    @POST("limit/order/ticket/endorse")
    Observable<Map<String ,String>> commitOrderChange(@QueryMap Map<String, String> params);
}
