/*
 * Fetches the list of bookable time slots for a product. getReserveTimes sends the product id to
 * AirtravelApis.getReserveTimesData via RxManager. The reply is typed as a list of
 * ReserveTimesBean for successTimes, and an error message goes to fail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.common.ReserveTimesView;
import com.landemex.airtravel.model.common.ReserveTimesBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * @description: 获取预定时间列表的PresenterR
 **/
public class ReserveTimesPresenter extends BasePresenter<ReserveTimesView> {
    public ReserveTimesPresenter(Context context, ReserveTimesView mView) {
        super(context, mView);
    }

    /**
     * Each call replaces mSubscription with the new request's subscription, so only the most
     * recent time-slot request stays referenced.
     */
    public void getReserveTimes(String productId){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getReserveTimesData(productId),
                new RxSubscriber<ArrayList<ReserveTimesBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<ReserveTimesBean> reserveTimesBeen) {
                        mView.successTimes(reserveTimesBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error is passed on only while mView is non-null, whereas the success
                        // path above calls the view without this check.
                        if (null != mView){
                            mView.fail(message);
                        }
                    }
                });
    }

}
