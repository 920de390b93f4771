/*
 * Binds and releases the two views CouponFragment uses. The constructor finds the coupon
 * RecyclerView and the swipe-refresh layout in the given view and assigns them to the fragment's
 * fields, and unbind sets those fields back to null.
 */
package com.landemex.airtravel.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.recyclerCoupon = Utils.findRequiredViewAsType(source, R.id.recycler_coupon, "field 'recyclerCoupon'", RecyclerView.class);
    target.swipeRefreshCoupon = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_coupon, "field 'swipeRefreshCoupon'", SHSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // A second call to unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCoupon = null;
    target.swipeRefreshCoupon = null;
  }
}
