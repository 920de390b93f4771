/*
 * Fetches the customer-service phone number and passes it to the view as text.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.common.ServicePhoneView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * 客服电话
 */
public class ServicePhonePresenter extends BasePresenter<ServicePhoneView> {
    public ServicePhonePresenter(Context context, ServicePhoneView view) {
        super(context, view);
    }

    public void getServicePhone() {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getServicePhone(),
                new RxSubscriber<Object>(false) {
                    @Override
                    protected void _onNext(Object phone) {
                        // String.valueOf turns any value into text and yields "null" for null
                        // instead of throwing.
                        mView.onServicePhone(String.valueOf(phone));
                    }

                    @Override
                    protected void _onError(String errorCode) {
                    }
                });
    }
}
