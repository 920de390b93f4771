/*
 * Base for presenters: keeps the context, the view and one request subscription, and cancels that
 * request on detach.
 */
package com.landemex.airtravel.presenter;

import android.content.Context;

import com.landemex.airtravel.implview.IBaseView;

import rx.Subscription;

/**
 * 所有Presenter的基类：持有页面和当前请求，页面销毁时 detach
 */
public class BasePresenter<V extends IBaseView> {
    protected Context mContext;
    protected V mView;
    /**
     * Holds one request at a time; a subclass that starts another replaces it, so detach cancels
     * only the latest.
     */
    protected Subscription mSubscription;

    public BasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    public void detach() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
