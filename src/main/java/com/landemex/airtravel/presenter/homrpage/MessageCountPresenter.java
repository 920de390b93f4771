/*
 * Asks AirtravelApis for a user's total unread message count and forwards the untyped reply to a
 * MessageView's success, or an error string to its fail.
 */
package com.landemex.airtravel.presenter.homrpage;

import android.content.Context;

import com.landemex.airtravel.data.api.AirtravelApis;
import com.landemex.airtravel.implview.message.MessageView;
import com.landemex.airtravel.net.ApiService;
import com.landemex.airtravel.net.RxManager;
import com.landemex.airtravel.net.RxSubscriber;
import com.landemex.airtravel.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录用户的未读消息数，首页据此显示红点
 */
public class MessageCountPresenter extends BasePresenter<MessageView> {
    public MessageCountPresenter(Context mContext, MessageView view) {
        super(mContext, view);
    }

    public void getAllUnreadMessageCount(String userId) {
        // The user id is wrapped in a one-entry string map because the API call takes a map. A
        // null userId goes into the HashMap as it is, since HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        mSubscription = RxManager.getInstance().doSubscribe(ApiService.getInstance()
                        .initService(AirtravelApis.class).getAllUnreadMessageCount(map),
                new RxSubscriber<Object>(true) {
                    @Override
                    protected void _onNext(Object o) {
                        // The reply is passed on as an Object, so the view must cast or parse it
                        // into a count itself.
                        mView.success(o);
                    }

                    @Override
                    protected void _onError(String errorCode) {
                        mView.fail(errorCode);
                    }
                });
    }
}
