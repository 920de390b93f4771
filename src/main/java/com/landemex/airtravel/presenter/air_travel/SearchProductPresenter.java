/*
 * Runs a product search and hands the matches to SearchProductView. searchViewProduct sends one
 * parameter string to AirtravelApis.searchViewProduct, and RxManager subscribes. The reply is
 * typed as a list of SearchProductBean for successSearch, and an error message goes to fail.
 */
package com.landemex.airtravel.presenter.air_travel;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.air_travel.SearchProductBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.air_travel.interfaceview.SearchProductView;

import java.util.ArrayList;

public class SearchProductPresenter extends BasePresenter<SearchProductView> {
    public SearchProductPresenter(Context context, SearchProductView mView) {
        super(context, mView);
    }

    /**
     * param_str is passed through as the query. Each call replaces the subscription held in
     * mSubscription, so repeated searches keep only the newest one referenced.
     */
    public void searchViewProduct(String param_str) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).searchViewProduct(param_str),
                new RxSubscriber<ArrayList<SearchProductBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<SearchProductBean> searchProductBeen) {
                        mView.successSearch(searchProductBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }
}
