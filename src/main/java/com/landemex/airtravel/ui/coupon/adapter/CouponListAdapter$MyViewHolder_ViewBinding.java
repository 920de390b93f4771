/*
 * Binds each view field of the coupon list row holder to the child view with the matching id, and
 * clears those fields again in unbind. The constructor fills all nine fields from the inflated
 * row. unbind nulls its own target reference before the fields, so a second call is detected and
 * rejected.
 */
package com.landemex.airtravel.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class CouponListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets this to null, and that null is how a
   * repeated unbind is recognised.
   */
  private CouponListAdapter.MyViewHolder target;

  @UiThread
  public CouponListAdapter$MyViewHolder_ViewBinding(CouponListAdapter.MyViewHolder target,
          View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given class; the quoted field
    // description goes into the exception message when the view is missing or has a different
    // type.
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponBrief = Utils.findRequiredViewAsType(source, R.id.coupon_brief, "field 'couponBrief'", TextView.class);
    target.couponTermOfValidity = Utils.findRequiredViewAsType(source, R.id.coupon_term_of_validity, "field 'couponTermOfValidity'", TextView.class);
    target.expandCollapseBtn = Utils.findRequiredViewAsType(source, R.id.expand_collapse_btn, "field 'expandCollapseBtn'", RelativeLayout.class);
    target.expandView = Utils.findRequiredViewAsType(source, R.id.expandView, "field 'expandView'", TextView.class);
    target.imageExpandCollapse = Utils.findRequiredViewAsType(source, R.id.image_expand_collapse, "field 'imageExpandCollapse'", TextView.class);
    target.couponUnit = Utils.findRequiredViewAsType(source, R.id.coupon_unit, "field 'couponUnit'", TextView.class);
    target.rootLinea = Utils.findRequiredViewAsType(source, R.id.coupon_root_linea, "field 'rootLinea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row views be collected even if the holder object
    // itself is kept.
    target.couponMoney = null;
    target.couponName = null;
    target.couponBrief = null;
    target.couponTermOfValidity = null;
    target.expandCollapseBtn = null;
    target.expandView = null;
    target.imageExpandCollapse = null;
    target.couponUnit = null;
    target.rootLinea = null;
  }
}
