/*
 * Loads the details of one product for ProductDetailView. getProductDetail sends the product id to
 * FlyExperienceApi.getProductDetail, not AirtravelApis, and subscribes through RxManager. It
 * passes the ProductDetailBean to onProductDetailSuccess or the error message to
 * onProductDetailFail.
 */
package com.landemex.airtravel.presenter.common;

import android.content.Context;

import com.landemex.airtravel.data.api.FlyExperienceApi;
import com.landemex.airtravel.implview.common.ProductDetailView;
import com.landemex.airtravel.model.common.ProductDetailBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * @description: 产品详情的PresenterR
 **/
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    public ProductDetailPresenter(Context context, ProductDetailView mView) {
        super(context, mView);
    }

    /**
     * productId goes to the service as is, with no empty or null check here. The new subscription
     * replaces the one stored in mSubscription.
     */
    public void getProductDetail(String productId){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(FlyExperienceApi.class).getProductDetail(productId),
                new RxSubscriber<ProductDetailBean>(true) {
                    @Override
                    protected void _onNext(ProductDetailBean productDetailBean) {
                        mView.onProductDetailSuccess(productDetailBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onProductDetailFail(message);
                    }
                });
    }

}
