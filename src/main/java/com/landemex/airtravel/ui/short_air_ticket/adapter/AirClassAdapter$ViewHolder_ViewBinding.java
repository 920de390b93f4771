/*
 * Binds the twelve child views of one flight-list row into an AirClassAdapter.ViewHolder and
 * releases them again. The constructor finds each required view by id under the row's root and
 * casts it to its field's type. unbind nulls the same fields and refuses a second call.
 */
package com.landemex.airtravel.ui.short_air_ticket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class AirClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null means the bindings were already released.
   */
  private AirClassAdapter.ViewHolder target;

  /**
   * source is the inflated row; a missing id or a view of another type throws an exception naming
   * the field from the quoted description.
   */
  @UiThread
  public AirClassAdapter$ViewHolder_ViewBinding(AirClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvAirModel = Utils.findRequiredViewAsType(source, R.id.tv_air_model, "field 'tvAirModel'", TextView.class);
    target.tvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tvTicket'", TextView.class);
    // item and airportDetail are bound from ids whose names differ from the field names, ll_item
    // and ll_airport_detail, so this mapping must be kept if either side is renamed.
    target.item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'item'", LinearLayout.class);
    target.airportDetail = Utils.findRequiredViewAsType(source, R.id.ll_airport_detail, "field 'airportDetail'", LinearLayout.class);
    target.originalPrice = Utils.findRequiredViewAsType(source, R.id.original_price, "field 'originalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirClassAdapter.ViewHolder target = this.target;
    // target was nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.arrow = null;
    target.tvNeedTime = null;
    target.tvEndTime = null;
    target.tvPrice = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvAirModel = null;
    target.tvTicket = null;
    target.item = null;
    target.airportDetail = null;
    target.originalPrice = null;
  }
}
