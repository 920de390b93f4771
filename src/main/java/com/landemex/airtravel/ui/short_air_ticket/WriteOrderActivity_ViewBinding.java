/*
 * Binds the order-entry screen's views into fields of a WriteOrderActivity and routes taps on
 * eight of them to the activity's click handlers. The constructor looks up every view by id inside
 * a source view, casts it to the field's type and stores it. For each clickable view it also keeps
 * the view in a private field and sets a debouncing listener. unbind reverses this: it clears the
 * activity's fields, then detaches the listeners through the kept views, and may be called only
 * once per instance.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;

public class WriteOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private WriteOrderActivity target;

  /**
   * Each of these view fields keeps one clickable view so unbind can still reach it and remove its
   * listener after the activity's own field for that view has been set to null.
   */
  private View view2131690366;

  private View view2131690368;

  private View view2131689711;

  private View view2131689855;

  private View view2131689708;

  private View view2131689707;

  private View view2131689709;

  private View view2131690300;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  @UiThread
  public WriteOrderActivity_ViewBinding(WriteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved in the order below, and any missing id or view of the wrong type aborts the
   * whole binding with an exception naming the field from the quoted description.
   */
  @UiThread
  public WriteOrderActivity_ViewBinding(final WriteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.chooseAirModel = Utils.findRequiredViewAsType(source, R.id.choose_air_model, "field 'chooseAirModel'", TextView.class);
    target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startAirport = Utils.findRequiredViewAsType(source, R.id.start_airport, "field 'startAirport'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.needTime = Utils.findRequiredViewAsType(source, R.id.need_time, "field 'needTime'", TextView.class);
    target.endCity = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'endCity'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.endAirport = Utils.findRequiredViewAsType(source, R.id.end_airport, "field 'endAirport'", TextView.class);
    // Clickable views are first found untyped, so the same view object can be cast into the field
    // and also be given a listener.
    view = Utils.findRequiredView(source, R.id.add_ride_air_people, "field 'addRideAirPeople' and method 'onClick'");
    target.addRideAirPeople = Utils.castView(view, R.id.add_ride_air_people, "field 'addRideAirPeople'", TextView.class);
    view2131690366 = view;
    // The debouncing listener filters rapid repeat taps before passing the tapped view on to the
    // activity's onClick(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rideAirPeopleLst = Utils.findRequiredViewAsType(source, R.id.ride_air_people_lst, "field 'rideAirPeopleLst'", ListView.class);
    view = Utils.findRequiredView(source, R.id.input_phone, "field 'inputPhone' and method 'onClick'");
    // The phone field is bound as an EditText but is still wired to onClick, so taps on it reach
    // the same handler as the buttons.
    target.inputPhone = Utils.castView(view, R.id.input_phone, "field 'inputPhone'", EditText.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_icon, "field 'orderDetailIcon' and method 'onClick'");
    target.orderDetailIcon = Utils.castView(view, R.id.order_detail_icon, "field 'orderDetailIcon'", ImageView.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit_btn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = Utils.castView(view, R.id.sumbit_btn, "field 'sumbitBtn'", TextView.class);
    view2131689855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_notice_line, "field 'ticketNoticeLine' and method 'onClick'");
    target.ticketNoticeLine = Utils.castView(view, R.id.ticket_notice_line, "field 'ticketNoticeLine'", LinearLayout.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "field 'notice' and method 'onClick'");
    target.notice = Utils.castView(view, R.id.notice, "field 'notice'", TextView.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layouts and lists bound here have no listener, so unbind only nulls their fields.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.lvSafeLst = Utils.findRequiredViewAsType(source, R.id.lv_safe_lst, "field 'lvSafeLst'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_and_endorse_declare, "field 'tvBackAndEndorseDeclare' and method 'onClick'");
    target.tvBackAndEndorseDeclare = Utils.castView(view, R.id.tv_back_and_endorse_declare, "field 'tvBackAndEndorseDeclare'", TextView.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onClick(), so this tap never
        // goes through onClick(View).
        target.onClick();
      }
    });
    target.safeLine = Utils.findRequiredViewAsType(source, R.id.ll_safe_line, "field 'safeLine'", LinearLayout.class);
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponAvaiItem = Utils.findRequiredViewAsType(source, R.id.coupon_avai_item, "field 'couponAvaiItem'", TextView.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'couponState'", TextView.class);
    target.rightTo = Utils.findRequiredViewAsType(source, R.id.right_to, "field 'rightTo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine' and method 'onClick'");
    target.couponLine = Utils.castView(view, R.id.coupon_line, "field 'couponLine'", RelativeLayout.class);
    view2131690300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteOrderActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the instance counts as released even though the
    // local copy is still used below.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.chooseAirModel = null;
    target.startCity = null;
    target.startTime = null;
    target.startAirport = null;
    target.startDate = null;
    target.needTime = null;
    target.endCity = null;
    target.endTime = null;
    target.endAirport = null;
    target.addRideAirPeople = null;
    target.rideAirPeopleLst = null;
    target.inputPhone = null;
    target.totalPriceTv = null;
    target.orderDetailIcon = null;
    target.sumbitBtn = null;
    target.ticketNoticeLine = null;
    target.notice = null;
    target.mainLayout = null;
    target.lvSafeLst = null;
    target.tvBackAndEndorseDeclare = null;
    target.safeLine = null;
    target.peafCommonNavMenu = null;
    target.couponTitle = null;
    target.couponAvaiItem = null;
    target.couponState = null;
    target.rightTo = null;
    target.couponLine = null;

    // Listeners are removed through the kept views because the activity's fields were nulled
    // above. Each listener captured the activity, so leaving it attached would keep the activity
    // reachable from the view.
    view2131690366.setOnClickListener(null);
    view2131690366 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131690300.setOnClickListener(null);
    view2131690300 = null;
  }
}
