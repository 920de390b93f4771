/*
 * Binds an OrderDetailMoreActivity's total-price text view and list to its fields, and routes
 * clicks on the close view to its close method through a debouncing listener. Unbind reverses each
 * of these steps and may run only once.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderDetailMoreActivity_ViewBinding implements Unbinder {
  private OrderDetailMoreActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same close view.
   */
  private View view2131689854;

  @UiThread
  public OrderDetailMoreActivity_ViewBinding(OrderDetailMoreActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailMoreActivity_ViewBinding(final OrderDetailMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_more_total_price, "field 'mTotalPrice'", TextView.class);
    target.mMoreList = Utils.findRequiredViewAsType(source, R.id.order_more_list, "field 'mMoreList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.order_more_close, "method 'close'");
    view2131689854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailMoreActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalPrice = null;
    target.mMoreList = null;

    view2131689854.setOnClickListener(null);
    view2131689854 = null;
  }
}
