/*
 * Fetches bookable dates for a product and reports them to ReserveDateView. getReserveDate sends
 * the product id to AirtravelApis.getReserveDateData through RxManager. It then hands a
 * ReserveDateBean to success or the error message to fail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.ReserveDateView;
import com.landemex.airtravel.model.common.ReserveDateBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class ReserveDatePresenter extends BasePresenter<ReserveDateView> {
    public ReserveDatePresenter(Context context, ReserveDateView mView) {
        super(context, mView);
    }
    /**
     * Each call takes one product id. Calling again overwrites mSubscription, so this presenter
     * keeps only the latest date request referenced.
     */
    public void getReserveDate(String productId){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getReserveDateData(productId),
                new RxSubscriber<ReserveDateBean>(true) {
                    @Override
                    protected void _onNext(ReserveDateBean reserveDateBean) {
                        mView.success(reserveDateBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }
}
