/*
 * Loads the fly experience product list for the device's current position and hands it to a
 * FlyExperienceListView. getFlyExperienceList builds a string map from the coordinates held by
 * CommonResources and sends it through FlyExperienceApi. It then forwards the list, or the error
 * message, to the matching view callback.
 */
package com.landemex.airtravel.presenter.flyexperience;

import android.content.Context;

import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.FlyExperienceApi;
import com.landemex.airtravel.implview.flyexperience.FlyExperienceListView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceItemBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description: 飞行体验产品列表的Presenter
 **/
public class FlyExperienceListPresenter extends BasePresenter<FlyExperienceListView> {
    public FlyExperienceListPresenter(Context context, FlyExperienceListView mView) {
        super(context, mView);
    }

    /**
     * Sends the current position, as the air-travel list does, so the server can fill distanceShow.
     */
    public void getFlyExperienceList() {
        // A new map is built on each call, so the coordinates are read when the request is made; a
        // later change of position needs another call.
        Map<String, String> param = new HashMap<>();
        // Concatenating with an empty string turns the coordinate into its text form, because the
        // map holds only strings.
        param.put("longitude", "" + CommonResources.getLongitude());
        param.put("latitude", "" + CommonResources.getLatitude());
        // The handle is stored in the inherited mSubscription, replacing any earlier one from this
        // presenter, so only the newest list request is kept.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(FlyExperienceApi.class).getFlyExperienceList(param),
                new RxSubscriber<List<FlyExperienceItemBean>>(true) {
                    @Override
                    protected void _onNext(List<FlyExperienceItemBean> flyExperienceItemBeen) {
                        mView.onFlyExperienceListSuccess(flyExperienceItemBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFlyExperienceListFail(message);
                    }
                });
    }
}
