/*
 * Binds ReceiptHeadAddActivity's text input to its mAddEdit field and makes the btn_del view call
 * its delete(). unbind clears the field and the listener, and throws if it has already run.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptHeadAddActivity_ViewBinding implements Unbinder {
  private ReceiptHeadAddActivity target;

  private View delView;

  @UiThread
  public ReceiptHeadAddActivity_ViewBinding(ReceiptHeadAddActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptHeadAddActivity_ViewBinding(final ReceiptHeadAddActivity target, View source) {
    this.target = target;

    View view;
    target.mAddEdit = Utils.findRequiredViewAsType(source, R.id.receipt_head_add_et, "field 'mAddEdit'", EditText.class);
    // The click ignores which view was tapped and calls delete() with no arguments; it is
    // debounced against rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'delete'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptHeadAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddEdit = null;

    delView.setOnClickListener(null);
    delView = null;
  }
}
