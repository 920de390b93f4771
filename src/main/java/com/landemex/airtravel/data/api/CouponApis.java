/*
 * Declares coupon center, exchange, paged list and usable-coupon calls on the airhop base, each a
 * GET with query parameters.
 */
package com.landemex.airtravel.data.api;

import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.coupon.CouponAvailableListBean;
import com.landemex.airtravel.model.coupon.CouponCenterBean;
import com.landemex.airtravel.model.coupon.CouponListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface CouponApis {
    /**
     * Retrofit does not read this field; code that builds the instance uses it as the base.
     */
    String BASE_URL = ApiManager.BASE_URL;

    @GET("limit/coupon/receivable/byUserId")
    Observable<BackResult<List<CouponCenterBean>>> getCouponCenterList(@Query("userId") String userId);

    /**
     * The exchange replies with a list of the ResultsBean type nested in CouponListBean, which
     * getCouponList returns whole.
     */
    @GET("limit/coupon/exchange")
    Observable<BackResult<ArrayList<CouponListBean.ResultsBean>>> toExchangeCoupon(@QueryMap Map<String, String> params);

    /**
     * Same path as getCouponCenterList; the payload is the list of coupon center entries.
     */
    @GET("limit/coupon/receivable/byUserId")
    Observable<BackResult<List<CouponCenterBean>>> getCoupon(@Query("userId") String userId);

    @GET("limit/coupon/pager")
    Observable<BackResult<CouponListBean>> getCouponList(@QueryMap Map<String, String> params);

    /**
     * Returns CouponAvailableListBean items, a different type from the center list for the same
     * userId.
     */
    @GET("limit/coupon/effective")
    Observable<BackResult<ArrayList<CouponAvailableListBean>>> getAvailableCouponList(@Query("userId") String userId);
}
