/*
 * Deletes a saved address by id through AirtravelApis and tells a CommonsView the result. The
 * untyped reply goes to onSuccess and a failure string to onError.
 */
package com.landemex.airtravel.presenter.mine;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.CommonsView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class DeleteAddressPresenter extends BasePresenter<CommonsView> {
    public DeleteAddressPresenter(Context context, CommonsView view) {
        super(context, view);
    }

    /**
     * Deletes one address: the id goes as the whole ids value of the batch delete.
     */
    public void deleteAddress(String id) {
        // The handle replaces mSubscription, so if several deletes run at once, only the last
        // one's handle stays stored.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).deleteAddress(id),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The reply is passed on unconverted, so the view decides what it means.
                        mView.onSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onError(errorCode);
                    }
                });
    }
}
