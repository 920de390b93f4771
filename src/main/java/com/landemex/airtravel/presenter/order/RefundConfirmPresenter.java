/*
 * Confirms a refund application with the server and tells RefundConfirmView only whether it
 * worked, through onRefundConfirmSuccess or onRefundConfirmFail.
 */
package com.landemex.airtravel.presenter.order;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;
import com.landemex.airtravel.ui.order.interfaceView.RefundConfirmView;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 用户确认退款信息的Presenter
 **/
public class RefundConfirmPresenter extends BasePresenter<RefundConfirmView> {
    public RefundConfirmPresenter(Context context, RefundConfirmView mView) {
        super(context, mView);
    }

    /**
     * @param id       退款申请id
     * @param ticketId 退款申请对应的机票id
     */
    public void refundConfirm(String id, String ticketId) {
        // The two arguments become the map {id, ticketId}. For example, refundConfirm("5", "7")
        // sends {id=5, ticketId=7}, with no check on either value.
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("ticketId", ticketId);
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance().initService(AirtravelApis.class).refundConfirm(param),
                new RxSubscriber<String>(true) {
                    @Override
                    protected void _onNext(String s) {
                        // The String result is not forwarded, so the view gets no payload.
                        mView.onRefundConfirmSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message is likewise not passed on, so the view cannot show the
                        // specific reason.
                        mView.onRefundConfirmFail();
                    }
                });
    }
}
