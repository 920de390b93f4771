/*
 * Reads an event's time window by its code through PlayApi. The parsed MatchExpiry goes to a
 * MatchExpiryView, or the error string goes to onExpiryFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchExpiryView;
import com.landemex.airtravel.model.match.MatchExpiry;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class MatchExpiryPresenter extends BasePresenter<MatchExpiryView> {
    public MatchExpiryPresenter(Context context, MatchExpiryView view) {
        super(context, view);
    }

    /**
     * Reads the start and end of the event with this code, and the server's current time.
     */
    public void getExpiryDetail(String code) {
        // The code goes to the API unchanged. The subscription handle overwrites mSubscription, so
        // a second lookup leaves only its own handle stored.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getMatchExpiryDetail(code),
                new RxSubscriber<MatchExpiry>(true) {
                    @Override
                    protected void _onNext(MatchExpiry matchExpiry) {
                        // Because the reply carries the server's current time, the view can
                        // compare it with the start and end without relying on the device clock.
                        mView.onExpirySuccess(matchExpiry);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onExpiryFail(errorCode);
                    }
                });
    }
}
