/*
 * Loads one page of the event main news list through PlayApi. The MatchMainList goes to a
 * MatchMainListView, or the error string goes to onMainListFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchMainListView;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

public class MatchMainListPresenter extends BasePresenter<MatchMainListView> {
    public MatchMainListPresenter(Context context, MatchMainListView view) {
        super(context, view);
    }

    /**
     * Loads one page of the main news list; params carries the paging keys ($skip, $top).
     */
    public void getMatchMainListData(Map<String, String> params) {
        // The map goes to the API unchanged, so the caller sets $skip and $top. For example, a
        // caller paging by 10 asks for the third page with $skip 20 and $top 10. Each call
        // replaces the handle in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getMatchMainList(params),
                new RxSubscriber<MatchMainList>(true) {
                    @Override
                    protected void _onNext(MatchMainList matchMainList) {
                        mView.onMainListSuccess(matchMainList);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onMainListFail(errorCode);
                    }
                });
    }
}
