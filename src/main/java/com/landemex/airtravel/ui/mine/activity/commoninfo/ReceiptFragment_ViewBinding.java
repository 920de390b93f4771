/*
 * Connects ReceiptFragment's list field to its layout and routes clicks on the add button to
 * addReceipt. It keeps the button so that unbind can detach the listener again. The constructor
 * and unbind form a pair, and unbind may run only once.
 */
package com.landemex.airtravel.ui.mine.activity.commoninfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.view.recyclerview.SwipeMenuRecyclerView;

public class ReceiptFragment_ViewBinding implements Unbinder {
  private ReceiptFragment target;

  /**
   * Kept only so that unbind can remove the click listener and drop the reference.
   */
  private View addReceiptView;

  @UiThread
  public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
    this.target = target;

    target.mReceiptList = Utils.findRequiredViewAsType(source, R.id.common_receipt_list, "field 'mReceiptList'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_receipt_add, "method 'addReceipt'");
    addReceiptView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap starts the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReceipt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptFragment target = this.target;
    // Calling unbind twice throws; target is cleared first so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptList = null;

    // Detaching the listener stops the button from calling into a fragment whose bindings are
    // gone.
    addReceiptView.setOnClickListener(null);
    addReceiptView = null;
  }
}
