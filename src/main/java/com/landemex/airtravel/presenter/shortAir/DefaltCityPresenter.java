/*
 * Fetches the default city from the short-flight API and reports it to a generic CommonsView. The
 * call takes no arguments. The reply is passed on as an untyped Object through onSuccess, any
 * error message goes to onError, and the subscription is kept in the inherited mSubscription
 * field.
 */
package com.landemex.airtravel.presenter.shortAir;

import android.content.Context;

import com.landemex.airtravel.data.api.ShortFlightApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class DefaltCityPresenter extends BasePresenter<CommonsView> {
    public DefaltCityPresenter(Context mContext, CommonsView view) {
        super(mContext, view);
    }

    /**
     * Calling again overwrites mSubscription with the new request's subscription.
     */
    public void getDefaltCity(){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).getDefaltCity(),
                new RxSubscriber<Object>(true){
                    @Override
                    protected void _onNext(Object cityBean) {
                        mView.onSuccess(cityBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onError(message);
                    }
                });
    }
}
