/*
 * Binds six of CouponActivity's views and two click handlers. The exchange button calls onClick
 * with the tapped view, and the coupon center view calls couponCenter. The coupon center view is
 * looked up only as a click target and is not stored in any activity field. Both clickable views
 * are kept in this object's own fields so unbind can detach their listeners after nulling the
 * activity's fields. A lookup that finds a missing view or a wrong type fails during construction,
 * and a second unbind throws.
 */
package com.landemex.airtravel.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

/**
 * Description:优惠券页面
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View exchangeBtnView;
  private View couponCenterView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
    target.tabLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.tabLayout_coupon, "field 'tabLayoutCoupon'", TabLayout.class);
    target.couponViewpager = Utils.findRequiredViewAsType(source, R.id.coupon_viewpager, "field 'couponViewpager'", ViewPager.class);
    target.couponCodeInput = Utils.findRequiredViewAsType(source, R.id.coupon_code_input, "field 'couponCodeInput'", EditText.class);
    // One lookup provides both the exchangeBtn field and the click target, so the error text names
    // both uses.
    View view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onClick'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    // The debouncing listener lets a fast double tap send only one exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.exchangeRelative = Utils.findRequiredViewAsType(source, R.id.exchange_relative, "field 'exchangeRelative'", RelativeLayout.class);
    // The view variable is reused here. The coupon_center view must exist in the layout even
    // though no field holds it.
    view = Utils.findRequiredView(source, R.id.coupon_center, "method 'couponCenter'");
    couponCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.couponCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.peafCommonNavMenu = null;
    target.tabLayoutCoupon = null;
    target.couponViewpager = null;
    target.couponCodeInput = null;
    target.exchangeBtn = null;
    target.exchangeRelative = null;

    // The listeners are removed through the stored views because the coupon center view is
    // reachable only from here.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    couponCenterView.setOnClickListener(null);
    couponCenterView = null;
  }
}
