/*
 * Runs the app-wide keyword search through AirtravelApis and delivers the combined AllSearchBean
 * to an AllSearchView. Control passes from allSearch to RxManager, which subscribes the request.
 * The subscriber's callbacks then call the view's success or fail.
 */
package com.landemex.airtravel.presenter.homrpage;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.homepage.AllSearchView;
import com.landemex.airtravel.model.homepage.AllSearchBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

public class AllSearchPresenter extends BasePresenter<AllSearchView> {
    public AllSearchPresenter(Context context, AllSearchView view) {
        super(context, view);
    }

    /**
     * Searches air travel products, short flights and fly experiences for the keyword in one
     * request.
     */
    public void allSearch(String keyword) {
        // The keyword goes to the API unchanged; no trimming or empty check happens here, so the
        // caller decides whether a blank keyword is sent. The handle replaces mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).allSearch(keyword),
                new RxSubscriber<AllSearchBean>(true) {
                    @Override
                    protected void _onNext(AllSearchBean allSearchBean) {
                        mView.success(allSearchBean);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        // Although the parameter is named errorCode, it holds whatever string
                        // RxSubscriber passes to _onError, and that string is forwarded as is.
                        mView.fail(errorCode);
                    }
                });
    }
}
