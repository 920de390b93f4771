/*
 * Loads the home page banner ads from AirtravelApis with no parameters. The list goes to a
 * BannerAdView, or the error message goes to it on failure.
 */
package com.landemex.airtravel.presenter.homrpage;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.homepage.BannerAdView;
import com.landemex.airtravel.model.homepage.BannerAdBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.List;

/**
 * 首页轮播广告
 */
public class BannerAdPresenter extends BasePresenter<BannerAdView> {
    public BannerAdPresenter(Context mContext, BannerAdView view) {
        super(mContext, view);
    }

    public void getBannerAds() {
        // The request is built from a service made by ApiService.initService and subscribed by
        // RxManager. The returned handle overwrites mSubscription, so only the latest load is
        // tracked.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getBannerAds(),
                new RxSubscriber<List<BannerAdBean>>(true) {
                    @Override
                    protected void _onNext(List<BannerAdBean> bannerAdBeans) {
                        // The list is passed to the view as received, with no filtering or sorting
                        // done here.
                        mView.onBannerAdSuccess(bannerAdBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onBannerAdFail(message);
                    }
                });
    }
}
