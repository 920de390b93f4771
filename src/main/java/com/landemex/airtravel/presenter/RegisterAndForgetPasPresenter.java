/*
 * Presenter for the register and forgot-password flows. It offers registration, verification-code
 * checking and password reset. Each method calls its AirtravelApis endpoint through RxManager and
 * routes the result to its own pair of view callbacks. Only registration adds the device id, and
 * only registration returns a typed LoginBean; the other two return the raw response object. All
 * three write to the shared mSubscription field, so the latest request replaces the stored
 * reference.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.ui.short_air_ticket.interfaceview.RegisterAndForgetPasView;

import java.util.Map;

public class RegisterAndForgetPasPresenter extends BasePresenter<RegisterAndForgetPasView> {

    public RegisterAndForgetPasPresenter(Context context, RegisterAndForgetPasView view) {
        super(context, view);
    }

    public void register(Map<String, String> param) {
        // The caller's map gains or overwrites "deviceInfo"; verityVcode and forgetPas send their
        // maps without it.
        param.put("deviceInfo",CommonResources.getDeviceId(mContext));
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).regist(param), new RxSubscriber<LoginBean>(true) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.registerSuccess(loginBean);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.registerFail(errorCode);
            }
        });
    }

    /**
     * The response is passed on untyped; the view's revifySuccess and revifyFail receive the raw
     * object or the error code string.
     */
    public void verityVcode(Map<String, String> param) {
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).verifyVcode(param), new RxSubscriber<Object>(true) {
            @Override
            protected void _onNext(Object o) {
                mView.revifySuccess(o);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.revifyFail(errorCode);
            }
        });
    }

    /**
     * Sends the map as given, without a device id; success goes to setPasSuccess and failure codes
     * go to setPasFail.
     */
    public void forgetPas(Map<String, String> param) {
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).forgetPas(param), new RxSubscriber<Object>(true) {
            @Override
            protected void _onNext(Object o) {
                mView.setPasSuccess(o);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.setPasFail(errorCode);
            }
        });
    }
}
