/*
 * Binds the five views of one passenger row into a RideAirPeopleAdapter.ViewHolder and clears them
 * again. Lookups throw if an id is missing or its view has the wrong type. unbind nulls the fields
 * and throws if called a second time.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class RideAirPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the first unbind both clears it and uses it.
   */
  private RideAirPeopleAdapter.ViewHolder target;

  @UiThread
  public RideAirPeopleAdapter$ViewHolder_ViewBinding(RideAirPeopleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.isDeleteIcon = Utils.findRequiredViewAsType(source, R.id.is_delete_icon, "field 'isDeleteIcon'", ImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", TextView.class);
    target.rideAirPeopleName = Utils.findRequiredViewAsType(source, R.id.ride_air_people_name, "field 'rideAirPeopleName'", TextView.class);
    target.rideAirPeopleId = Utils.findRequiredViewAsType(source, R.id.ride_air_people_id, "field 'rideAirPeopleId'", TextView.class);
    // The divider is looked up without a cast, since its field is a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RideAirPeopleAdapter.ViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isDeleteIcon = null;
    target.deleteBtn = null;
    target.rideAirPeopleName = null;
    target.rideAirPeopleId = null;
    target.line = null;
  }
}
