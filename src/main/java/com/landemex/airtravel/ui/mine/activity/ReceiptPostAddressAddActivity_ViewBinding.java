/*
 * Connects the four EditText fields of ReceiptPostAddressAddActivity to views in its layout, and
 * clears them again on unbind.
 */
package com.landemex.airtravel.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class ReceiptPostAddressAddActivity_ViewBinding implements Unbinder {
  private ReceiptPostAddressAddActivity target;

  @UiThread
  public ReceiptPostAddressAddActivity_ViewBinding(ReceiptPostAddressAddActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptPostAddressAddActivity_ViewBinding(ReceiptPostAddressAddActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to EditText; the quoted field name goes into
    // the exception raised when the view is absent or of another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.receipt_often_use_addr_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.receipt_often_use_addr_phone, "field 'mPhone'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.receipt_often_use_addr, "field 'mAddress'", EditText.class);
    target.mPostNum = Utils.findRequiredViewAsType(source, R.id.receipt_often_use_addr_postnum, "field 'mPostNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPostAddressAddActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mName = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mPostNum = null;
  }
}
