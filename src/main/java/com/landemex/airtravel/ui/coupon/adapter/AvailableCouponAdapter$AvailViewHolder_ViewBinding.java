/*
 * ButterKnife binding for one AvailableCouponAdapter row. It looks up the row's four TextViews,
 * the selection CheckBox and the root LinearLayout inside the inflated item view and assigns them
 * to the holder's fields. unbind nulls all six fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.landemex.airtravel.ui.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class AvailableCouponAdapter$AvailViewHolder_ViewBinding implements Unbinder {
  private AvailableCouponAdapter.AvailViewHolder target;

  /**
   * Called through ButterKnife.bind in the AvailViewHolder constructor, with the item view as
   * source.
   */
  @UiThread
  public AvailableCouponAdapter$AvailViewHolder_ViewBinding(AvailableCouponAdapter.AvailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the item layout or the view is not of
    // the given class, naming the field in the message.
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.couponBrief = Utils.findRequiredViewAsType(source, R.id.coupon_brief, "field 'couponBrief'", TextView.class);
    target.couponTermOfValidity = Utils.findRequiredViewAsType(source, R.id.coupon_term_of_validity, "field 'couponTermOfValidity'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", CheckBox.class);
    target.couponRootLinea = Utils.findRequiredViewAsType(source, R.id.coupon_root_linea, "field 'couponRootLinea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableCouponAdapter.AvailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable.
    this.target = null;

    target.couponMoney = null;
    target.couponName = null;
    target.couponBrief = null;
    target.couponTermOfValidity = null;
    target.ivSelect = null;
    target.couponRootLinea = null;
  }
}
