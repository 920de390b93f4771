/*
 * Binds ReceiptOrderActivity's only bound field, the order RecyclerView, to its layout view,
 * throwing if that view is missing or is not a RecyclerView. The one-argument constructor looks it
 * up from the window's decor view, and unbind clears the field.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptOrderActivity_ViewBinding implements Unbinder {
  private ReceiptOrderActivity target;

  @UiThread
  public ReceiptOrderActivity_ViewBinding(ReceiptOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptOrderActivity_ViewBinding(ReceiptOrderActivity target, View source) {
    this.target = target;

    target.mReceiptOrderList = Utils.findRequiredViewAsType(source, R.id.receipt_order_list, "field 'mReceiptOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptOrderActivity target = this.target;
    // target is nulled first, so a second unbind fails at once instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptOrderList = null;
  }
}
