/*
 * Finds the three views AirTravelActivity needs inside a root view and writes them into its
 * fields. Taps on the city label and the search button are routed to its onClick(View). unbind
 * reverses this and can run only once.
 */
package com.landemex.airtravel.ui.air_travel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class AirTravelActivity_ViewBinding implements Unbinder {
  private AirTravelActivity target;

  /**
   * Holds the tv_position_city view so unbind can detach its listener after the activity field is
   * cleared.
   */
  private View view2131689962;

  private View view2131689963;

  @UiThread
  public AirTravelActivity_ViewBinding(AirTravelActivity target) {
    // When only the activity is given, its window decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirTravelActivity_ViewBinding(final AirTravelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent, and
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_position_city, "field 'tvPositionCity' and method 'onClick'");
    target.tvPositionCity = Utils.castView(view, R.id.tv_position_city, "field 'tvPositionCity'", TextView.class);
    view2131689962 = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posts to the main thread
    // has run, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onClick'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    view2131689963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvSirTravelList = Utils.findRequiredViewAsType(source, R.id.lv_sir_travel_list, "field 'lvSirTravelList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirTravelActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPositionCity = null;
    target.tvSearchBtn = null;
    target.lvSirTravelList = null;

    view2131689962.setOnClickListener(null);
    view2131689962 = null;
    view2131689963.setOnClickListener(null);
    view2131689963 = null;
  }
}
