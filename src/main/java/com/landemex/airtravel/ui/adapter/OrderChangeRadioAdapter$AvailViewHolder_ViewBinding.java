/*
 * Connects the four views of an OrderChangeRadioAdapter.AvailViewHolder to the rows of
 * item_order_change_layout. The constructor looks up each field's view by id in the row. unbind
 * clears the same fields, and may be called only once per binding.
 */
package com.landemex.airtravel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderChangeRadioAdapter$AvailViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is kept so unbind can reach the holder's fields. It is set to null after the first
   * unbind.
   */
  private OrderChangeRadioAdapter.AvailViewHolder target;

  @UiThread
  public OrderChangeRadioAdapter$AvailViewHolder_ViewBinding(
      OrderChangeRadioAdapter.AvailViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the row has no view with that id, or if the view is
    // not of the given class. The quoted field name is used in that message.
    target.chooseIcon = Utils.findRequiredViewAsType(source, R.id.choose_icon, "field 'chooseIcon'", ImageView.class);
    target.orderPeopleName = Utils.findRequiredViewAsType(source, R.id.order_people_name, "field 'orderPeopleName'", TextView.class);
    target.orderTicketType = Utils.findRequiredViewAsType(source, R.id.order_ticket_type, "field 'orderTicketType'", TextView.class);
    target.orderPeopleId = Utils.findRequiredViewAsType(source, R.id.order_people_id, "field 'orderPeopleId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeRadioAdapter.AvailViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four fields are reset to null after target is cleared. The holder then no longer
    // references the row's views.
    target.chooseIcon = null;
    target.orderPeopleName = null;
    target.orderTicketType = null;
    target.orderPeopleId = null;
  }
}
