/*
 * Fetches one participant's detail by user id through PlayApi. The MatchPersonDetail goes to a
 * MatchPersonDetailView, or the error string goes to onMatchPersonFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchPersonDetailView;
import com.landemex.airtravel.model.match.MatchPersonDetail;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class MatchPersonDetailPresenter extends BasePresenter<MatchPersonDetailView> {
    public MatchPersonDetailPresenter(Context context, MatchPersonDetailView view) {
        super(context, view);
    }

    /**
     * The user id is passed to getPlayPersonDetail unchanged. A new call overwrites the handle in
     * mSubscription, so only the latest lookup is tracked.
     */
    public void getMatchPersonDetail(String userId) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getPlayPersonDetail(userId),
                new RxSubscriber<MatchPersonDetail>(true) {
                    @Override
                    protected void _onNext(MatchPersonDetail matchPersonDetail) {
                        // The parsed detail is handed on as is, with no checks done here.
                        mView.onMatchPersonSuccess(matchPersonDetail);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onMatchPersonFail(errorCode);
                    }
                });
    }
}
