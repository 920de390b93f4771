/*
 * Presenter for the contact list screen. Each method fetches a Retrofit service for AirtravelApis,
 * subscribes through RxManager with a subscriber that shows loading, and passes the result to the
 * view's success method or the error code to fail. The code is "0" for network or unparsed errors
 * and the server code otherwise.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.ContactBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.ui.mine.interfaceView.ContactView;

import java.util.ArrayList;
import java.util.Map;

public class ContactPresenter extends BasePresenter<ContactView> {
    public ContactPresenter(Context context, ContactView view) {
        super(context, view);
    }

    public void getContactsList(String personId) {
        // Each call replaces the mSubscription reference held from any earlier request, whether
        // from this method or deleteContact.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getContactList(personId), new RxSubscriber<ArrayList<ContactBean>>(true) {
            @Override
            protected void _onNext(ArrayList<ContactBean> contactBeen) {
                mView.success(contactBeen);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.fail(errorCode);
            }
        });
    }

    /**
     * The parameter map goes to the API as given; on success the view gets the untyped response
     * object, not a refreshed list.
     */
    public void deleteContact(Map<String, String> param) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).deleteContact(param), new RxSubscriber<Object>(true) {
            @Override
            protected void _onNext(Object o) {
                mView.success(o);
            }

            @Override
            protected void _onError(String errorCode) {
                mView.fail(errorCode);
            }
        });
    }
}
