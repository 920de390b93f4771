/*
 * Finds the eight views of ReceiptDetailActivity by id under a root view and assigns them to its
 * fields; unbind sets each field back to null. No click listeners are set, so apart from target no
 * view is held by this object. A lookup throws if an id is missing or the view is of another
 * class.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  private ReceiptDetailActivity target;

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    // Uses the decor view as the root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target, View source) {
    this.target = target;

    // The RecyclerView must exist before initView sets its layout manager and adapter.
    target.mLinkList = Utils.findRequiredViewAsType(source, R.id.receipt_link_order_list, "field 'mLinkList'", RecyclerView.class);
    target.mReceiptHeadName = Utils.findRequiredViewAsType(source, R.id.receipt_detail_head_name, "field 'mReceiptHeadName'", TextView.class);
    target.mReceiptNum = Utils.findRequiredViewAsType(source, R.id.receipt_detail_num, "field 'mReceiptNum'", TextView.class);
    target.mReceiptApplyTime = Utils.findRequiredViewAsType(source, R.id.receipt_detail_apply_time, "field 'mReceiptApplyTime'", TextView.class);
    target.mReceiptContact = Utils.findRequiredViewAsType(source, R.id.receipt_detail_contact, "field 'mReceiptContact'", TextView.class);
    target.mReceiptAddr = Utils.findRequiredViewAsType(source, R.id.receipt_detail_address, "field 'mReceiptAddr'", TextView.class);
    target.mReceiptPhone = Utils.findRequiredViewAsType(source, R.id.receipt_detail_contact_phone, "field 'mReceiptPhone'", TextView.class);
    target.mReceiptPostNum = Utils.findRequiredViewAsType(source, R.id.receipt_detail_post_num, "field 'mReceiptPostNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkList = null;
    target.mReceiptHeadName = null;
    target.mReceiptNum = null;
    target.mReceiptApplyTime = null;
    target.mReceiptContact = null;
    target.mReceiptAddr = null;
    target.mReceiptPhone = null;
    target.mReceiptPostNum = null;
  }
}
