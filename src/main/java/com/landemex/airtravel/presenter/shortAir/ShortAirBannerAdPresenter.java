/*
 * Loads banner ads and hands them to a ShortAirBannerAdView. One parameterless request is
 * subscribed through RxManager, and its subscription is kept in the inherited mSubscription field.
 * The reply arrives as a list of ShortBannerAdBean for the success callback, or as an error
 * message for the fail callback.
 */
package com.landemex.airtravel.presenter.shortAir;

import android.content.Context;

import com.landemex.airtravel.data.api.ShortFlightApis;
import com.landemex.airtravel.implview.short_air.ShortAirBannerAdView;
import com.landemex.airtravel.model.shortAir.ShortBannerAdBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.List;

public class ShortAirBannerAdPresenter extends BasePresenter<ShortAirBannerAdView> {
    public ShortAirBannerAdPresenter(Context mContext, ShortAirBannerAdView view) {
        super(mContext, view);
    }

    /**
     * Repeated calls overwrite mSubscription with the latest request's subscription.
     */
    public void getShortAirBannerAds(){
        mSubscription= RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).getShortAirBannerAds(),
                new RxSubscriber<List<ShortBannerAdBean>>(true) {
                    @Override
                    protected void _onNext(List<ShortBannerAdBean> shortBannerAdBeans) {
                        mView.onShortAirBannerAdSuccess(shortBannerAdBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                       mView.onShortAirBannerAdFail(message);

                    }
                });
    }
}
