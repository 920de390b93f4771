/*
 * ButterKnife binding for ToExchangeActivity that assigns its couponStr TextView on construction
 * and nulls it on unbind.
 */
package com.landemex.airtravel.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ToExchangeActivity_ViewBinding implements Unbinder {
  private ToExchangeActivity target;

  @UiThread
  public ToExchangeActivity_ViewBinding(ToExchangeActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToExchangeActivity_ViewBinding(ToExchangeActivity target, View source) {
    this.target = target;

    target.couponStr = Utils.findRequiredViewAsType(source, R.id.coupon_str, "field 'couponStr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToExchangeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponStr = null;
  }
}
