/*
 * Connects the start_need_air view to the activity's startNeedAir method through a debouncing
 * click listener, and keeps the view so unbind can remove that listener. No fields of the activity
 * are assigned. Calling unbind a second time throws IllegalStateException.
 */
package com.landemex.airtravel.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landemex.airtravel.R;

public class NeedAirEnterActivity_ViewBinding implements Unbinder {
  private NeedAirEnterActivity target;

  /**
   * The only clickable view; kept so unbind can clear its listener.
   */
  private View view2131689826;

  @UiThread
  public NeedAirEnterActivity_ViewBinding(NeedAirEnterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedAirEnterActivity_ViewBinding(final NeedAirEnterActivity target, View source) {
    this.target = target;

    View view;
    // Only the method is bound, so the view is looked up but never stored on the activity.
    view = Utils.findRequiredView(source, R.id.start_need_air, "method 'startNeedAir'");
    view2131689826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startNeedAir();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if unbind already ran and nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131689826.setOnClickListener(null);
    view2131689826 = null;
  }
}
