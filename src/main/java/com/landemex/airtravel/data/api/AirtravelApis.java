package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.model.air_travel.ATProduceBean;
import com.landemex.airtravel.model.air_travel.OrderAtBean;
import com.landemex.airtravel.model.air_travel.RefundPriceBean;
import com.landemex.airtravel.model.air_travel.SearchProductBean;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.common.ReserveDateBean;
import com.landemex.airtravel.model.common.ReserveTimesBean;
import com.landemex.airtravel.model.common.UpdateBean;
import com.landemex.airtravel.model.homepage.AllSearchBean;
import com.landemex.airtravel.model.homepage.BannerAdBean;
import com.landemex.airtravel.model.homepage.HotTravelBean;
import com.landemex.airtravel.model.homepage.SpecialTicketBean;
import com.landemex.airtravel.model.message.MessageBean;
import com.landemex.airtravel.model.message.MessageUnreadCountAndTitleBean;
import com.landemex.airtravel.model.mine.CusInfoBean;
import com.landemex.airtravel.model.mine.OftenAddressBean;
import com.landemex.airtravel.model.mine.ReceiptDetailBean;
import com.landemex.airtravel.model.mine.ReceiptHeadBean;
import com.landemex.airtravel.model.mine.ReceiptItemBean;
import com.landemex.airtravel.model.mine.ReceiptOrderBean;
import com.landemex.airtravel.model.order.OrderCanChangeBean;
import com.landemex.airtravel.model.order.OrderChangeInfoBean;
import com.landemex.airtravel.model.order.OrderChangePrice;
import com.landemex.airtravel.model.order.OrderChangeResult;
import com.landemex.airtravel.model.order.OrderDetailData;
import com.landemex.airtravel.model.order.OrderItemBean;
import com.landemex.airtravel.model.order.RefundItemBean;
import com.landemex.airtravel.model.pay.WeiXinOrderBean;
import com.landemex.airtravel.model.shortAir.CheckShortAirBean;
import com.landemex.airtravel.model.shortAir.CityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface AirtravelApis {
    /**
     * Retrofit does not read this field; it only exposes the base for code that builds the
     * Retrofit instance.
     */
    String BASE_URL = ApiManager.BASE_URL;


    @GET("index/search/keyword")
    Observable<BackResult<AllSearchBean>> allSearch(@Query("keyword") String keyword);


    /**
     * Takes the same keyword query as allSearch but uses a different path, returning a flat
     * product list instead of AllSearchBean.
     */
    @GET("product/list/keyword")
    Observable<BackResult<ArrayList<SearchProductBean>>> searchViewProduct(@Query("keyword") String keyword);

    @GET("index/product/special/sf")
    Observable<BackResult<ArrayList<SpecialTicketBean>>> getSpecialTicket();

    @GET("common/service/phone")
    Observable<BackResult<Object>> getServicePhone();

    /**
     * Every map entry becomes a query parameter; a null key or value makes Retrofit throw when the
     * request is built.
     */
    @GET("common/authcode")
    Observable<BackResult<Object>> getVcode(@QueryMap Map<String, String> params);

    /**
     * The POSTs without a password carry their params in the query string, with an empty body;
     * those with one send them as a form body.
     */
    @POST("authcode/verify")
    Observable<BackResult<Object>> verifyVcode(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("psd/reset")
    Observable<BackResult<Object>> forgetPas(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("psd/update")
    Observable<BackResult<Object>> resetLoginPas(@FieldMap Map<String, String> params);

    /**
     * Unlike login, this call sends its params in the query string.
     */
    @POST("login/authcode")
    Observable<BackResult<LoginBean>> loginByVcode(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("login/password")
    Observable<BackResult<LoginBean>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("regist")
    Observable<BackResult<LoginBean>> regist(@FieldMap Map<String, String> params);

    /**
     * A POST with no parameters, so the request body is empty.
     */
    @POST("advertisinglist")
    Observable<BackResult<List<BannerAdBean>>> getBannerAds();

    @GET("recommendlist")
    Observable<BackResult<List<HotTravelBean>>> getHotTravelLists();

    /**
     * The same request is also declared in CommonApi, which has no base constant of its own.
     */
    @GET("city/select")
    Observable<BackResult<ArrayList<CityBean>>> getAtCity(@Query("pstType") String type);


    /**
     * Gson writes the JsonObject as the JSON request body as it stands.
     */
    @POST("product/list")
    Observable<BackResult<ATProduceBean>> getHomePageProductsList(@Body JsonObject info);

    @GET("limit/order/place")
    Observable<BackResult<OrderAtBean>> atOrderDate(@QueryMap Map<String, String> params);

    /**
     * The reply is parsed as BackResult<Object>, so Gson yields a map, list, string, number or
     * boolean rather than a typed bean.
     */
    @POST("limit/order/submit")
    Observable<BackResult<Object>> atSumbitOrder(@Body JsonObject info);

    /**
     * The orderId goes in the query string of an otherwise empty POST.
     */
    @POST("limit/order/launchPay")
    Observable<BackResult<WeiXinOrderBean>> weixinPay(@Query("orderId") String orderId);

    @GET("product/book/date/enable")
    Observable<BackResult<ReserveDateBean>> getReserveDateData(@Query("productId") String id);

    @GET("product/find_book_time")
    Observable<BackResult<ArrayList<ReserveTimesBean>>> getReserveTimesData(@Query("productId") String id);

    /**
     * Returns a list of OrderCanChangeBean; isOrderCanChange below checks a single productId
     * instead.
     */
    @GET("limit/order/ticket/endorse/can")
    Observable<BackResult<List<OrderCanChangeBean>>> getOrderCanChange(@QueryMap Map<String, String> params);

    @GET("product/ticket/endorse/verify/airhop")
    Observable<BackResult<Object>> isOrderCanChange(@Query("productId") String id);

    @GET("limit/order/ticket/product")
    Observable<BackResult<List<OrderChangeInfoBean>>> getOrderChangeInfo(@Query("orderId") String id);

    @POST("limit/order/ticket/endorse/detail")
    Observable<BackResult<OrderChangePrice>> getOrderChangePrice(@QueryMap Map<String, String> params);

    @POST("limit/order/ticket/endorse")
    Observable<BackResult<OrderChangeResult>> commitOrderChange(@QueryMap Map<String, String> params);

    /**
     * The endorse payment calls mirror weixinPay and zhifubaoPay but take an endorseId instead of
     * an orderId.
     */
    @POST("limit/order/launchPay/endorse")
    Observable<BackResult<WeiXinOrderBean>> orderChangeWeixinPay(@Query("endorseId") String endorseId);

    @POST("limit/order/ali/pay/sign/endorse")
    Observable<BackResult<Object>> orderChangeAliPay(@Query("endorseId") String endorseId);

    @POST("limit/order/cancel")
    Observable<BackResult<Object>> cancelOrder(@QueryMap Map<String, String> params);

    @POST("limit/order/ali/pay/sign")
    Observable<BackResult<Object>> zhifubaoPay(@Query("orderId") String orderId);

    @POST("limit/order/ticket/refund")
    Observable<BackResult<Object>> backTicket(@QueryMap Map<String, String> params);

    /**
     * ticketIdSpliceStr is sent as one query value; any joining of several ids is done by the
     * caller.
     */
    @GET("limit/order/ticket/appRefund/amountInfo")
    Observable<BackResult<RefundPriceBean>> getRefundMoney(@Query("ticketIdSpliceStr") String ticketIdSpliceStr);

    /**
     * The BackResult type argument here is String, so that part of the reply is read as text
     * rather than as a bean.
     */
    @POST("limit/order/ticket/refund/confirm")
    Observable<BackResult<String>> refundConfirm(@QueryMap Map<String, String> params);

    @GET("limit/order/refund/apply/by/userId")
    Observable<BackResult<ArrayList<RefundItemBean>>> refundList(@Query("userId") String id);

    @GET("limit/user/info")
    Observable<BackResult<CusInfoBean>> getCusInfo(@Query("id") String id);

    @POST("limit/user/info/update")
    Observable<BackResult<Object>> exchangeInfo(@Body JsonObject params);

    /**
     * The filters go in the JsonObject body, and the reply type is the whole matching list as a
     * plain ArrayList.
     */
    @POST("limit/order/list/params")
    Observable<BackResult<ArrayList<OrderItemBean>>> getOrderList(@Body JsonObject params);

    /**
     * The count comes back untyped; with Gson's default handling, a JSON number in it arrives as a
     * Double, so 3 is read as 3.0.
     */
    @GET("limit/msg/count")
    Observable<BackResult<Object>> getAllUnreadMessageCount(@QueryMap Map<String, String> map);

    @GET("update/check")
    Observable<BackResult<UpdateBean>> checkUpdate(@QueryMap Map<String, String> map);

    @GET("limit/msg/msgList")
    Observable<BackResult<ArrayList<MessageBean>>> getMessageList(@QueryMap Map<String, String> params);

    @GET("limit/msg/update")
    Observable<BackResult<Object>> updateReadTag(@QueryMap Map<String, String> params);

    @GET("limit/order/detail")
    Observable<BackResult<OrderDetailData>> getOrderDetail(@Query("orderId") String id);

    /**
     * Both detail calls take the same orderId and parse into OrderDetailData, each from a
     * different path.
     */
    @GET("limit/order/detail/price")
    Observable<BackResult<OrderDetailData>> getOrderDetailMore(@Query("orderId") String id);

    @GET("limit/msg/showAll")
    Observable<BackResult<ArrayList<MessageUnreadCountAndTitleBean>>> getMessageUnreadCountAndTitle(@QueryMap Map<String, String> params);

    @GET("limit/contacts/list")
    Observable<BackResult<ArrayList<ContactBean>>> getContactList(@Query("userId") String id);

    @POST("limit/contacts/submit")
    Observable<BackResult<Object>> editRidePeopleInfo(@Body JsonObject params);

    /**
     * A batch delete that carries its params in the query string of an empty POST.
     */
    @POST("limit/contacts/delete/batch")
    Observable<BackResult<Object>> deleteContact(@QueryMap Map<String, String> params);

    @GET("sf/find/params/provider")
    Observable<BackResult<ArrayList<CheckShortAirBean>>> alterTicketsList(@QueryMap Map<String, String> params);

    @GET("limit/invoice/can")
    Observable<BackResult<ArrayList<ReceiptOrderBean>>> getReceiptOrderList(@Query("userId") String userId);

    @POST("limit/invoice/add")
    Observable<BackResult<Object>> applyReceipt(@Body JsonObject params);

    @GET("limit/invoice/find")
    Observable<BackResult<ArrayList<ReceiptItemBean>>> getReceiptList(@Query("userId") String id);

    @GET("limit/invoice/title/find")
    Observable<BackResult<ArrayList<ReceiptHeadBean>>> getReceiptHeadList(@Query("userId") String id);

    @GET("limit/address/find")
    Observable<BackResult<ArrayList<OftenAddressBean>>>
            getOftenAddressList(@Query("userId") String userId);

    @POST("limit/address/update")
    Observable<BackResult<Object>> updateAddress(@Body JsonObject params);

    @POST("limit/address/add")
    Observable<BackResult<Object>> addOftenAddress(@Body JsonObject params);

    /**
     * As with deleteReceiptHead, ids is one query value, so several ids must already be joined by
     * the caller.
     */
    @POST("limit/address/delete/batch")
    Observable<BackResult<Object>> deleteAddress(@Query("ids") String params);

    /**
     * Invoice title add and update send their params as query values, while addOftenAddress sends
     * a JSON body.
     */
    @POST("limit/invoice/title/add")
    Observable<BackResult<Object>> addReceiptHead(@QueryMap Map<String, String> params);

    @GET("limit/invoice/find/id")
    Observable<BackResult<ReceiptDetailBean>> getReceiptDetail(@Query("id") String id);

    @POST("limit/invoice/title/update")
    Observable<BackResult<Object>> updateReceiptHead(@QueryMap Map<String, String> params);

    @POST("limit/invoice/title/delete/batch")
    Observable<BackResult<Object>> deleteReceiptHead(@Query("ids") String params);

    /**
     * Sends query params on an empty POST, like cancelOrder.
     */
    @POST("limit/order/del")
    Observable<BackResult<Object>> deleteOrder(@QueryMap Map<String, String> map);
}
