/*
 * Declares the match news, carousel, expiry, signup and applicant calls on the web-app-fsg-deploy
 * base.
 */
package com.landemex.airtravel.data.api;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.match.MatchExpiry;
import com.landemex.airtravel.model.match.MatchMainImage;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.model.match.MatchPersonDetail;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PlayApi {
    String BASE_URL = ApiManager.BASE_URL4;

    /**
     * The main page and hot news calls both parse into MatchMainList, each from its own path with
     * a query params map.
     */
    @GET("game/news/main")
    Observable<BackResult<MatchMainList>> getMatchMainList(@QueryMap Map<String, String> params);

    @GET("game/recommend/window")
    Observable<BackResult<ArrayList<MatchMainImage>>> getMatchMainCarouselFigure();

    @GET("game/news")
    Observable<BackResult<MatchMainList>> getMatchHotNewsList(@QueryMap Map<String, String> params);

    @GET("cmn/actv/time")
    Observable<BackResult<MatchExpiry>> getMatchExpiryDetail(@Query("code") String code);

    /**
     * Signup POSTs a JSON body to limit/player/apply; getPlayPersonDetail reads the same path with
     * GET.
     */
    @POST("limit/player/apply")
    Observable<BackResult<Object>> completeSignup(@Body JsonObject params);

    /**
     * The status is untyped, so the caller reads a Gson map, list, string, Double or Boolean.
     */
    @GET("limit/player/apply/status")
    Observable<BackResult<Object>> getIsSign(@Query("userId") String userId);

    @GET("limit/player/apply")
    Observable<BackResult<MatchPersonDetail>> getPlayPersonDetail(@Query("userId") String userId);
}
