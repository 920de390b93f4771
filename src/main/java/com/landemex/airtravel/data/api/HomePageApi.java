/*
 * Retrofit service for the home page: a site-wide keyword search and a parameterless fetch of
 * special-price tickets. Each returns an RxJava Observable of the server's BackResult wrapper.
 */
package com.landemex.airtravel.data.api;

import com.landemex.airtravel.model.base.BackResult;
import com.landemex.airtravel.model.homepage.AllSearchBean;
import com.landemex.airtravel.model.homepage.SpecialTicketBean;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HomePageApi {
    /**
     * 全站搜索
     */
    @GET("index/search/keyword")
    Observable<BackResult<AllSearchBean>>
    allSearch(@Query("keyword") String keyword);

    /**
     *
     * 获取特价机票列表
     *
     * @return
     */
    @GET("index/product/special/sf")
    Observable<BackResult<ArrayList<SpecialTicketBean>>> getSpecialTicket();
}
