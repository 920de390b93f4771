/*
 * Loads the home page hot travel and nearby trip recommendations from AirtravelApis and hands the
 * list to a HotTravelView. A failure reaches the view as a message string.
 */
package com.landemex.airtravel.presenter.homrpage;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.homepage.HotTravelView;
import com.landemex.airtravel.model.homepage.HotTravelBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.List;

/**
 * 首页热门旅游与周边游推荐
 */
public class HotTravelPresenter extends BasePresenter<HotTravelView> {
    public HotTravelPresenter(Context mContext, HotTravelView view) {
        super(mContext, view);
    }

    public void getHotTravelLists() {
        // getHotTravelLists takes no arguments, so the result depends only on the server. The
        // subscription handle replaces any earlier one in mSubscription.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getHotTravelLists(),
                new RxSubscriber<List<HotTravelBean>>(true) {
                    @Override
                    protected void _onNext(List<HotTravelBean> hotTravelBeans) {
                        // The list is handed over as received, with no filtering or copying done
                        // here.
                        mView.onHotTravelSuccess(hotTravelBeans);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onHotTravelFail(message);
                    }
                });
    }
}
