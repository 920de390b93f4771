/*
 * Binds ReserveTimeAdapter's row holder to its two text views and clears them in unbind. The
 * lookups throw if the row layout lacks either id or type, and a second unbind throws because
 * target is nulled first.
 */
package com.landemex.airtravel.ui.air_travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReserveTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReserveTimeAdapter.ViewHolder target;

  @UiThread
  public ReserveTimeAdapter$ViewHolder_ViewBinding(ReserveTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.tvReserveDoneTag = Utils.findRequiredViewAsType(source, R.id.tv_reserve_done_tag, "field 'tvReserveDoneTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached, so clearing the two fields is all that unbind does.
    target.tvReserveTime = null;
    target.tvReserveDoneTag = null;
  }
}
