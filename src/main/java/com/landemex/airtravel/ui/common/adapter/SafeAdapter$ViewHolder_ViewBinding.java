/*
 * Binds the four views of one safe-item row into a SafeAdapter.ViewHolder, and clears them again
 * when unbound. The constructor finds each view by id in the row and stores it in the holder's
 * fields. It fails at once if a view is missing or has the wrong type. unbind nulls those fields
 * and works only once.
 */
package com.landemex.airtravel.ui.common.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class SafeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SafeAdapter.ViewHolder target;

  @UiThread
  public SafeAdapter$ViewHolder_ViewBinding(SafeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIsChooseSafe = Utils.findRequiredViewAsType(source, R.id.iv_is_choose_safe, "field 'ivIsChooseSafe'", ImageView.class);
    target.tvSafeName = Utils.findRequiredViewAsType(source, R.id.tv_safe_name, "field 'tvSafeName'", TextView.class);
    target.tvSafePrice = Utils.findRequiredViewAsType(source, R.id.tv_safe_price, "field 'tvSafePrice'", TextView.class);
    target.tvSafeTicketCount = Utils.findRequiredViewAsType(source, R.id.tv_safe_ticket_count, "field 'tvSafeTicketCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeAdapter.ViewHolder target = this.target;
    // Clearing this.target first means a second unbind call throws here, instead of silently
    // nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIsChooseSafe = null;
    target.tvSafeName = null;
    target.tvSafePrice = null;
    target.tvSafeTicketCount = null;
  }
}
