/*
 * Assigns MatchFragmentNew's recyclerMatch and swipeRefreshLayout fields from a root view that
 * must contain both ids. unbind clears them and throws IllegalStateException on a second call.
 */
package com.landemex.airtravel.ui.match.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class MatchFragmentNew_ViewBinding implements Unbinder {
  private MatchFragmentNew target;

  @UiThread
  public MatchFragmentNew_ViewBinding(MatchFragmentNew target, View source) {
    this.target = target;

    // Lookups throw when either id is missing from source or the view has the wrong type; the
    // quoted text names the field in that message.
    target.recyclerMatch = Utils.findRequiredViewAsType(source, R.id.recycler_match, "field 'recyclerMatch'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SHSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMatch = null;
    target.swipeRefreshLayout = null;
  }
}
