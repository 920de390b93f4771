/*
 * Declares a token refresh and two OPTIONS requests whose paths resolve against whichever Retrofit
 * instance builds the proxy.
 */
package com.landemex.airtravel.data;

import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.model.base.BackResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.OPTIONS;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TokenInitServer {

    /**
     * The params go in the query string; the POST body is empty.
     */
    @POST("refresh/token")
    Call<BackResult<LoginBean>> refreshToken(@QueryMap Map<String, String> params);

    @OPTIONS("service-outside-airhop")
    Call<Object> getTime();

    @OPTIONS("s")
    Call<Object> getBaiDuTime();
}
