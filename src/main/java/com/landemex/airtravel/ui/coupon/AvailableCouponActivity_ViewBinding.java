/*
 * Binds AvailableCouponActivity's recycler, button and navigation view, and wires the button's
 * click. The one-argument constructor uses the window's decor view as the root for lookups. The
 * two-argument constructor finds each view by id and fails fast if one is missing or of the wrong
 * type. The button is held in its own field so unbind can detach its listener after nulling the
 * activity's fields. Like other unbinders, a second unbind throws.
 */
package com.landemex.airtravel.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

/**
 * Description:优惠券页面
 */
public class AvailableCouponActivity_ViewBinding implements Unbinder {
  private AvailableCouponActivity target;

  private View doNotUseCouponView;

  @UiThread
  public AvailableCouponActivity_ViewBinding(AvailableCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvailableCouponActivity_ViewBinding(final AvailableCouponActivity target, View source) {
    this.target = target;

    target.recyclerCouponAvai = Utils.findRequiredViewAsType(source, R.id.recycler_coupon_avai, "field 'recyclerCouponAvai'", RecyclerView.class);
    // One lookup supplies both the field and the click target. The description string names both
    // so a failure message covers each use.
    View view = Utils.findRequiredView(source, R.id.do_not_use_coupon, "field 'doNotUseCoupon' and method 'click'");
    target.doNotUseCoupon = Utils.castView(view, R.id.do_not_use_coupon, "field 'doNotUseCoupon'", TextView.class);
    doNotUseCouponView = view;
    // The debouncing listener lets a quick double tap reach click only once, so "100" is not
    // posted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCouponAvai = null;
    target.doNotUseCoupon = null;
    target.peafCommonNavMenu = null;

    // The listener is detached here because the activity no longer holds this view, so the stored
    // reference is the only way to reach it.
    doNotUseCouponView.setOnClickListener(null);
    doNotUseCouponView = null;
  }
}
