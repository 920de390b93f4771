/*
 * Checks through PlayApi whether a user has signed up for the event. The untyped answer goes to a
 * MatchSignDetailView, or the error string goes to onSignDeatilFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchSignDetailView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class MatchSignDetailPresenter extends BasePresenter<MatchSignDetailView> {
    public MatchSignDetailPresenter(Context context, MatchSignDetailView view) {
        super(context, view);
    }

    /**
     * Asks whether the user has signed up. The reply is passed on as Gson reads it, so a JSON
     * boolean arrives as a Boolean.
     */
    public void getIsSignUp(String userId) {
        // The user id goes to getIsSign unchanged. The subscription handle replaces any earlier
        // one in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getIsSign(userId),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object object) {
                        // No type check is made here, so the view must test the Object itself, for
                        // example with Boolean.TRUE.equals(object), which is false for a
                        // non-boolean reply.
                        mView.onSignDeatilSuccess(object);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onSignDeatilFail(errorCode);
                    }
                });
    }
}
