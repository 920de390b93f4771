/*
 * Fills the nine view fields of ATProductAdapter's row holder from an inflated row and clears them
 * again in unbind, with no click wiring. ButterKnife.bind in the holder's constructor creates this
 * class, so the lookups run once per newly inflated row, not on every getView call.
 */
package com.landemex.airtravel.ui.air_travel.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.CornerLabelView;

public class ATProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ATProductAdapter.ViewHolder target;

  @UiThread
  public ATProductAdapter$ViewHolder_ViewBinding(ATProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, so a
    // missing or renamed view fails on the first row inflated.
    target.ivNaimLogo = Utils.findRequiredViewAsType(source, R.id.iv_naim_logo, "field 'ivNaimLogo'", ImageView.class);
    target.tvViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_view_title, "field 'tvViewTitle'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvImmediateReserve = Utils.findRequiredViewAsType(source, R.id.tv_immediate_reserve, "field 'tvImmediateReserve'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance_corner_label, "field 'distance'", CornerLabelView.class);
    target.tvPriceOrigin = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOrigin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ATProductAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were attached in the constructor, so clearing the fields is all that is needed.
    target.ivNaimLogo = null;
    target.tvViewTitle = null;
    target.tvAdress = null;
    target.tvTime = null;
    target.tvModel = null;
    target.tvPrice = null;
    target.tvImmediateReserve = null;
    target.distance = null;
    target.tvPriceOrigin = null;
  }
}
