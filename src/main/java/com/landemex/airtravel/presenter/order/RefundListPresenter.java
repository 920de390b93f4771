/*
 * Loads the refund applications of the customer whose id CommonResources currently holds. The list
 * of RefundItemBean goes to RefundListView.onRefundSuccess, and onRefundFail is called on error.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.common.CommonResources;
import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.model.order.RefundItemBean;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.RefundListView;

import java.util.ArrayList;

/**
 * @description: 当前登录用户的退款申请列表
 **/
public class RefundListPresenter extends BasePresenter<RefundListView> {
    public RefundListPresenter(Context context, RefundListView mView) {
        super(context, mView);
    }

    public void getRefundList() {
        // The customer id is read at call time rather than passed in, so the result follows
        // whatever id CommonResources returns when getRefundList runs.
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).refundList(CommonResources.getCustomerId()),
                new RxSubscriber<ArrayList<RefundItemBean>>(true) {
                    @Override
                    protected void _onNext(ArrayList<RefundItemBean> refundItemBeen) {
                        mView.onRefundSuccess(refundItemBeen);
                    }

                    @Override
                    protected void _onError(String message) {
                        // onRefundFail takes no argument, so the error message stops here.
                        mView.onRefundFail();
                    }
                });
    }
}
