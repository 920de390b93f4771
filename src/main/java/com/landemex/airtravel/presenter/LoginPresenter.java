/*
 * Login presenter with two entry points, password login and verification-code login. Both add the
 * device id to the caller's parameter map, call the matching AirtravelApis endpoint through
 * RxManager, and pass a LoginBean to success or an error code to failed. Each call replaces the
 * presenter's stored subscription reference.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.LoginBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.ui.login.LoginView;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(Context context, LoginView view) {
        super(context, view);
    }

    public void generalLogin(Map<String, String> param) {
        CommonResources.getDeviceId(mContext);
        // This changes the caller's map: a "deviceInfo" entry is added, and any existing value is
        // overwritten.
        param.put("deviceInfo",CommonResources.getDeviceId(mContext));
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).login(param), new RxSubscriber<LoginBean>(true) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.success(loginBean);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.failed(errorCode);
            }
        });
    }

    /**
     * Uses the same view callbacks as generalLogin, so the view cannot tell which login route
     * succeeded.
     */
    public void loginByCode(Map<String, String> param) {
        // Same change to the caller's map as in generalLogin.
        param.put("deviceInfo",CommonResources.getDeviceId(mContext));
        mSubscription= RxManager.getInstance().doSubscribe(
                ApiService.getInstance().initService(AirtravelApis.class).loginByVcode(param), new RxSubscriber<LoginBean>(true) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.success(loginBean);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.failed(errorCode);
            }
        });
    }
}
