/*
 * Declares the short-flight order setup and submit calls with no base constant, so paths resolve
 * under the building Retrofit's base.
 */
package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.shortAir.InitOrderBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ShortAirApi {
    @GET("limit/order/place/sf")
    Observable<BackResult<InitOrderBean>> getOrderInitData(@QueryMap Map<String, String> params);

    /**
     * The reply is a flat Map of strings, not a BackResult; a nested JSON object makes Gson fail.
     */
    @POST("limit/order/submit")
    Observable<Map<String, String>> submitOrder(@Body JsonObject param);


}
