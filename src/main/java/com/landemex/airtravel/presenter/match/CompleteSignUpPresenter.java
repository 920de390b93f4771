/*
 * Posts a completed event sign-up as a JSON body through PlayApi and reports to a
 * CompleteSignUpView. The reply goes to onSignUpSuccess and a failure string to onSignUpFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.CompleteSignUpView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class CompleteSignUpPresenter extends BasePresenter<CompleteSignUpView> {
    public CompleteSignUpPresenter(Context context, CompleteSignUpView view) {
        super(context, view);
    }

    /**
     * Submits the sign-up; the reply is the player id, untyped.
     */
    public void completeSignUp(JsonObject params) {
        // The JsonObject is sent exactly as the caller built it, so every field the server needs
        // must already be in it. The new subscription handle replaces mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).completeSignup(params),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // The Object is passed on unconverted, so the view must turn it into a
                        // player id itself.
                        mView.onSignUpSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onSignUpFail(errorCode);
                    }
                });
    }
}
