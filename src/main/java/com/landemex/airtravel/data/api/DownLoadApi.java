/*
 * Declares the update check against the download host; the reply is parsed straight into
 * UpdateBeanFir, with no BackResult wrapper.
 */
package com.landemex.airtravel.data.api;

import com.landemex.airtravel.data.ApiManager;
import com.landemex.airtravel.model.common.UpdateBeanFir;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DownLoadApi {
    String BASE_URL = ApiManager.DOWNLOAD_URL;
    @GET("apps/latest/YOUR_FIR_APP_ID")
    Observable<UpdateBeanFir> checkUpdateFir(@Query("api_token") String apiToken);
}
