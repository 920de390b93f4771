/*
 * Loads the special-price short-trip ticket list for the home page. The list goes to a
 * SpecialTicketView through successHomePage, or the error string goes through fail.
 */
package com.landemex.airtravel.presenter.homrpage;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.air_travel.SpecialTicketView;
import com.landemex.airtravel.model.homepage.SpecialTicketBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 首页短途特价机票
 */
public class SpecialTicketPresenter extends BasePresenter<SpecialTicketView> {
    public SpecialTicketPresenter(Context mContext, SpecialTicketView view) {
        super(mContext, view);
    }

    public void getSpecialTicket() {
        // The request takes no arguments. Its subscription handle overwrites mSubscription, so a
        // repeated load leaves only the newest handle stored.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getSpecialTicket(),
                new RxSubscriber<ArrayList<SpecialTicketBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<SpecialTicketBean> specialTicketBeans) {
                        // The ArrayList goes to the view as received, with no filtering done here.
                        mView.successHomePage(specialTicketBeans);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.fail(errorCode);
                    }
                });
    }
}
