/*
 * Lets UserFragment reach its list view and react to its add button without lookup code of its
 * own. It is constructed when the fragment binds its view in onCreateView and undone by the unbind
 * call in onDestroy. Each construction pairs with exactly one unbind, because a second unbind
 * throws.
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

/**
 * Binds the contact list and wires the add button to addUser. unbind reverses both.
 */
public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Held so that unbind can take the listener off this same button.
   */
  private View addUserView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks a SwipeMenuRecyclerView with this id, so a broken
    // layout fails at once rather than on first use.
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.common_user_list, "field 'mUserList'", SwipeMenuRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_user_add, "method 'addUser'");
    addUserView = view;
    // The debounced listener ignores a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // target is set to null before the fields are cleared, which is what lets this check catch a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserList = null;

    addUserView.setOnClickListener(null);
    addUserView = null;
  }
}
