/*
 * Wires ChooseOrderTimeActivity. It looks up seven views by id inside a root view, stores them in
 * the activity's fields and attaches click handlers to the iv_last_month, iv_next_month and
 * tv_ok_btn views. The two image views call onClick(View) with the tapped view; tv_ok_btn calls
 * the no-argument onClick(). unbind clears the fields, detaches the three handlers and can run
 * only once.
 */
package com.landemex.airtravel.ui.air_travel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.common.view.calender.flexiblecalendar.FlexibleCalendarView;

public class ChooseOrderTimeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here means the bindings are already cleared.
   */
  private ChooseOrderTimeActivity target;

  /**
   * Kept so unbind can detach the listener on this view; the next two fields do the same for the
   * other clickable views.
   */
  private View view2131689955;

  private View view2131689957;

  private View view2131689960;

  @UiThread
  public ChooseOrderTimeActivity_ViewBinding(ChooseOrderTimeActivity target) {
    // The activity window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderTimeActivity_ViewBinding(final ChooseOrderTimeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_last_month, "field 'ivLastMonth' and method 'onClick'");
    target.ivLastMonth = Utils.castView(view, R.id.iv_last_month, "field 'ivLastMonth'", ImageView.class);
    view2131689955 = view;
    // Debounced, so a quick second tap is ignored until the listener's posted re-enable has run on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'ivNextMonth' and method 'onClick'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_next_month, "field 'ivNextMonth'", ImageView.class);
    view2131689957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The calendar is looked up and cast to FlexibleCalendarView in one step. A missing id or
    // another view type throws IllegalStateException.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", FlexibleCalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.gvReserveTimes = Utils.findRequiredViewAsType(source, R.id.gv_reserve_times, "field 'gvReserveTimes'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_btn, "field 'tvOkBtn' and method 'onClick'");
    target.tvOkBtn = Utils.castView(view, R.id.tv_ok_btn, "field 'tvOkBtn'", TextView.class);
    view2131689960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_ok_btn calls onClick() without arguments, so the activity needs that overload beside
        // onClick(View).
        target.onClick();
      }
    });
    target.peafCommonNavMenu = Utils.findRequiredViewAsType(source, R.id.peaf_common_nav_menu, "field 'peafCommonNavMenu'", TopNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderTimeActivity target = this.target;
    // A second unbind throws here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners are detached, and the kept View references make
    // that detaching possible.
    target.ivLastMonth = null;
    target.ivNextMonth = null;
    target.calendarView = null;
    target.tvDate = null;
    target.gvReserveTimes = null;
    target.tvOkBtn = null;
    target.peafCommonNavMenu = null;

    view2131689955.setOnClickListener(null);
    view2131689955 = null;
    view2131689957.setOnClickListener(null);
    view2131689957 = null;
    view2131689960.setOnClickListener(null);
    view2131689960 = null;
  }
}
