/*
 * Checks for an app update through the DownLoadApi service instead of AirtravelApis.
 * checkUpdateFir calls DownLoadApi.checkUpdateFir with a literal token string and subscribes
 * through RxManager.doSubscribe1 rather than doSubscribe. It delivers an UpdateBeanFir to
 * checkUpdateSuccess or an error message to checkUpdateFail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.DownLoadApi;
import com.landemex.airtravel.implview.common.CheckUpdateViewFir;
import com.landemex.airtravel.model.common.UpdateBeanFir;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class CheckUpdatePresenterFir extends BasePresenter<CheckUpdateViewFir> {
    public CheckUpdatePresenterFir(Context context, CheckUpdateViewFir mView) {
        super(context, mView);
    }

    public void checkUpdateFir() {
        // The token is a fixed literal, so every call sends the same value and the method takes no
        // input from the caller.
        mSubscription = RxManager.getInstance().doSubscribe1(ApiService.getInstance().initService(DownLoadApi.class).checkUpdateFir("YOUR_FIR_API_TOKEN"),
                new RxSubscriber<UpdateBeanFir>(true) {
                    @Override
                    protected void _onNext(UpdateBeanFir updateBeanFir) {
                        mView.checkUpdateSuccess(updateBeanFir);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.checkUpdateFail(message);
                    }
                });
    }
}
