/*
 * Finds six required views in the activity layout: three lists and three linear layouts. It stores
 * them in the activity's fields and attaches no click handling. unbind nulls those fields and
 * clears the binding. A second call throws IllegalStateException.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class MoreProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MoreProductActivity target;

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreProductActivity_ViewBinding(MoreProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type.
    target.lvAirTravelResult = Utils.findRequiredViewAsType(source, R.id.lv_air_travel_result, "field 'lvAirTravelResult'", ListView.class);
    target.llAirTravelPart = Utils.findRequiredViewAsType(source, R.id.ll_air_travel_part, "field 'llAirTravelPart'", LinearLayout.class);
    target.lvShortSticketResult = Utils.findRequiredViewAsType(source, R.id.lv_short_sticket_result, "field 'lvShortSticketResult'", ListView.class);
    target.llShortAirPart = Utils.findRequiredViewAsType(source, R.id.ll_short_air_part, "field 'llShortAirPart'", LinearLayout.class);
    target.mFlyExperiencePart = Utils.findRequiredViewAsType(source, R.id.ll_fly_experience_part, "field 'mFlyExperiencePart'", LinearLayout.class);
    target.mFlyExperienceResult = Utils.findRequiredViewAsType(source, R.id.lv_fly_experience_result, "field 'mFlyExperienceResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreProductActivity target = this.target;
    // Nulling target first makes any later unbind call fail at the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAirTravelResult = null;
    target.llAirTravelPart = null;
    target.lvShortSticketResult = null;
    target.llShortAirPart = null;
    target.mFlyExperiencePart = null;
    target.mFlyExperienceResult = null;
  }
}
