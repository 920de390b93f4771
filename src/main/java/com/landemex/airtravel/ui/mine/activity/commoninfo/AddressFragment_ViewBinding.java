/*
 * Binds AddressFragment's address list and makes the common_address_add view call addAddress().
 * The fragment passes its own inflated view as the source, so there is no constructor that takes
 * only the target. unbind clears the field and the listener, and throws on a second call.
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

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  private View addAddressView;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    // The list is bound before the button, so a missing list id fails before any listener is set.
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.common_address_list, "field 'mAddressList'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_address_add, "method 'addAddress'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressList = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
