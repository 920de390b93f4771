/*
 * Binds RefundFragment's tip layout, refund list and pull-to-refresh container from the fragment's
 * inflated view. No view gets a listener, so unbind only clears the three fields, and it throws if
 * the bindings were already cleared.
 */
package com.landemex.airtravel.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  @UiThread
  public RefundFragment_ViewBinding(RefundFragment target, View source) {
    this.target = target;

    // Each lookup fails with the field name in its message if the id is missing or the view has
    // another type, so all three ids must exist in the fragment's layout.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.order_default_tip, "field 'mTip'", RelativeLayout.class);
    target.mRefundList = Utils.findRequiredViewAsType(source, R.id.refund_list, "field 'mRefundList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mRefundList = null;
    target.mRefreshLayout = null;
  }
}
