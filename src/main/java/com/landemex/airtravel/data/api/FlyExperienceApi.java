/*
 * Declares the flight experience list, product, order and detail calls on the fexp base.
 */
package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.common.ProductDetailBean;
import com.landemex.airtravel.model.flyexperience.FlyExperienceBaseBean;
import com.landemex.airtravel.model.flyexperience.FlyExperienceItemBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FlyExperienceApi {
    String BASE_URL = ApiManager.BASE_URL3;

    @GET("product/fexp")
    Observable<BackResult<List<FlyExperienceItemBean>>> getFlyExperienceList(@QueryMap Map<String, String> params);

    @GET("product/fexp/id")
    Observable<BackResult<FlyExperienceBaseBean>> getFlyExperienceProduct(@Query("id") String productId);

    /**
     * The order is sent as a JSON body; the untyped reply comes back as Gson maps, lists or
     * primitives.
     */
    @POST("limit/order/fexp/submit")
    Observable<BackResult<Object>> flyExperienceOrderSubmit(@Body JsonObject jsonObject);

    /**
     * This detail call uses the generic product/id path and ProductDetailBean, not the
     * fexp-specific path above.
     */
    @GET("product/id")
    Observable<BackResult<ProductDetailBean>> getProductDetail(@Query("id") String id);
}
