/*
 * Prepares and submits an order for an InitOrderView. getInitData sends a parameter map and
 * delivers the parsed InitOrderBean. submitOrder posts a prebuilt JSON body and passes the untyped
 * reply to the same success callback. Errors from both go to fail as a message. Both store their
 * subscription in the inherited mSubscription field, so a submit replaces the reference to a
 * pending init request.
 */
package com.landemex.airtravel.presenter.shortAir;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.landemex.airtravel.data.api.ShortFlightApis;
import com.landemex.airtravel.implview.short_air.InitOrderView;
import com.landemex.airtravel.model.shortAir.InitOrderBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.Map;

public class InitOrderPresenter extends BasePresenter<InitOrderView> {
    private Gson g;
    public InitOrderPresenter(Context mContext, InitOrderView view) {
        super(mContext, view);
        g = new GsonBuilder().serializeNulls().create();
    }

    /**
     * The map is forwarded unchanged to getOrderInitData.
     */
    public void getInitData(Map<String,String > params){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).getOrderInitData(params),
                new RxSubscriber<InitOrderBean>(true){
                    @Override
                    protected void _onNext( InitOrderBean s) {
                        mView.success(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }

    /**
     * The caller builds the whole JsonObject body; nothing is added or checked here before it is
     * sent.
     */
    public void submitOrder(JsonObject param){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(ShortFlightApis.class).submitOrder(param),
                new RxSubscriber<Object>(true){
                    @Override
                    protected void _onNext(Object s) {
                        s.toString();
                        // The view receives either an InitOrderBean from getInitData or an untyped
                        // Object from this call, so it must tell them apart itself.
                        mView.success(s);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                });
    }
}
