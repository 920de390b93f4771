/*
 * Fetches the event carousel images through PlayApi. The list goes to a MatchMainImageView via
 * onSuccess, or the error string goes via onError.
 */
package com.landemex.airtravel.presenter.match;

import android.content.Context;

import com.landemex.airtravel.data.api.PlayApi;
import com.landemex.airtravel.implview.match.MatchMainImageView;
import com.landemex.airtravel.model.match.MatchMainImage;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.ArrayList;

public class MatchMainImagePresenter extends BasePresenter<MatchMainImageView> {
    public MatchMainImagePresenter(Context context, MatchMainImageView view) {
        super(context, view);
    }

    public void getMatchMainImage() {
        // No parameters are sent. Each call overwrites the subscription handle in mSubscription,
        // so only the latest request is tracked.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(PlayApi.class).getMatchMainCarouselFigure(),
                new RxSubscriber<ArrayList<MatchMainImage>>(true) {
                    @Override
                    protected void _onNext(ArrayList<MatchMainImage> list) {
                        // The ArrayList is handed on as received, so the view decides what to show
                        // when it is empty.
                        mView.onSuccess(list);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.onError(errorCode);
                    }
                });
    }
}
