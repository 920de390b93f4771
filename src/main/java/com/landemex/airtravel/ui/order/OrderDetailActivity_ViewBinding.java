/*
 * Connects OrderDetailActivity's annotated fields to views in the order detail layout: the content
 * area, the ticket and insurance lists, price, coupon and payment texts, order number, creation
 * time and contact phone, and the button row. Four views get debounced click listeners that call
 * onClickFirstBtn, onClickSecondBtn, onClickOrderPath and onClickDesDetail. unbind nulls every
 * bound field and removes those listeners, and throws if called a second time.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the first_btn view so unbind can remove its listener.
   */
  private View view2131690170;

  /**
   * Holds the second_btn view for the same reason.
   */
  private View view2131690171;

  /**
   * Holds the order path layout, which is clickable but has no field in the activity.
   */
  private View view2131689722;

  /**
   * Holds the description detail image, which is also click-only.
   */
  private View view2131690299;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the ID is missing from the layout or the view has
    // another type, instead of leaving a null field.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mOrderInsuranceList = Utils.findRequiredViewAsType(source, R.id.order_insurance_list, "field 'mOrderInsuranceList'", RecyclerView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'mTotalPrice'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mCreateTime'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", TextView.class);
    target.mInsuranceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_insurance, "field 'mInsuranceLayout'", LinearLayout.class);
    // The button is found once and used both as the mFirstBtn field and as the source of
    // onClickFirstBtn calls; second_btn below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.first_btn, "field 'mFirstBtn' and method 'onClickFirstBtn'");
    target.mFirstBtn = Utils.castView(view, R.id.first_btn, "field 'mFirstBtn'", TextView.class);
    view2131690170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFirstBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.second_btn, "field 'mSecondBtn' and method 'onClickSecondBtn'");
    target.mSecondBtn = Utils.castView(view, R.id.second_btn, "field 'mSecondBtn'", TextView.class);
    view2131690171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSecondBtn();
      }
    });
    target.mTicketList = Utils.findRequiredViewAsType(source, R.id.order_detail_ticket_list, "field 'mTicketList'", RecyclerView.class);
    target.mCouponSum = Utils.findRequiredViewAsType(source, R.id.coupon_sum, "field 'mCouponSum'", TextView.class);
    target.mActualPayment = Utils.findRequiredViewAsType(source, R.id.actual_payment, "field 'mActualPayment'", TextView.class);
    target.couponLine = Utils.findRequiredViewAsType(source, R.id.coupon_line, "field 'couponLine'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // Only the handler is bound here, so the view is kept solely in the holder field for unbind.
    view = Utils.findRequiredView(source, R.id.order_path_layout, "method 'onClickOrderPath'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrderPath();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_des_detail_iv, "method 'onClickDesDetail'");
    view2131690299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDesDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call hit the check above and throw.
    this.target = null;

    target.mContentLayout = null;
    target.mOrderInsuranceList = null;
    target.mTotalPrice = null;
    target.mOrderNum = null;
    target.mCreateTime = null;
    target.mContactPhone = null;
    target.mInsuranceLayout = null;
    target.mFirstBtn = null;
    target.mSecondBtn = null;
    target.mTicketList = null;
    target.mCouponSum = null;
    target.mActualPayment = null;
    target.couponLine = null;
    target.btnLayout = null;

    // Removing the listeners stops the held views from calling back into an activity that has gone
    // away.
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
    view2131690299.setOnClickListener(null);
    view2131690299 = null;
  }
}
