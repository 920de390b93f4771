/*
 * Loads one page of event hot news through PlayApi. The parsed MatchMainList goes to a
 * MatchHotNewsListView, or the error string goes to onHotNewsListFail.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchHotNewsListView;
import com.landemex.airtravel.model.match.MatchMainList;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

public class MatchHotNewsListPresenter extends BasePresenter<MatchHotNewsListView> {
    public MatchHotNewsListPresenter(Context context, MatchHotNewsListView view) {
        super(context, view);
    }

    /**
     * Loads one page of news; params carries the paging keys and the news type.
     */
    public void getMatchHotNewsListData(Map<String, String> params) {
        // The map goes to the API unchanged, so setting the paging and type keys is the caller's
        // job. Each page request replaces the handle in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getMatchHotNewsList(params),
                new RxSubscriber<MatchMainList>(true) {
                    @Override
                    protected void _onNext(MatchMainList matchMainList) {
                        // The result uses the same MatchMainList type as the main news list, so
                        // the view can render both lists with one model.
                        mView.onHotNewsListSuccess(matchMainList);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onHotNewsListFail(errorCode);
                    }
                });
    }
}
