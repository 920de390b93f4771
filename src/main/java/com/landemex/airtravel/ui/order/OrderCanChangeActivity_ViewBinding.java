/*
 * Connects OrderCanChangeActivity's annotated fields to views found under a root view and routes
 * clicks on the ok and cancel views to its ok and cancel methods. unbind undoes this by nulling
 * the fields and removing the two click listeners, and it may run only once.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class OrderCanChangeActivity_ViewBinding implements Unbinder {
  private OrderCanChangeActivity target;

  /**
   * The ok view, kept so unbind can remove its listener.
   */
  private View view2131689829;

  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131689828;

  @UiThread
  public OrderCanChangeActivity_ViewBinding(OrderCanChangeActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCanChangeActivity_ViewBinding(final OrderCanChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderCanChangeList = Utils.findRequiredViewAsType(source, R.id.order_can_change_list, "field 'mOrderCanChangeList'", RecyclerView.class);
    target.tvDefaultTip = Utils.findRequiredViewAsType(source, R.id.tv_default_tip, "field 'tvDefaultTip'", TextView.class);
    target.refundInfoLayout = Utils.findRequiredViewAsType(source, R.id.refund_info_layout, "field 'refundInfoLayout'", LinearLayout.class);
    // One lookup serves both the mOk field and the ok click handler.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", TextView.class);
    view2131689829 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run ok twice and start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131689828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCanChangeActivity target = this.target;
    // target is cleared before the views, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderCanChangeList = null;
    target.tvDefaultTip = null;
    target.refundInfoLayout = null;
    target.mOk = null;

    // Removing the listeners stops the held views from calling back into the activity.
    view2131689829.setOnClickListener(null);
    view2131689829 = null;
    view2131689828.setOnClickListener(null);
    view2131689828 = null;
  }
}
