/*
 * Requests a verification code and reports the outcome to VcodeView. getVcode sends the caller's
 * parameter map to AirtravelApis.getVcode through RxManager. The untyped reply goes to
 * getVcodeSuccess, and an error message goes to getVcodeFail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.common.VcodeView;

import java.util.Map;

/**
 * @description: 获取验证码的PresenterR
 **/
public class VcodePresenter extends BasePresenter<VcodeView> {
    public VcodePresenter(Context context, VcodeView mView) {
        super(context, mView);
    }

    /**
     * The map is forwarded as given, so the caller chooses every request key. Each call replaces
     * the subscription held in mSubscription.
     */
    public void getVcode(Map<String, String> param){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getVcode(param),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        mView.getVcodeSuccess(o);
                    }

                    @Override
                    protected void _onError(String message) {
                        // A failure is reported only while the view reference is non-null, whereas
                        // success is delivered without such a check.
                        if (mView != null){
                            mView.getVcodeFail(message);
                        }
                    }
                });
    }

}
