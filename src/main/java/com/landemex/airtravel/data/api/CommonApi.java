/*
 * Declares only the city list request, with no base constant, so its path resolves under whatever
 * base URL builds it.
 */
package com.landemex.airtravel.data.api;

import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.shortAir.CityBean;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonApi {

    @GET("city/select")
    Observable<BackResult<ArrayList<CityBean>>> getAtCity(@Query("pstType") String type);

}
