/*
 * Connects the order-commit screen's layout to its activity. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click listeners that forward to
 * the activity's handler methods. unbind undoes both steps. The one-argument form searches the
 * window's decor view, so it must run after the activity has set its content view. The binding
 * keeps its own reference to every clickable view so unbind can detach the listeners, and unbind
 * can run only once.
 */
package com.landemex.airtravel.ui.flyexperience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

/**
 * Holds the activity and every click-bound view from construction until unbind, which sets each of
 * them to null.
 */
public class FlyExperienceOrderCommitActivity_ViewBinding implements Unbinder {
  private FlyExperienceOrderCommitActivity target;

  /**
   * Each view field below keeps a view that received a listener, including the four bound only for
   * clicks with no activity field, so unbind can remove that listener later.
   */
  private View view2131689697;

  private View view2131689699;

  private View view2131689702;

  private View view2131689711;

  private View view2131689708;

  private View view2131689707;

  private View view2131689709;

  private View view2131689712;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  @UiThread
  public FlyExperienceOrderCommitActivity_ViewBinding(FlyExperienceOrderCommitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree. Each required lookup
   * throws, naming the field or method, when the id is missing or the view has the wrong type, so
   * a layout change that drops or retypes a view fails here rather than later with a null.
   */
  @UiThread
  public FlyExperienceOrderCommitActivity_ViewBinding(final FlyExperienceOrderCommitActivity target,
      View source) {
    // Stored first so unbind can later reach the activity whose fields it must clear.
    this.target = target;

    // Scratch variable reused for each clickable view, carrying the found view into the cast, the
    // stored field and the listener.
    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.product_icon, "field 'mIcon'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'mProductName'", TextView.class);
    target.mProductDistance = Utils.findRequiredViewAsType(source, R.id.product_distance, "field 'mProductDistance'", TextView.class);
    target.mProductDes = Utils.findRequiredViewAsType(source, R.id.product_des, "field 'mProductDes'", TextView.class);
    target.mExperienceTime = Utils.findRequiredViewAsType(source, R.id.experience_time, "field 'mExperienceTime'", TextView.class);
    target.mOnlinePrice = Utils.findRequiredViewAsType(source, R.id.online_price, "field 'mOnlinePrice'", TextView.class);
    target.mDividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    // Looked up without a type first because this view is both a field and a click target; the
    // cast that follows checks the type separately.
    view = Utils.findRequiredView(source, R.id.count_reduce, "field 'mCountReduce' and method 'onClick'");
    target.mCountReduce = Utils.castView(view, R.id.count_reduce, "field 'mCountReduce'", ImageView.class);
    view2131689697 = view;
    // The debouncing listener drops clicks that come too soon after one it has already handled, so
    // a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along because this control, the coupon row and the order detail
        // icon share one handler, which must tell them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_add, "field 'mCountAdd' and method 'countAdd'");
    target.mCountAdd = Utils.castView(view, R.id.count_add, "field 'mCountAdd'", ImageView.class);
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countAdd();
      }
    });
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCountTv'", TextView.class);
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'mContactPhone'", EditText.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponAvaiItem = Utils.findRequiredViewAsType(source, R.id.coupon_avai_item, "field 'couponAvaiItem'", TextView.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'couponState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rela, "field 'couponLine' and method 'onClick'");
    target.couponLine = Utils.castView(view, R.id.coupon_rela, "field 'couponLine'", RelativeLayout.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_icon, "field 'orderDetailIcon' and method 'onClick'");
    target.orderDetailIcon = Utils.castView(view, R.id.order_detail_icon, "field 'orderDetailIcon'", ImageView.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
    target.mReserve = Utils.findRequiredViewAsType(source, R.id.immediate_reserve, "field 'mReserve'", TextView.class);
    // From here on, views are bound only for their clicks: the activity gets no field for them,
    // and this binding keeps the only reference.
    view = Utils.findRequiredView(source, R.id.notice, "method 'click'");
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_notice_line, "method 'onClickNotice'");
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_and_endorse_declare, "method 'onClickRule'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_order, "method 'commitOrder'");
    view2131689712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlyExperienceOrderCommitActivity target = this.target;
    // A second call finds the target already null and throws instead of doing nothing, so a double
    // unbind is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding stops holding the activity, while the local
    // copy is still used below.
    this.target = null;

    target.mIcon = null;
    target.mProductName = null;
    target.mProductDistance = null;
    target.mProductDes = null;
    target.mExperienceTime = null;
    target.mOnlinePrice = null;
    target.mDividerLine = null;
    target.mCountReduce = null;
    target.mCountAdd = null;
    target.mCountTv = null;
    target.mTotalPrice = null;
    target.mContactPhone = null;
    target.mContentLayout = null;
    target.infoLayout = null;
    target.couponTitle = null;
    target.couponAvaiItem = null;
    target.couponState = null;
    target.couponLine = null;
    target.orderDetailIcon = null;
    target.peafCommonNavMenu = null;
    target.mReserve = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689712.setOnClickListener(null);
    view2131689712 = null;
  }
}
