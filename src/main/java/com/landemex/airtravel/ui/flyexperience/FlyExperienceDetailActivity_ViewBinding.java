/*
 * Connects FlyExperienceDetailActivity to its layout. It fills mWebView and mTitle from the given
 * root and wires the back icon to back() and the share icon to clickShare() through debouncing
 * listeners. Each clicked view is kept in a field so unbind can detach its listener; unbind then
 * drops every reference and throws if called twice.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class FlyExperienceDetailActivity_ViewBinding implements Unbinder {
  private FlyExperienceDetailActivity target;

  private View view2131689680;

  private View view2131689684;

  @UiThread
  public FlyExperienceDetailActivity_ViewBinding(FlyExperienceDetailActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyExperienceDetailActivity_ViewBinding(final FlyExperienceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fly_experience_webview, "field 'mWebView'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "method 'back'");
    view2131689680 = view;
    // ButterKnife's DebouncingOnClickListener lets one click through and ignores the next until it
    // resets, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'clickShare'");
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyExperienceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitle = null;

    // The listeners are detached before the view fields are nulled, because these fields are the
    // only handles kept to those views.
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
  }
}
