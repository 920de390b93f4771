/*
 * Looks up FlightListActivity's views in a source view and stores them in its fields. Through
 * DebouncingOnClickListener, it routes taps on the two day buttons to onClick, the back icon to
 * back, and the share icon to clickShare. The four clickable views are kept so unbind can remove
 * their listeners. unbind also nulls the activity's view fields and throws if it is called a
 * second time.
 */
package com.landemex.airtravel.ui.short_air_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class FlightListActivity_ViewBinding implements Unbinder {
  private FlightListActivity target;

  private View view2131689745;

  private View view2131689747;

  private View view2131689680;

  private View view2131689684;

  @UiThread
  public FlightListActivity_ViewBinding(FlightListActivity target) {
    // Uses the window's decor view as the source, so the content view must be set before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlightListActivity_ViewBinding(final FlightListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and method
    // given here.
    view = Utils.findRequiredView(source, R.id.tv_last_day, "field 'tvLastDay' and method 'onClick'");
    target.tvLastDay = Utils.castView(view, R.id.tv_last_day, "field 'tvLastDay'", TextView.class);
    view2131689745 = view;
    // The same onClick handles both day buttons and tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tvTomorrow' and method 'onClick'");
    target.tvTomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tvTomorrow'", TextView.class);
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvAirClassesList = Utils.findRequiredViewAsType(source, R.id.lv_air_classes_list, "field 'lvAirClassesList'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.rlDefaultTip = Utils.findRequiredViewAsType(source, R.id.rl_default_tip, "field 'rlDefaultTip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_icon, "method 'back'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_icon, "method 'clickShare'");
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastDay = null;
    target.tvChooseDate = null;
    target.tvTomorrow = null;
    target.lvAirClassesList = null;
    target.mTitle = null;
    target.rlDefaultTip = null;

    view2131689745.setOnClickListener(null);
    view2131689745 = null;
    view2131689747.setOnClickListener(null);
    view2131689747 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
  }
}
