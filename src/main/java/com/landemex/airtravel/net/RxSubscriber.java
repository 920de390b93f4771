/*
 * Base RxJava subscriber that turns stream events into two abstract callbacks, _onNext with the
 * data and _onError with a string code. onError decodes the "code#text" message made by
 * ApiException and shows a toast for network failures and for code 7000. The loading hooks are
 * called on start, completion and error, but their bodies are empty.
 */
package com.landemex.airtravel.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.AppConstant;

import java.io.IOException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
  /**
   * 是否显示对话框
   */
  private boolean mIsShowLoading;
  /**
   * Taken from the application context when the object is built, so toasts never depend on an
   * Activity being alive.
   */
  private Context mContext=App.getContext();

  public RxSubscriber(boolean isShowLoading) {
    mIsShowLoading = isShowLoading;
  }

  @Override
  public void onCompleted() {
    cancelLoading();
  }

  @Override
  public void onError(Throwable e) {
    // Stays "0" for IOExceptions and for messages that are empty or contain no '#'.
    String code="0";
    if (e instanceof IOException) {
      Toast.makeText(mContext, "网络链接异常", Toast.LENGTH_SHORT).show();
    } else if (!TextUtils.isEmpty(e.getMessage())&&e.getMessage().split("#").length>1) {
      code=e.getMessage().split("#")[0];
      if (AppConstant.BACK_CODE_FAIL.value.equals(e.getMessage().split("#")[0])) {
        Toast.makeText(mContext, e.getMessage().split("#")[1], Toast.LENGTH_SHORT).show();
      }
    }
    // Subclasses get the code first; the loading state is cleared afterwards.
    _onError(code);
    cancelLoading();
  }
  @Override
  public void onNext(T t) {
    _onNext(t);
  }
  @Override
  public void onStart() {
    super.onStart();
    showLoading();
  }
  protected abstract void _onNext(T t);
  protected abstract void _onError(String errorCode);

  private void cancelLoading() {

  }

  private void showLoading() {
    if (mIsShowLoading){

    }
  }
}
