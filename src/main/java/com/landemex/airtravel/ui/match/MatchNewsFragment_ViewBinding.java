/*
 * Assigns MatchNewsFragment's RecyclerView and SHSwipeRefreshLayout fields from the given root
 * view, with no click handlers. unbind clears both fields and throws if called twice.
 */
package com.landemex.airtravel.ui.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class MatchNewsFragment_ViewBinding implements Unbinder {
  private MatchNewsFragment target;

  /**
   * The root is always passed in, so the caller must supply a view containing recycler_match and
   * swipe_refresh, or the lookups throw.
   */
  @UiThread
  public MatchNewsFragment_ViewBinding(MatchNewsFragment target, View source) {
    this.target = target;

    target.recyclerMatch = Utils.findRequiredViewAsType(source, R.id.recycler_match, "field 'recyclerMatch'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SHSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMatch = null;
    target.swipeRefresh = null;
  }
}
