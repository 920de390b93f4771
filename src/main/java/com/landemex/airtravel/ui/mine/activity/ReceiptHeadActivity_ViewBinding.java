/*
 * Binds ReceiptHeadActivity's list field and routes clicks on the add view to addReceiptHead
 * through a debouncing listener. unbind clears the field and detaches that listener, and throws if
 * called a second time.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptHeadActivity_ViewBinding implements Unbinder {
  private ReceiptHeadActivity target;

  private View addHeadView;

  @UiThread
  public ReceiptHeadActivity_ViewBinding(ReceiptHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptHeadActivity_ViewBinding(final ReceiptHeadActivity target, View source) {
    this.target = target;

    View view;
    target.mReceiptHeadList = Utils.findRequiredViewAsType(source, R.id.receipt_head_list, "field 'mReceiptHeadList'", RecyclerView.class);
    // The add view is only a click target with no field, so it is kept here for unbind to reach.
    view = Utils.findRequiredView(source, R.id.receipt_head_add, "method 'addReceiptHead'");
    addHeadView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap starts the add screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceiptHead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptHeadActivity target = this.target;
    // target is nulled before the other cleanup, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptHeadList = null;

    addHeadView.setOnClickListener(null);
    addHeadView = null;
  }
}
