/*
 * Connects the order detail screen's views to fields of FlyExperienceOrderDetailActivity and sends
 * clicks on eight views to its handler methods. The constructor looks up each view by id under a
 * root view and assigns it to the activity's field. For each clickable view, it also stores the
 * view in a private field and attaches a debouncing listener that calls one handler. unbind
 * reverses this by clearing every field it set on the activity and detaching each stored listener.
 * It must run after construction and only once per instance, since a second call throws.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.CornerLabelView;

/**
 * Implements Unbinder, so whoever holds this object can drop all view references and listeners
 * with one unbind call.
 */
public class FlyExperienceOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private FlyExperienceOrderDetailActivity target;

  /**
   * Each view field like this holds one clickable view found in the constructor, kept only so
   * unbind can remove its click listener.
   */
  private View view2131690170;

  private View view2131690171;

  private View view2131689725;

  private View view2131690299;

  private View view2131689717;

  private View view2131690183;

  private View view2131689718;

  private View view2131689722;

  @UiThread
  public FlyExperienceOrderDetailActivity_ViewBinding(FlyExperienceOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlyExperienceOrderDetailActivity_ViewBinding(final FlyExperienceOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field when the id is
    // absent under source or the view is not of the given class. A layout change therefore fails
    // at bind time rather than as a later null.
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'mLabelView'", CornerLabelView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mIcon'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductDes = Utils.findRequiredViewAsType(source, R.id.product_des, "field 'mProductDes'", TextView.class);
    target.mExperienceTime = Utils.findRequiredViewAsType(source, R.id.experience_time, "field 'mExperienceTime'", TextView.class);
    target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", RelativeLayout.class);
    target.mDeadlineTime = Utils.findRequiredViewAsType(source, R.id.deadline_time, "field 'mDeadlineTime'", TextView.class);
    target.mTicketCodeList = Utils.findRequiredViewAsType(source, R.id.ticket_code_info_list, "field 'mTicketCodeList'", RecyclerView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'mContactPhone'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'mTotalPrice'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'mOrderCreateTime'", TextView.class);
    target.mBtnGroup = Utils.findRequiredViewAsType(source, R.id.btn_group, "field 'mBtnGroup'", LinearLayout.class);
    // Views that are both a field and a click target are found untyped first and then cast, so one
    // lookup serves the field and the listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.first_btn, "field 'mFirstBtn' and method 'onClickFirstBtn'");
    target.mFirstBtn = Utils.castView(view, R.id.first_btn, "field 'mFirstBtn'", TextView.class);
    view2131690170 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // a runnable it posts to the view has run. A rapid double tap therefore reaches
    // onClickFirstBtn once.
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
    view = Utils.findRequiredView(source, R.id.refund_btn, "field 'mRefundBtn' and method 'clickRefund'");
    target.mRefundBtn = Utils.castView(view, R.id.refund_btn, "field 'mRefundBtn'", TextView.class);
    view2131689725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRefund();
      }
    });
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mContactPeopleLayout = Utils.findRequiredViewAsType(source, R.id.contact_people_layout, "field 'mContactPeopleLayout'", LinearLayout.class);
    target.mTicketCodeInfoLayout = Utils.findRequiredViewAsType(source, R.id.ticket_code_info_layout, "field 'mTicketCodeInfoLayout'", LinearLayout.class);
    target.mCouponSum = Utils.findRequiredViewAsType(source, R.id.coupon_sum, "field 'mCouponSum'", TextView.class);
    target.mActualPayment = Utils.findRequiredViewAsType(source, R.id.actual_payment, "field 'mActualPayment'", TextView.class);
    target.couponLine = Utils.findRequiredViewAsType(source, R.id.coupon_line, "field 'couponLine'", LinearLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // From here on, the views are click targets only. The activity has no field for them, so the
    // stored view field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.order_des_detail_iv, "method 'showPriceDetail'");
    view2131690299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tip, "method 'showOrderTip'");
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrderTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'showDetail'");
    view2131690183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_introduce, "method 'showRefundIntroduce'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRefundIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_path_layout, "method 'showPathLayout'");
    view2131689722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPathLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyExperienceOrderDetailActivity target = this.target;
    // Checking and clearing target before anything else makes a second unbind throw instead of
    // touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds these views, and any later use of them by the
    // activity sees null.
    target.mLabelView = null;
    target.mIcon = null;
    target.mProductName = null;
    target.mProductDes = null;
    target.mExperienceTime = null;
    target.mPriceLayout = null;
    target.mDeadlineTime = null;
    target.mTicketCodeList = null;
    target.mOrderCount = null;
    target.mContactPhone = null;
    target.mTotalPrice = null;
    target.mOrderNum = null;
    target.mOrderCreateTime = null;
    target.mBtnGroup = null;
    target.mFirstBtn = null;
    target.mSecondBtn = null;
    target.mRefundBtn = null;
    target.mContentLayout = null;
    target.mContactPeopleLayout = null;
    target.mTicketCodeInfoLayout = null;
    target.mCouponSum = null;
    target.mActualPayment = null;
    target.couponLine = null;
    target.btnLayout = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path from
    // these views back to the activity.
    view2131690170.setOnClickListener(null);
    view2131690170 = null;
    view2131690171.setOnClickListener(null);
    view2131690171 = null;
    view2131689725.setOnClickListener(null);
    view2131689725 = null;
    view2131690299.setOnClickListener(null);
    view2131690299 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131690183.setOnClickListener(null);
    view2131690183 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689722.setOnClickListener(null);
    view2131689722 = null;
  }
}
