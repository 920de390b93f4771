/*
 * Connects ReceiptListManageActivity's bound fields and its onClickApplyReceipt handler to the
 * views in its layout, which ButterKnife.bind sets up. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up both views, throwing if either is missing or
 * of the wrong type, and sends the apply button's clicks to the activity. unbind reverses all of
 * this and may run only once.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptListManageActivity_ViewBinding implements Unbinder {
  private ReceiptListManageActivity target;

  /**
   * Kept so unbind can remove the click listener from the apply button.
   */
  private View view2131689909;

  @UiThread
  public ReceiptListManageActivity_ViewBinding(ReceiptListManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptListManageActivity_ViewBinding(final ReceiptListManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.mReceiptList = Utils.findRequiredViewAsType(source, R.id.receipt_list, "field 'mReceiptList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_receipt_btn, "field 'mApplyReceiptBtn' and method 'onClickApplyReceipt'");
    target.mApplyReceiptBtn = Utils.castView(view, R.id.apply_receipt_btn, "field 'mApplyReceiptBtn'", TextView.class);
    view2131689909 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start the
    // apply screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyReceipt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListManageActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptList = null;
    target.mApplyReceiptBtn = null;

    view2131689909.setOnClickListener(null);
    view2131689909 = null;
  }
}
