/*
 * Wires the order form of ATWriteOrderActivity. It looks up twenty views by id inside a root view,
 * stores each in the activity field of that name and attaches click handlers to eight of them.
 * Seven of the handlers call the activity's onClick(View) with the tapped view; the one on
 * tv_back_and_endorse_declare calls the no-argument onClick(). The eight clickable views are also
 * kept here so unbind can clear the activity's fields and detach every handler, and unbind can run
 * only once.
 */
package com.landemex.airtravel.ui.air_travel.activity;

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

public class ATWriteOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the bindings as cleared.
   */
  private ATWriteOrderActivity target;

  /**
   * Each of these eight View fields holds one clickable view found in the constructor, so unbind
   * can remove its listener after the activity's own fields are nulled.
   */
  private View view2131689711;

  private View view2131689855;

  private View view2131690405;

  private View view2131690368;

  private View view2131690406;

  private View view2131689709;

  private View view2131689707;

  private View view2131690300;

  @UiThread
  public ATWriteOrderActivity_ViewBinding(ATWriteOrderActivity target) {
    // Uses the activity window's decor view as the root, so each id is searched through the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ATWriteOrderActivity_ViewBinding(final ATWriteOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. It throws IllegalStateException
    // naming the field if the id is missing or the view has another type, so a layout lacking any
    // of these ids fails as soon as binding runs.
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_icon, "field 'orderDetailIcon' and method 'onClick'");
    target.orderDetailIcon = Utils.castView(view, R.id.order_detail_icon, "field 'orderDetailIcon'", ImageView.class);
    view2131689711 = view;
    // The debouncing listener ignores a second tap until its posted re-enable has run on the main
    // thread, so a quick double tap on the icon calls onClick(View) once.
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
    // Plain lookups like this one bind a field without any click handler; only the eight views
    // stored above get one.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNeedTimeAt = Utils.findRequiredViewAsType(source, R.id.tv_need_time_at, "field 'tvNeedTimeAt'", TextView.class);
    target.tvModelAt = Utils.findRequiredViewAsType(source, R.id.tv_model_at, "field 'tvModelAt'", TextView.class);
    target.tvDateAt = Utils.findRequiredViewAsType(source, R.id.tv_date_at, "field 'tvDateAt'", TextView.class);
    target.tvTimeAt = Utils.findRequiredViewAsType(source, R.id.tv_time_at, "field 'tvTimeAt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_ride_air_people, "field 'tvAddRideAirPeople' and method 'onClick'");
    target.tvAddRideAirPeople = Utils.castView(view, R.id.tv_add_ride_air_people, "field 'tvAddRideAirPeople'", TextView.class);
    view2131690405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rideAirPeopleLst = Utils.findRequiredViewAsType(source, R.id.ride_air_people_lst, "field 'rideAirPeopleLst'", ListView.class);
    // The input_phone EditText also gets a click handler, so taps on the field itself reach
    // onClick(View).
    view = Utils.findRequiredView(source, R.id.input_phone, "field 'inputPhone' and method 'onClick'");
    target.inputPhone = Utils.castView(view, R.id.input_phone, "field 'inputPhone'", EditText.class);
    view2131690368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_ticket_know, "field 'tvBuyTicketKnow' and method 'onClick'");
    target.tvBuyTicketKnow = Utils.castView(view, R.id.tv_buy_ticket_know, "field 'tvBuyTicketKnow'", TextView.class);
    view2131690406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvSafeLst = Utils.findRequiredViewAsType(source, R.id.lv_safe_lst, "field 'lvSafeLst'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_and_endorse_declare, "field 'tvBackAndEndorseDeclare' and method 'onClick'");
    target.tvBackAndEndorseDeclare = Utils.castView(view, R.id.tv_back_and_endorse_declare, "field 'tvBackAndEndorseDeclare'", TextView.class);
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one calls onClick() without the view. The activity must
        // declare that overload as well as onClick(View), or binding will not compile.
        target.onClick();
      }
    });
    target.safeLine = Utils.findRequiredViewAsType(source, R.id.ll_safe_line, "field 'safeLine'", LinearLayout.class);
    // peafCommonNavMenu is cast to the app's TopNavView, so the layout must use that exact view
    // type under this id.
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
    view = Utils.findRequiredView(source, R.id.ticket_notice_line, "field 'ticketNoticeLine' and method 'onClick'");
    target.ticketNoticeLine = Utils.castView(view, R.id.ticket_notice_line, "field 'ticketNoticeLine'", LinearLayout.class);
    view2131689707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.couponAvaiItem = Utils.findRequiredViewAsType(source, R.id.coupon_avai_item, "field 'couponAvaiItem'", TextView.class);
    target.couponState = Utils.findRequiredViewAsType(source, R.id.coupon_state, "field 'couponState'", TextView.class);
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
    ATWriteOrderActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are nulled first so the activity no longer refers to these views. The
    // listeners are then detached through the references kept in this class.
    target.totalPriceTv = null;
    target.orderDetailIcon = null;
    target.sumbitBtn = null;
    target.tvName = null;
    target.tvNeedTimeAt = null;
    target.tvModelAt = null;
    target.tvDateAt = null;
    target.tvTimeAt = null;
    target.tvAddRideAirPeople = null;
    target.rideAirPeopleLst = null;
    target.inputPhone = null;
    target.tvBuyTicketKnow = null;
    target.lvSafeLst = null;
    target.tvBackAndEndorseDeclare = null;
    target.safeLine = null;
    target.peafCommonNavMenu = null;
    target.ticketNoticeLine = null;
    target.couponAvaiItem = null;
    target.couponState = null;
    target.couponLine = null;

    // Clearing the listener drops the handler's reference to the activity, and nulling the field
    // drops this binding's reference to the view.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689855.setOnClickListener(null);
    view2131689855 = null;
    view2131690405.setOnClickListener(null);
    view2131690405 = null;
    view2131690368.setOnClickListener(null);
    view2131690368 = null;
    view2131690406.setOnClickListener(null);
    view2131690406 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689707.setOnClickListener(null);
    view2131689707 = null;
    view2131690300.setOnClickListener(null);
    view2131690300 = null;
  }
}
