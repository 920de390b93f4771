/*
 * Wires ReceiptApplyActivity's four TextView fields and its two click handlers to views found by
 * id under a root view, and undoes the wiring in unbind. Each clickable view gets a
 * DebouncingOnClickListener that forwards to onSubmitClick or onItemClick. The view is kept in a
 * field so unbind can detach the listener. A lookup fails with an exception if the id is missing
 * or the view is not a TextView; the description string names the field or method in that message.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptApplyActivity_ViewBinding implements Unbinder {
  private ReceiptApplyActivity target;

  private View mReceiptSubmitView;
  private View chooseHeadNameView;
  private View chooseOrderView;
  private View choosePostView;

  @UiThread
  public ReceiptApplyActivity_ViewBinding(ReceiptApplyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; the
    // activity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptApplyActivity_ViewBinding(final ReceiptApplyActivity target, View source) {
    this.target = target;

    View view;
    // The submit button is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.apply_receipt_submit_btn, "field 'mReceiptSubmit' and method 'onSubmitClick'");
    target.mReceiptSubmit = Utils.castView(view, R.id.apply_receipt_submit_btn, "field 'mReceiptSubmit'", TextView.class);
    mReceiptSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.mReceiptOrder = Utils.findRequiredViewAsType(source, R.id.receipt_order, "field 'mReceiptOrder'", TextView.class);
    target.mReceiptHeadName = Utils.findRequiredViewAsType(source, R.id.receipt_head_name, "field 'mReceiptHeadName'", TextView.class);
    target.mReceiptPost = Utils.findRequiredViewAsType(source, R.id.receipt_post, "field 'mReceiptPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_receipt_head_name, "method 'onItemClick'");
    chooseHeadNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onItemClick can switch on its id; the other two rows
        // forward the same way.
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_receipt_order, "method 'onItemClick'");
    chooseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_receipt_post, "method 'onItemClick'");
    choosePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a second unbind call hits the check and throws.
    ReceiptApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiptSubmit = null;
    target.mReceiptOrder = null;
    target.mReceiptHeadName = null;
    target.mReceiptPost = null;

    // Detaching the listeners keeps the views from holding listeners that reference the old
    // target.
    mReceiptSubmitView.setOnClickListener(null);
    mReceiptSubmitView = null;
    chooseHeadNameView.setOnClickListener(null);
    chooseHeadNameView = null;
    chooseOrderView.setOnClickListener(null);
    chooseOrderView = null;
    choosePostView.setOnClickListener(null);
    choosePostView = null;
  }
}
