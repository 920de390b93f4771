/*
 * Asks the server for a refund amount and reports it to RefundPriceView. getRefundPrice sends one
 * pre-built parameter string to AirtravelApis.getRefundMoney and subscribes through RxManager. A
 * RefundPriceBean goes to successRefundPrice, and an error message goes to fail.
 */
package com.landemex.airtravel.presenter.air_travel;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.air_travel.RefundPriceView;
import com.landemex.airtravel.model.air_travel.RefundPriceBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

/**
 * @description: 获取退款金额的PresenterR
 **/
public class RefundPricePresenter extends BasePresenter<RefundPriceView> {
    public RefundPricePresenter(Context context, RefundPriceView mView) {
        super(context, mView);
    }

    /**
     * parmasString is forwarded unchanged, so the caller does all formatting of the parameters.
     */
    public void getRefundPrice(String parmasString){
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).getRefundMoney(parmasString),
                new RxSubscriber<RefundPriceBean>(true) {
                    @Override
                    protected void _onNext(RefundPriceBean refundPriceBean) {
                        // The result is dropped when the view reference is null, while the error
                        // path below calls the view without this check.
                        if (mView != null){
                            mView.successRefundPrice(refundPriceBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.fail(message);
                    }
                }
        );
    }

}
