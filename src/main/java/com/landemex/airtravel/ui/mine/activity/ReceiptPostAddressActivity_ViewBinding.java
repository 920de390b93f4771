/*
 * Connects ReceiptPostAddressActivity's address RecyclerView field and its addPostAddress click
 * handler to the layout, which ButterKnife.bind sets up. The constructor throws if either view is
 * missing and keeps the add button so that unbind can detach its listener. unbind nulls the field
 * and may run only once.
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

public class ReceiptPostAddressActivity_ViewBinding implements Unbinder {
  private ReceiptPostAddressActivity target;

  private View view2131689925;

  @UiThread
  public ReceiptPostAddressActivity_ViewBinding(ReceiptPostAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptPostAddressActivity_ViewBinding(final ReceiptPostAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPostAddrList = Utils.findRequiredViewAsType(source, R.id.post_addr_list, "field 'mPostAddrList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.receipt_post_address_add, "method 'addPostAddress'");
    view2131689925 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the add screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPostAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPostAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPostAddrList = null;

    // The listener holds the activity, so clearing it releases the activity from the button's
    // view.
    view2131689925.setOnClickListener(null);
    view2131689925 = null;
  }
}
