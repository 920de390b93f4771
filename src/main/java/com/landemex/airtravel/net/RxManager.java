/*
 * Runs Observables off the main thread and delivers their results on it, optionally unwrapping a
 * BackResult envelope first. doSubscribe adds the unwrap step and hands the result to
 * doSubscribe1, which applies the schedulers and subscribes.
 */
package com.landemex.airtravel.net;

import com.landemex.airtravel.common.AppConstant;
import com.landemex.airtravel.model.base.BackResult;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 请求在io线程执行，结果回到主线程
 */
public class RxManager {
    /**
     * Created eagerly and holds no state, so both methods share no fields.
     */
    private static final RxManager INSTANCE = new RxManager();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    /**
     * 解开 BackResult：6000 交出 data，其余 code 以 ApiException 结束
     */
    public <T> Subscription doSubscribe(Observable<BackResult<T>> observable, RxSubscriber<T> subscriber) {
        return doSubscribe1(observable.map(new Func1<BackResult<T>, T>() {
            @Override
            public T call(BackResult<T> result) {
                // The constant sits on the left, so a null code from the server fails the check
                // instead of throwing NullPointerException.
                if (!AppConstant.BACK_CODE_SUCCESS.value.equals(result.getCode())) {
                    // An exception thrown inside map ends the stream and reaches the subscriber's
                    // onError instead of onNext.
                    throw new ApiException(result.getCode(), result.getMsg());
                }
                // A success with null data passes null on to onNext.
                return result.getData();
            }
        }), subscriber);
    }

    /**
     * 返回体没有 BackResult 外层时使用
     */
    public <T> Subscription doSubscribe1(Observable<T> observable, RxSubscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
