/*
 * Fetches the base details of one fly experience product by its id and passes them to a
 * FlyExperienceProductView. The id goes to FlyExperienceApi as given. The parsed
 * FlyExperienceBaseBean goes to onFlyExperienceProductSuccess, and any error message goes to
 * onFlyExperienceProductFail.
 */
package com.landemex.airtravel.presenter.flyexperience;

import android.content.Context;

import com.landemex.airtravel.data.api.FlyExperienceApi;
import com.landemex.airtravel.implview.flyexperience.FlyExperienceProductView;
import com.landemex.airtravel.model.flyexperience.FlyExperienceBaseBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * @description: 飞行体验产品基本信息（名称、简介、单价等）的Presenter
 **/
public class FlyExperienceProductBasePresenter extends BasePresenter<FlyExperienceProductView> {
    public FlyExperienceProductBasePresenter(Context context, FlyExperienceProductView mView) {
        super(context, mView);
    }

    /**
     * Each call stores its subscription in the inherited mSubscription, replacing the handle of
     * any previous request. If another product id is loaded before the first answer arrives, only
     * the newer handle is kept.
     */
    public void getFlyExperienceProduct(String productId) {
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(FlyExperienceApi.class).getFlyExperienceProduct(productId),
                new RxSubscriber<FlyExperienceBaseBean>(true) {
                    @Override
                    protected void _onNext(FlyExperienceBaseBean flyExperienceBaseBean) {
                        mView.onFlyExperienceProductSuccess(flyExperienceBaseBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onFlyExperienceProductFail(message);
                    }
                });
    }
}
